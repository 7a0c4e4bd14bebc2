/*
 * Dismisses the BaseNiftyDialog it was built with when tapped; unlike CloseClickListener, it
 * reports no result to any listener.
 */
package unnamed;

import android.view.View;

/**
 * Confirm button of an information popup: closes it.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final BaseNiftyDialog dialog;
    public final int kind;

    public ConfirmClickListener(BaseNiftyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss2();
    }
}
