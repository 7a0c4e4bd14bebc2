package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills an AdNativeView from NativeAdManager's pool: a pooled ad is shown at once; with the pool
 * empty the view waits and NativeAdManager loads (and on failure retries) one for it. The ad is
 * shown in the view, then handed to the callback when one is given. An empty unit id or a missing
 * view leaves the slot empty.
 */
public class NativeAdHelper {
    /** Views waiting for NativeAdManager's next loaded ad, first come first served. */
    public static final List<NativeAd.OnNativeAdLoadedListener> waiting = new ArrayList<>();

    public static void loadNativeAd(String adUnitId, AdNativeView view, NativeAdCallback callback) {
        if (view == null || adUnitId == null || adUnitId.isEmpty()) return;
        view.adUnitId = adUnitId;
        waiting.add(nativeAd -> {
            view.setNativeAd(nativeAd);
            if (callback != null) callback.onNativeAdLoaded(nativeAd);
        });
        if (NativeAdManager.nativeAds.isEmpty()) {
            NativeAdManager.loadNativeAd(AppCfg.get().getHoldActivity(), adUnitId);
        } else {
            takeFromPool();
        }
    }

    /** Hands pooled ads to the waiting views; NativeAdFactory calls it for each loaded ad. */
    public static void takeFromPool() {
        while (!waiting.isEmpty() && !NativeAdManager.nativeAds.isEmpty()) {
            waiting.remove(0).onNativeAdLoaded(NativeAdManager.nativeAds.remove(0));
        }
    }
}
