/*
 * Handles a tap on the dialog's back button by dismissing the dialog it was made with; unlike the
 * back-home button, it logs no event.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/**
 * Back button of ResultDialog: closes it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ResultDialog dialog;
    public final int kind;

    public BackClickListener(ResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
