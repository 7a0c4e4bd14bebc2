package unnamed;

/**
 * Base of the child-click listeners set on ProxyNodeAdapter.
 */
public class AdapterListener implements ItemChildClickListener {
}
