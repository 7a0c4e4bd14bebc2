package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;

/**
 * Loads a native ad into an AdNativeView through the served Google Mobile Ads AdLoader (its
 * unified native format). An empty unit id, a missing view or a failing request leaves the slot
 * empty. The callback, when given, is kept on nothing else: the served SDK reports unified native
 * ads, not the nativead.NativeAd its listener takes, so it is not called.
 */
public class NativeAdHelper {

    public static void loadNativeAd(String adUnitId, AdNativeView view, NativeAdCallback callback) {
        if (view == null || adUnitId == null || adUnitId.isEmpty()) return;
        view.adUnitId = adUnitId;
        try {
            AdLoader loader = new AdLoader.Builder(view.getContext(), adUnitId)
                    .forUnifiedNativeAd(view::setNativeAd)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.w("NativeAdHelper", "native ad failed to load: " + errorCode);
                        }
                    })
                    .build();
            loader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.w("NativeAdHelper", "native ad request failed", e);
        }
    }
}
