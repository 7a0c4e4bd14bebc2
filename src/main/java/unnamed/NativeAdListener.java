package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad events of a video-feed ad page's native-ad request. A failed load goes to the page's
 * AdmobLoaderCallback; the loaded ad itself arrives through NativeAdCallback.
 */
public class NativeAdListener extends AdListener {
    public final AdProvider adProvider;
    public final AdmobLoaderCallback callback;
    public final String adUnitId;

    public NativeAdListener(AdProvider adProvider, AdmobLoaderCallback callback, String adUnitId) {
        this.adProvider = adProvider;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        callback.onLoadFailed(adUnitId, loadAdError.getCode(), loadAdError.getMessage());
    }
}
