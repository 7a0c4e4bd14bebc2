package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;

/**
 * The length of the speed test. When it ends a ready interstitial is shown (its close opens the
 * result); with none ready one is preloaded and the result opens at once.
 */
public class SpeedTestTimer extends CountDownTimer {
    public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    public final SpeedTestDialog dialog;

    public SpeedTestTimer(SpeedTestDialog dialog, int millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (InterstitialAdManager.shouldShowAd(AD_UNIT)) {
            InterstitialAdManager.showInterstitial(AD_UNIT, dialog.adListener);
        } else {
            InterstitialAdManager.preloadInterstitial(AD_UNIT);
            dialog.showResult();
        }
    }
}
