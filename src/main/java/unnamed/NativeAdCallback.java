/*
 * Listener that stores each native ad it receives in the helper, keyed by the placement id given
 * at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final LoadMoreHelper callback;

    public final String placementId;

    public NativeAdCallback(AdProvider adProvider, LoadMoreHelper loadMoreHelper, String placementId) {
        this.callback = loadMoreHelper;
        this.placementId = placementId;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // When no helper was supplied, loaded ads are not stored anywhere.
        if (this.callback != null) {
            this.callback.putValue(this.placementId, nativeAd);
        }
    }
}
