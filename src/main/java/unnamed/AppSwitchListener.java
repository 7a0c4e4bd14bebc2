/*
 * On a switch callback, marks the dialog's ad as loaded, cancels its countdown timer and closes
 * the dialog unless a close was already requested.
 */
package unnamed;

import net.ixvera.proxy.baby.ui.dialog.AppSwitchDialog;

public class AppSwitchListener extends RewardedAdListener {
    public final AppSwitchDialog dialog;
    public AppSwitchListener(AppSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSwitch(String tag) {
        dialog.adLoaded = true;
        dialog.countDownTimer.cancel();
        if (!dialog.closeRequested) {
            dialog.closeDialog();
        }
    }
}
