package unnamed;

import android.view.ViewGroup;

/**
 * Starts a guide over a root view. The guide's pages, mask and listeners live on
 * {@link #controller}.
 */
public class HighlightBuilder {
    public final HighlightController controller;

    public HighlightBuilder(ViewGroup root) {
        this.controller = new HighlightController(root);
    }
}
