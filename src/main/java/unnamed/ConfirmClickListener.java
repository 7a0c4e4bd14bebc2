package unnamed;

import android.view.View;

/**
 * Confirm button of an information popup: closes it.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final BaseDialog2 dialog;
    public final int kind;

    public ConfirmClickListener(BaseDialog2 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss2();
    }
}
