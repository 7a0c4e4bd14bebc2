package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final LoadMoreHelper callback;

    public final String placementId;

    public NativeAdCallback(AdProvider adProvider, LoadMoreHelper loadMoreHelper, String str) {
        this.callback = loadMoreHelper;
        this.placementId = str;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // Each loaded ad is stored under placementId; with a null helper the ad is dropped.
        LoadMoreHelper loadMoreHelper = this.callback;
        if (loadMoreHelper != null) {
            loadMoreHelper.putValue(this.placementId, nativeAd);
        }
    }
}
