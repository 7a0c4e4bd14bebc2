package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * One highlighted view on a guide page, and the tips view shown next to it.
 */
public class HighlightParameter {
    /** Tips view centred over the highlighted view. */
    public static final int CONSTRAINT_CENTER = 0;
    /** Tips view above the highlighted view, centred horizontally. */
    public static final int CONSTRAINT_ABOVE = 1;
    /** Tips view right of the highlighted view, centred vertically. */
    public static final int CONSTRAINT_RIGHT = 2;
    /** Tips view below the highlighted view, centred horizontally. */
    public static final int CONSTRAINT_BELOW = 3;
    /** Tips view left of the highlighted view, centred vertically. */
    public static final int CONSTRAINT_LEFT = 4;

    /** The highlighted view; when null it is looked up by {@link #highlightViewId} in the root. */
    public View highlightView;
    public int highlightViewId = View.NO_ID;
    /** Layout of the tips view, inflated when {@link #tipsView} is null. */
    public int tipsLayoutId = 0;
    public View tipsView;
    public RectShape highlightShape = new RectShape();
    public Animation tipsAnimation;
    public int constraint = CONSTRAINT_BELOW;
    public MarginOffset marginOffset = new MarginOffset(0, 0, 0, 0);

    public HighlightParameter(View highlightView) {
        this.highlightView = highlightView;
    }
}
