/*
 * Holds an OptimizeResultDialog and dismisses it whenever the view this listener is set on is
 * clicked, whatever view that is.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;

/**
 * Back button of OptimizeResultDialog: closes it.
 */
public final class DialogBackClickListener implements View.OnClickListener {
    public final OptimizeResultDialog dialog;
    public final int kind;

    public DialogBackClickListener(OptimizeResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
