package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/**
 * "Back home" button of the failed-connection ResultDialog: closes it, back on the home page.
 */
public final class BackHomeClickListener implements View.OnClickListener {
    public final ResultDialog dialog;
    public final int kind;

    public BackHomeClickListener(ResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Analytics.instance.logEvent("p_connect_fail_home");
        dialog.dismiss();
    }
}
