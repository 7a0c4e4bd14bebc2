package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load result of the home page's connect interstitial: the ad is kept on the page and queued in
 * RewardedAdLoader, where the page's AdLoadTimer finds it through InterstitialCache.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final VpnFragment fragment;

    public InterstitialLoadCallback(VpnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        fragment.interstitialAd = interstitialAd;
        RewardedAdLoader.getInstance().interstitialAds.add(new InterstitialAdProvider(interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        fragment.interstitialAd = null;
        Analytics.instance.logEventWithValue("connect_success_load_inter_fail", loadAdError.getMessage());
    }
}
