package unnamed;

/**
 * Show result of the home page's connect interstitial: once it closes or cannot show, the page
 * goes on to its connect-success step (once).
 */
public class InterstitialShowCallback extends RewardedAdListener {
    public final VpnFragment fragment;
    public final boolean byVideo;

    public InterstitialShowCallback(VpnFragment fragment, boolean byVideo) {
        this.fragment = fragment;
        this.byVideo = byVideo;
    }

    @Override
    public void onAdShowStart(String adUnitId) {
        fragment.isInterstitialShown = true;
        fragment.isRequestingInterstitial = false;
        Analytics.instance.logEvent(byVideo ? "ad_inter_connect_video" : "ad_inter_connect");
    }

    @Override
    public void onAdClosed(String adUnitId, int rewardType) {
        fragment.interstitialAd = null;
        finish();
    }

    @Override
    public void onAdDisplayError(String message) {
        fragment.isRequestingInterstitial = false;
        fragment.interstitialShowRetry++;
        finish();
    }

    private void finish() {
        if (!fragment.isConnectSuccessHandled && fragment.isAdded()) {
            fragment.onConnectSuccess();
        }
    }
}
