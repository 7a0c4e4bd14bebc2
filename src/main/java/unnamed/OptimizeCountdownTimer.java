/*
 * Drives the optimize dialog's waiting state. Each tick shows a row of dots whose length follows
 * the dialog's counter. On finish, it makes the dialog cancelable and then either shows an
 * interstitial or reports result 1 and closes the dialog.
 */
package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.dialog.OptimizeDialog;

public class OptimizeCountdownTimer extends CountDownTimer {
    public final OptimizeDialog dialog;

    public OptimizeCountdownTimer(OptimizeDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String dots = "";
        // Dots are built from the counter before it advances; starting from 0, the ticks show "",
        // ".", "..", "...", then cycle through one to three dots.
        for (int i = 0; i < dialog.counter; i++) {
            dots += ".";
        }
        if (dialog.counter > 2) dialog.counter = 0;
        dialog.counter++;
        dialog.dotView.setText(dots);
    }

    @Override
    public void onFinish() {
        dialog.setCancelable(true);
        // When an interstitial is shown, this branch neither reports a result nor closes the
        // dialog; otherwise it preloads an interstitial for later.
        if (DeepLinkHandler.isSegmentValid()) {
            if (InterstitialAdManager.shouldShowAd("YOUR_ADMOB_INTERSTITIAL_ID")) {
                InterstitialAdManager.showInterstitial("YOUR_ADMOB_INTERSTITIAL_ID", dialog.adListener);
            } else {
                InterstitialAdManager.preloadInterstitial("YOUR_ADMOB_INTERSTITIAL_ID");
                if (dialog.resultListener != null) dialog.resultListener.onResult(1, null);
                dialog.closeDialog();
            }
        } else {
            // An invalid segment skips the ad entirely and logs the skip before closing.
            Analytics.instance.logEvent("boost_skipad_close");
            if (dialog.resultListener != null) dialog.resultListener.onResult(1, null);
            dialog.closeDialog();
        }
    }
}
