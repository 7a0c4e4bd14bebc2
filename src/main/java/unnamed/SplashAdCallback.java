package unnamed;

/** Listener of the splash interstitial: once it closes or cannot show, the splash goes home. */
public class SplashAdCallback extends RewardedAdListener {
    public final SplashFragment fragment;

    public SplashAdCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowStart(String adUnitId) {
        Analytics.instance.logEvent("ad_inter_splash");
    }

    @Override
    public void onAdClosed(String adUnitId, int rewardType) {
        fragment.navigateHome("splash_inter_closed");
    }

    @Override
    public void onAdDisplayError(String message) {
        fragment.navigateHome("splash_inter_show_failed");
    }
}
