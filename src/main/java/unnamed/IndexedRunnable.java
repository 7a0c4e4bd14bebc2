package unnamed;

/**
 * Runs its target; index tags which caller posted it and is kept for logging.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }

    @Override
    public String toString() {
        return "IndexedRunnable#" + index;
    }
}
