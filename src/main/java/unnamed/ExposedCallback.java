package unnamed;

import android.content.Intent;

import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.ServiceActivity;

/**
 * Result listener of ExposedDialog: code 0 (open) starts MainActivity (entry type 3, "exposed"),
 * any other code only closes.
 * The host activity finishes in both cases.
 */
public final class ExposedCallback implements DialogResultListener {
    public final ServiceActivity activity;

    public ExposedCallback(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        if (resultCode == 0) {
            Analytics.instance.logEvent("pop_exposed_open");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent:k:extra", 3);
            activity.startActivity(intent);
        } else {
            Analytics.instance.logEvent("pop_exposed_close");
        }
        activity.popupShowing = false;
        activity.finish();
    }
}
