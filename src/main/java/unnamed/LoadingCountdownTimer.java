package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.dialog.LoadingDialog;

/**
 * The wait of LoadingDialog. When it ends, a ready interstitial is shown and the waiting action
 * goes on behind it; with no ad ready the dialog takes its ad-failed path, which preloads one and
 * goes on at once.
 */
public class LoadingCountdownTimer extends CountDownTimer {
    public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    public final LoadingDialog dialog;

    public LoadingCountdownTimer(LoadingDialog dialog, int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.setCancelable(true);
        if (InterstitialAdManager.shouldShowAd(AD_UNIT)) {
            InterstitialAdManager.showInterstitial(AD_UNIT, dialog.adListener);
            if (dialog.callback != null) {
                dialog.callback.onDismissed(dialog);
            } else {
                dialog.finishWithResult(1);
            }
        } else {
            dialog.adListener.onAdFailed(AD_UNIT, -1);
        }
    }
}
