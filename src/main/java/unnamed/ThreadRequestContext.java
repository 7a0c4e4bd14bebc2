package unnamed;

/** A RequestContext bound to the thread that made it. */
public final class ThreadRequestContext implements RequestContext {
    private final Thread thread;

    public ThreadRequestContext(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return thread;
    }
}
