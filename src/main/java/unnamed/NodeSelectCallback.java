package unnamed;

/**
 * The home page's node selector: a node chosen in the list is applied to this controller.
 */
public class NodeSelectCallback extends NodeSelector {

    public NodeSelectCallback(VpnFragment controller) {
        super(controller);
    }
}
