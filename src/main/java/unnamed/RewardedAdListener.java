package unnamed;

/**
 * Callbacks of one ad load or show. Every method is empty; a listener overrides the ones it needs.
 * Several names stand for the same moment (callers use them interchangeably), and the forwarders
 * (RetryCallback, InterstitialAdManager.showInterstitial, RewardedAdLoader, AdProvider) call each
 * name of a moment:
 * loaded: onAdLoaded, onLoaded, onSwitch; load failed: onAdLoadFailed, onLoadFailed;
 * shown: onAdShowStart, onAdShown, onShown, onAdShow; show failed: onAdDisplayError, onAdFailed;
 * closed: onAdClosed, onAdDismissed, onFinished, onAdFinish; reward: onRewardEarned.
 */
public class RewardedAdListener {

    public void onAdLoaded(String adUnitId) {
    }

    public void onLoaded(String adUnitId) {
    }

    public void onSwitch(String adUnitId) {
    }

    public void onAdLoadFailed(int code, String message) {
    }

    public void onLoadFailed(int code, String message) {
    }

    public void onLoadFailed(String adUnitId) {
    }

    public void onAdShowStart(String adUnitId) {
    }

    public void onAdShown(String adUnitId) {
    }

    public void onShown(String adUnitId) {
    }

    public void onAdShow(String adUnitId) {
    }

    public void onAdDisplayError(String message) {
    }

    public void onAdFailed(String adUnitId, int code) {
    }

    public void onAdClosed(String adUnitId, int rewardType) {
    }

    public void onAdDismissed(String adUnitId) {
    }

    public void onFinished(String adUnitId, int rewardType) {
    }

    public void onAdFinish(String adUnitId, int rewardType) {
    }

    public void onRewardEarned(String adUnitId) {
    }
}
