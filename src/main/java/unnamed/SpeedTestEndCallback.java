package unnamed;

import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;

/**
 * Runs when the speedometer needle reaches the tested speed: the message says the test is done.
 */
public final class SpeedTestEndCallback {
    public final SpeedTestDialog dialog;

    public SpeedTestEndCallback(SpeedTestDialog dialog) {
        this.dialog = dialog;
    }

    public void invoke() {
        if (dialog.messageView != null) {
            dialog.messageView.setText(net.ixvera.proxy.baby.common.R.string.network_test_finish);
        }
    }
}
