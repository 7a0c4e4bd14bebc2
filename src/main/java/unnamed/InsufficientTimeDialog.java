package unnamed;

import android.os.Bundle;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

/**
 * Shown in the app when the free VPN time has run out: a message, a confirm button that offers the
 * rewarded video for more time (UnlockHourDialog) and a close button.
 */
public class InsufficientTimeDialog extends BaseDialog {

    /** Set when the time ran out before any activity could hold the popup; the first one shows it. */
    public static boolean pending;

    public InsufficientTimeDialog() {
        super(AppCfg.get().getHoldActivity() != null ? AppCfg.get().getHoldActivity() : AppCfg.get().getHoldContext());
    }

    @Override
    public void show() {
        if (AppCfg.get().getHoldActivity() == null) {
            pending = true;
            return;
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insufficient_time);
        findViewById(R.id.insufficient_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.insufficient_confirm).setOnClickListener(v -> {
            dismiss();
            UnlockHourDialog unlockHourDialog = new UnlockHourDialog();
            unlockHourDialog.menuItemCache = (DialogResultListener) (code, data) -> { };
            unlockHourDialog.show2();
        });
    }
}
