package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

/**
 * The "smart" checker of the server list: picks the smart choice (pref "smart:clicked"), ticks it
 * and closes the list; the home page then connects to the best node (event 15).
 */
public final class ProxyNodeCheckerClickListener implements View.OnClickListener {
    public final ProxyNodeDialog dialog;
    public final int kind;

    public ProxyNodeCheckerClickListener(ProxyNodeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Analytics.instance.logEventWithValue("p_connect", "smart_select");
        Preferences.store.putBoolean("smart:clicked", true);
        dialog.checkerView.setImageResource(R.drawable.ic_checkbox_selected);
        dialog.dismiss();
        EventBus.getDefault().post(new DownloadEvent(15));
    }
}
