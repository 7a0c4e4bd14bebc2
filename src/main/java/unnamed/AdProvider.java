package unnamed;

import android.app.Activity;

/**
 * One ad slot: the ad unit it serves and the ad loaded for it, if any. The base holds the ad only
 * (a native ad stored by its load callbacks); InterstitialAdProvider loads and shows interstitials.
 * The static notify* methods call every callback name of one moment on a listener (see
 * RewardedAdListener), so each screen's handler runs whichever name it overrides.
 */
public class AdProvider {
    public String adUnitId = "";
    /** The loaded SDK ad, or null. */
    public Object ad;
    /** A shown rewarded ad grants its reward (type 1) on close. */
    public boolean rewarded;

    public boolean isLoaded() {
        return ad != null;
    }

    /** The base has nothing it can show full screen. */
    public void show(Activity activity, String adUnitId, RewardedAdListener listener) {
        notifyShowFailed(listener, adUnitId, -1, "no full-screen ad in this slot");
    }

    public static void notifyLoaded(RewardedAdListener l, String adUnitId) {
        if (l == null) return;
        l.onAdLoaded(adUnitId);
        l.onLoaded(adUnitId);
        l.onSwitch(adUnitId);
    }

    public static void notifyLoadFailed(RewardedAdListener l, int code, String message) {
        if (l == null) return;
        l.onAdLoadFailed(code, message);
        l.onLoadFailed(code, message);
    }

    public static void notifyShown(RewardedAdListener l, String adUnitId) {
        if (l == null) return;
        l.onAdShowStart(adUnitId);
        l.onAdShown(adUnitId);
        l.onShown(adUnitId);
        l.onAdShow(adUnitId);
    }

    public static void notifyShowFailed(RewardedAdListener l, String adUnitId, int code, String message) {
        if (l == null) return;
        l.onAdDisplayError(message);
        l.onAdFailed(adUnitId, code);
        l.onLoadFailed(adUnitId);
    }

    public static void notifyClosed(RewardedAdListener l, String adUnitId, int rewardType) {
        if (l == null) return;
        l.onAdClosed(adUnitId, rewardType);
        l.onAdDismissed(adUnitId);
        l.onFinished(adUnitId, rewardType);
        l.onAdFinish(adUnitId, rewardType);
    }
}
