package unnamed;

import android.os.Bundle;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

/**
 * Shown in the app when the free VPN time has run out: a message and a close button.
 */
public class InsufficientTimeDialog extends BaseDialog {

    public InsufficientTimeDialog() {
        super(AppCfg.get().getHoldActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insufficient_time);
        findViewById(R.id.insufficient_close).setOnClickListener(v -> dismiss());
    }
}
