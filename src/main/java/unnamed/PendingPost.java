package unnamed;

/** An event waiting in a PendingPostQueue. */
public final class PendingPost {
    public final Object event;
    PendingPost next;

    public PendingPost(Object event) {
        this.event = event;
    }
}
