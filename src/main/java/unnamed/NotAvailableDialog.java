/*
 * Non-cancelable dialog that shows the not-available layout; when its views are populated, the
 * exit view gets the shared exit click listener.
 */
package unnamed;

import android.app.Activity;

import com.ixvera.proxy.baby.deepnet.R;

public class NotAvailableDialog extends BaseNiftyDialog {
    public NotAvailableDialog(final Activity activity) {
        super(activity);
        this.setContentLayout(R.layout.dialog_not_available);
        this.setCancelable(false);
    }

    @Override
    public void populateViews() {
        this.findView(R.id.exit).setOnClickListener(ExitClickListener.INSTANCE);
    }
}
