package unnamed;

/** Whether a loaded interstitial is queued for the home page's connect flow. */
public class InterstitialCache {
    public static boolean isReady() {
        return InterstitialAdManager.hasCachedAd("");
    }
}
