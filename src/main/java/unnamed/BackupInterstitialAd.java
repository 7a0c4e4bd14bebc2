package unnamed;

/**
 * The fallback interstitial source. No fallback network is wired in, so it never has an ad;
 * InterstitialAdManager also asks the primary queue.
 */
public class BackupInterstitialAd {
    public static InterstitialAdProvider ad;

    public static boolean isAvailable() {
        return ad != null && ad.isLoaded();
    }
}
