package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/**
 * Review button of ResultDialog: stores "rate_us" so the button stays hidden from now on, hides
 * it and opens the app's store page.
 */
public final class ReviewClickListener implements View.OnClickListener {
    public final ResultDialog dialog;
    public final int kind;

    public ReviewClickListener(ResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Analytics.instance.logEvent("p_connect_review");
        Preferences.store.putBoolean("rate_us", true);
        view.setVisibility(View.GONE);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + dialog.activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
