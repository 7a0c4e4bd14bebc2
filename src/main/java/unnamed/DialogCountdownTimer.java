/*
 * Drives a countdown on a network-fix dialog. Each tick animates a row of dots, and at the end the
 * dialog becomes cancelable and either shows an interstitial ad or closes. The timer reads and
 * writes the dialog's counter, dot view and listeners directly, so it shares that state with the
 * dialog.
 */
package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.dialog.NetworkFixDialog;

public class DialogCountdownTimer extends CountDownTimer {
    public final NetworkFixDialog dialog;

    public DialogCountdownTimer(final NetworkFixDialog dialog, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        this.dialog.setCancelable(true);
        // With the flag set, an ad that shouldShowAd allows is shown and its listener takes over;
        // otherwise the ad is preloaded, and the dialog reports result 1 and closes at once.
        if (DeepLinkHandler.isSegmentValid()) {
            if (InterstitialAdManager.shouldShowAd("ca-app-pub-0000000000000000/0000000000")) {
                InterstitialAdManager.showInterstitial("ca-app-pub-0000000000000000/0000000000", this.dialog.adListener);
            }
            else {
                InterstitialAdManager.preloadInterstitial("ca-app-pub-0000000000000000/0000000000");
                if (this.dialog.resultListener != null) {
                    this.dialog.resultListener.onResult(1, null);
                }
                this.dialog.closeDialog();
            }
        }
        else {
            // Without the flag no ad is tried: the skip is logged, and the dialog reports result 1
            // and closes.
            Analytics.instance.logEvent("boost_skipad_close");
            if (this.dialog.resultListener != null) {
                this.dialog.resultListener.onResult(1, null);
            }
            this.dialog.closeDialog();
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Shows the current number of dots, then advances the counter, wrapping after three.
        final int count = this.dialog.counter;
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(".");
        }
        final String dots = builder.toString();
        // Example: a counter of 3 shows three dots, then resets to 0 and steps to 1, so the dots
        // cycle 1, 2, 3; a counter starting at 0 shows no dots on the first tick.
        if (this.dialog.counter > 2) {
            this.dialog.counter = 0;
        }
        this.dialog.counter++;
        this.dialog.dotView.setText(dots);
    }
}
