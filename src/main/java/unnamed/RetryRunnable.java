/*
 * Runs one delayed interstitial retry for a RetryCallback, reusing its activity, source and
 * listener.
 */
package unnamed;

public class RetryRunnable implements Runnable {
    public final RetryCallback callback;


    public RetryRunnable(RetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The shared count is raised before reloading, so the new load's RetryCallback sees the
        // higher attempt number and waits longer.
        InterstitialAdManager.retryAttempt++;

        // 重新调用加载逻辑
        InterstitialAdManager.loadInterstitial(callback.activity, callback.source, true, callback.listener);
    }
}
