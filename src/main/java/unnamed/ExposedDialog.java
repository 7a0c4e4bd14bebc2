package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

/**
 * Popup shown outside the app inviting the user back. Open reports 0 and close reports 1 to the
 * listener in menuItemCache, then the popup closes.
 */
public class ExposedDialog extends BaseNiftyDialog {

    public ExposedDialog(Activity activity) {
        super(activity);
        setContentLayout(R.layout.dialog_exposed);
        setCancelable(false);
        getWindow2().setDimAmount(0f);
    }

    @Override
    public void populateViews() {
        TextView msg = (TextView) findView(R.id.notify_name);
        msg.setText(net.ixvera.proxy.baby.common.R.string.str_exposed);
        findView(R.id.reconnect).setOnClickListener(new CloseClickListener(this, 0));
        findView(R.id.close).setOnClickListener(new CloseClickListener(this, 1));
    }
}
