package unnamed;

/** Told when the interstitial InterstitialAdForwarder watches has loaded. */
public interface AdLoadListener {
    void onAdLoaded();
}
