/*
 * Singly linked queue: enqueue appends at tail and poll takes from head, and both methods lock the
 * same monitor.
 */
package unnamed;

/** First-in first-out queue of PendingPosts. */
public final class PendingPostQueue {
    private PendingPost head;
    private PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = pendingPost;
        } else {
            // When the queue is empty, the new post becomes both head and tail.
            head = pendingPost;
        }
        tail = pendingPost;
    }

    /** The oldest post, or null when empty. */
    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                // Clearing tail after the last post is taken lets the next enqueue set head again.
                tail = null;
            }
            // The returned post keeps no link into the queue.
            pendingPost.next = null;
        }
        return pendingPost;
    }
}
