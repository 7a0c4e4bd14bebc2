package unnamed;

/** The context of the requests made on one thread (RequestContextHolder). */
public interface RequestContext {
    Thread getThread();
}
