package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * NativeAdManager's load listener for one ad unit: each loaded ad joins NativeAdManager.nativeAds,
 * which keeps at most maxCount ads; the oldest is destroyed to make room. Views waiting in
 * NativeAdHelper then take the pooled ads.
 */
public class NativeAdFactory implements NativeAd.OnNativeAdLoadedListener {
    public final String adUnit;
    public final int maxCount;

    public NativeAdFactory(String adUnit, int maxCount) {
        this.adUnit = adUnit;
        this.maxCount = maxCount;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        NativeAdManager.nativeAds.add(nativeAd);
        while (NativeAdManager.nativeAds.size() > maxCount) {
            NativeAdManager.nativeAds.remove(0).destroy();
        }
        NativeAdHelper.takeFromPool();
    }
}
