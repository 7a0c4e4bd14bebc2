package unnamed;

/**
 * Marks the listener a node list hands its child-view clicks to; ChildItemClickListener does the
 * work and reaches the screen through it.
 */
public interface ItemChildClickListener {
}
