package unnamed;

import android.view.View;

/**
 * Click on a guide tips view. Kind 1 moves the guide to its next page, which dismisses it after
 * the last page.
 */
public class ViewClickAction implements View.OnClickListener {
    public final HighlightBuilder highlight;
    public final View view;
    public final int kind;

    public ViewClickAction(HighlightBuilder highlight, View view, int kind) {
        this.highlight = highlight;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            highlight.controller.next();
        }
    }
}
