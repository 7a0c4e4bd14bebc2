package unnamed;

/**
 * Handed to the node list dialog: {@link #owner} is the page that opened it, which the row click
 * updates after a node is chosen.
 */
public abstract class NodeSelector {
    public final Object owner;

    public NodeSelector(Object owner) {
        this.owner = owner;
    }
}
