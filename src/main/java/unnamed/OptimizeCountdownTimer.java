package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.dialog.OptimizeDialog;

public class OptimizeCountdownTimer extends CountDownTimer {
    public final OptimizeDialog outerClass;

    public OptimizeCountdownTimer(OptimizeDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outerClass = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String dots = "";
        // Shows counter dots, then advances counter. Once counter passes 2 it wraps to 1, so the
        // text cycles ".", "..", "...".
        for (int i = 0; i < outerClass.counter; i++) {
            dots += ".";
        }
        if (outerClass.counter > 2) outerClass.counter = 0;
        outerClass.counter++;
        outerClass.dotView.setText(dots);
    }

    @Override
    public void onFinish() {
        // The dialog can only be cancelled by the user once the countdown has ended.
        outerClass.setCancelable(true);
        if (DeepLinkHandler.isSegmentValid()) {
            if (InterstitialAdManager.shouldShowAd("YOUR_ADMOB_INTERSTITIAL_ID")) {
                InterstitialAdManager.showInterstitial("YOUR_ADMOB_INTERSTITIAL_ID", outerClass.adListener);
            } else {
                InterstitialAdManager.preloadInterstitial("YOUR_ADMOB_INTERSTITIAL_ID");
                // Result 1 is reported whenever no interstitial is shown here.
                if (outerClass.resultListener != null) outerClass.resultListener.onResult(1, null);
                outerClass.closeDialog();
            }
        } else {
            Analytics.instance.logEvent("boost_skipad_close");
            if (outerClass.resultListener != null) outerClass.resultListener.onResult(1, null);
            outerClass.closeDialog();
        }
    }
}
