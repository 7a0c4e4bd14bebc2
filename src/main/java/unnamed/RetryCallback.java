/*
 * Load callback for interstitial loads. On failure it schedules a RetryRunnable with a growing
 * delay, while the shared retryAttempt is 5 or less and autoReload is set. Otherwise, and on
 * success, it forwards the result to the optional caller listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class RetryCallback extends RewardedAdListener {
    public final boolean autoReload;
    public final Activity activity;
    public final String source;
    public final RewardedAdListener listener;

    public RetryCallback(boolean autoReload, Activity activity, String source, RewardedAdListener listener) {
        this.autoReload = autoReload;
        this.activity = activity;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        if (autoReload && InterstitialAdManager.retryAttempt <= 5) {
            // The delay grows by 200 ms per attempt: attempt 0 waits 200 ms and attempt 5 waits
            // 1200 ms.
            long delayTime = (InterstitialAdManager.retryAttempt + 1) * 200L;
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one.
            new Handler().postDelayed(new RetryRunnable(this), delayTime);
        } else if (listener != null) {
            AdProvider.notifyLoadFailed(listener, errorCode, errorMsg);
        }
    }

    @Override
    public void onAdLoaded(String source) {
        if (listener != null) {
            AdProvider.notifyLoaded(listener, source);
        }
    }

}
