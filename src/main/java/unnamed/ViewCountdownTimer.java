package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on UnlockHourDialog's or WatchAdDialog's confirm button while a rewarded ad
 * preloads. It shows the ad as soon as one is pending, or tries anyway when the time is up.
 */
public class ViewCountdownTimer extends CountDownTimer {
    public final Runnable showAd;
    public final TextView textView;
    public final CharSequence originalText;

    public ViewCountdownTimer(UnlockHourDialog dialog, long millisInFuture, long countDownInterval, TextView textView) {
        this(dialog::loadRewardedAd, millisInFuture, countDownInterval, textView);
    }

    public ViewCountdownTimer(Runnable showAd, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.showAd = showAd;
        this.textView = textView;
        this.originalText = textView.getText();
        textView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (InterstitialAdManager.hasPendingAd("")) {
            cancel();
            onFinish();
            return;
        }
        textView.setText(originalText + " (" + (millisUntilFinished + 999) / 1000 + ")");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
        showAd.run();
    }
}
