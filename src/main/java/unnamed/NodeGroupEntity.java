package unnamed;

/**
 * A node that holds children and can be expanded to show them below itself.
 */
public abstract class NodeGroupEntity extends NodeEntity {
    public boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
