/*
 * Decides when interstitial and rewarded ads may be shown, and queues their loads on
 * RewardedAdLoader's handler. Each load is posted as a Message carrying an AdLoadRequest, with
 * what naming the ad kind. Interstitial loads retry through RetryCallback and RetryRunnable, which
 * share retryAttempt. Rewarded loads retry through an inline listener that uses loadRetryCount.
 * showInterstitial wraps the caller's listener to show the mask and notify the caller. On close it
 * stamps lastInterstitialTime, which opens the interval gate in shouldShowAd, and then reloads.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.echo.vpn.free.unlimited.proxy.R;

import net.ixvera.proxy.baby.BabyApp;
import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.dialog.AdMaskDialog;

/**
 * 插屏广告管理器，处理插屏广告的加载和显示
 */
public class InterstitialAdManager {

    /**
     * Milliseconds of the last close. It starts at 0, so the first check passes as long as the
     * interval does not exceed the current epoch time.
     */
    public static long lastInterstitialTime = 0L;
    /**
     * Increased by RetryRunnable before each interstitial retry; RetryCallback keeps retrying
     * while it is 5 or less.
     */
    public static int retryAttempt = 0;
    /**
     * Counts rewarded-load retries in loadRewardedWithRetry. A successful load resets it to 0.
     */
    public static int loadRetryCount = 0;

    // 判断是否可以展示插屏广告
    public static boolean shouldShowAd(String source) {
        // Compared in milliseconds: with an interval of 30000 and a close 20000 ms ago, this
        // returns false without looking at the cache.
        if (System.currentTimeMillis() - lastInterstitialTime >= APPSetting.getConfig().getTsAdInterval()) {
            return hasCachedAd(source);
        }
        return false;
    }

    // 展示插屏广告遮罩层
    public static void showAdMask() {
        long maskLength = APPSetting.getConfig().getTsAdMask();
        // A mask length of zero or less turns the mask off.
        if (maskLength <= 0L) {
            return;
        }

        BabyApp app = AppCfg.get().getHoldContext();
        if (app == null || app.currentActivity == null) {
            return;
        }

        AdMaskDialog adMaskDialog = new AdMaskDialog(app.currentActivity);
        // The mask is shown only when the dialog has an activity. The holder click listener is
        // attached after show(), and the timing task runs on that activity's UI thread with
        // maskLength.
        if (adMaskDialog.activity != null) {
            try {
                adMaskDialog.show();
                adMaskDialog.findViewById(R.id.holder).setOnClickListener(new AdMaskClickListener(adMaskDialog));
                adMaskDialog.activity.runOnUiThread(new AdMaskTask(adMaskDialog, maskLength));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 判断是否有可展示的插屏广告
    public static boolean hasCachedAd(String source) {
        // source is not used. Either a primary interstitial or an available backup interstitial
        // counts.
        return !RewardedAdLoader.getInstance().interstitialAds.isEmpty() || BackupInterstitialAd.isAvailable();
    }

    // 判断是否已有激励广告
    public static boolean hasPendingAd(String source) {
        // source is not used. Only the primary and backup rewarded-ad queues are checked.
        return !RewardedAdLoader.getInstance().rewardedAds.isEmpty() || !BackupNativeAds.loadedAds.isEmpty();
    }

    // 加载即时插屏广告
    public static void loadInterstitial(Activity activity, String source, boolean autoReload, RewardedAdListener listener) {
        RewardedAdLoader adLoader = RewardedAdLoader.getInstance(); // 获取RewardedAdLoader实例
        // The retry callback is built even when no load is sent. autoReload decides whether it
        // retries or passes the failure to listener.
        RetryCallback retryCallback = new RetryCallback(autoReload, activity, source, listener); // 创建重试回调

        // 检查是否需要加载即时广告
        if (activity != null && adLoader.interstitialAds.isEmpty()) {
            // 如果没有缓存的即时广告，则开始加载广告
            Message message = Message.obtain();
            message.obj = new AdLoadRequest(activity, source, retryCallback);
            // The loader's handler tells requests apart by what: this one loads an interstitial,
            // the rewarded retry path a rewarded ad.
            message.what = RewardedAdLoader.MSG_LOAD_INTERSTITIAL;
            // A delay of 0 runs the load as soon as the handler gets to it. Nothing is queued
            // while an interstitial is already cached.
            adLoader.handler.sendMessageDelayed(message, 0L);
        }
    }

    // 预加载即时广告
    public static void preloadInterstitial(String source) {
        // Preloading retries on failure and has no caller to notify.
        loadInterstitial(AppCfg.get().getHoldActivity(), source, true, null);
    }

    // 重试加载广告逻辑
    public static void loadRewardedWithRetry(final Activity activity, final int delay, final boolean autoReload, final String source) {
        RewardedAdLoader adLoader = RewardedAdLoader.getInstance(); // 获取RewardedAdLoader实例
        RewardedAdListener retryListener = new RewardedAdListener() {
            @Override
            public void onAdLoaded(String source) {
                // A successful load resets the count, so the next failure streak gets the full set
                // of retries.
                loadRetryCount = 0;
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                // The check runs before the increment, so counts 0 through 5 each allow one more
                // retry: six retries at most, each after the same delay.
                if (autoReload && loadRetryCount <= 5) {
                    loadRetryCount++;
                    loadRewardedWithRetry(activity, delay, true, source);
                }
            }
        };

        // 仅在激励广告队列为空时发送加载消息
        if (activity != null && adLoader.rewardedAds.isEmpty()) {
            Message message = Message.obtain();
            message.obj = new AdLoadRequest(activity, source, retryListener);
            message.what = RewardedAdLoader.MSG_LOAD_REWARDED;
            // delay is in milliseconds and is reused unchanged on every retry.
            adLoader.handler.sendMessageDelayed(message, delay);
        }
    }

    // 预加载激励广告
    public static void preloadIfNeeded(String source) {
        // A rewarded load is started only when neither the primary nor the backup queue holds an
        // ad.
        if (!hasPendingAd(source)) {
            loadRewardedWithRetry(AppCfg.get().getHoldActivity(), 0, true, source);
        }
    }

    // 显示广告逻辑
    public static void showInterstitial(String source, RewardedAdListener listener) {
        // The caller's listener may be null; each callback checks it before forwarding.
        RewardedAdLoader.getInstance().show(AppCfg.get().getHoldActivity(), source, new RewardedAdListener() {
            @Override
            public void onAdDisplayError(String errorMessage) {
                if (listener != null) {
                    // Display failures reach the caller with code -1 and are also reported as
                    // "inter_display_error".
                    AdProvider.notifyShowFailed(listener, source, -1, errorMessage);
                }
                EventReporter.shared.report("inter_display_error", errorMessage);
            }

            @Override
            public void onAdShowStart(String source) {
                // The mask is shown and loading switches are disabled as soon as display starts.
                showAdMask();
                AppCfg.get().setCanSwitchLoading(false);
                if (listener != null) {
                    AdProvider.notifyShown(listener, source);
                }
            }

            @Override
            public void onAdClosed(String source, int type) {
                if (listener != null) {
                    AdProvider.notifyClosed(listener, source, type);
                }
                // The close time starts the interval gate in shouldShowAd. The reload passes the
                // same listener, so it also gets the load result.
                lastInterstitialTime = System.currentTimeMillis();
                InterstitialAdManager.loadInterstitial(
                        AppCfg.get().getHoldActivity(),
                        source,
                        true,
                        listener
                );
            }
        });
    }
}
