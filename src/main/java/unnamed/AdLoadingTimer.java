package unnamed;

import android.os.CountDownTimer;

import net.ixvera.proxy.baby.ui.VideoAdLoading;

/**
 * The wait of VideoAdLoading; when it ends the dialog shows its interstitial or closes.
 */
public class AdLoadingTimer extends CountDownTimer {
    public final VideoAdLoading dialog;

    public AdLoadingTimer(VideoAdLoading dialog, int millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.showAdOrDismiss();
    }
}
