package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.dialog.AppSwitchDialog;

/** The app-switch screen's wait: the bar of time runs out, then the dialog closes (ad or not). */
public class SwitchCountdownTimer extends CountDownTimer {
    public final AppSwitchDialog dialog;

    public SwitchCountdownTimer(AppSwitchDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!dialog.closeRequested) {
            dialog.closeDialog();
        }
    }
}
