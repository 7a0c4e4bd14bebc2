package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;

/**
 * Loads a native ad into an AdNativeView through the Google Mobile Ads AdLoader. The loaded ad is
 * shown in the view, then handed to the callback when one is given. An empty unit id, a missing
 * view or a failing request leaves the slot empty.
 */
public class NativeAdHelper {

    public static void loadNativeAd(String adUnitId, AdNativeView view, NativeAdCallback callback) {
        if (view == null || adUnitId == null || adUnitId.isEmpty()) return;
        view.adUnitId = adUnitId;
        try {
            AdLoader loader = new AdLoader.Builder(view.getContext(), adUnitId)
                    .forNativeAd(nativeAd -> {
                        view.setNativeAd(nativeAd);
                        if (callback != null) callback.onNativeAdLoaded(nativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Log.w("NativeAdHelper", "native ad failed to load: " + error.getCode());
                        }
                    })
                    .build();
            loader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.w("NativeAdHelper", "native ad request failed", e);
        }
    }
}
