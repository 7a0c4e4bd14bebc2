package unnamed;

import android.view.View;

/**
 * Closes a popup and reports code to the listener held in its menuItemCache (if any).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BaseNiftyDialog dialog;
    public final int code;

    public CloseClickListener(BaseNiftyDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss2();
        DialogResultListener listener = (DialogResultListener) dialog.menuItemCache;
        if (listener != null) {
            listener.onResult(code, null);
        }
    }
}
