/*
 * Loads one native ad through the Google Mobile Ads AdLoader under a given ad unit id and relays
 * the result and later events to a mediation caller. loadNativeAd serves the callback API: on
 * success the mapper goes to onSuccess, and the returned MediationNativeAdCallback is kept to
 * report clicks, impressions and opens. loadNativeAdWithListener serves the listener API and
 * forwards each event to the MediationNativeListener along with the adapter. Both methods send a
 * default AdRequest right after building the loader.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoader extends AdListener {
    /**
     * Set only when loadNativeAd succeeds. The click, impression and open handlers read it, so
     * they rely on loading having completed first.
     */
    public MediationNativeAdCallback nativeAdCallback;

    public void loadNativeAd(String unionAdId, final MediationNativeAdConfiguration configuration,
                             final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback){
        AdLoader.Builder builder = new AdLoader.Builder(configuration.getContext(),unionAdId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                AdMobNativeMapper mapper = new AdMobNativeMapper(configuration.getContext(), nativeAd);
                // Keeping the returned callback is what lets the ad listener below report later
                // events for this ad.
                nativeAdCallback = callback.onSuccess(mapper);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                nativeAdCallback.reportAdClicked();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Failure goes to the load callback, and nativeAdCallback stays unset.
                callback.onFailure(loadAdError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                nativeAdCallback.reportAdImpression();
            }

            @Override
            public void onAdLoaded() {
                // Nothing is reported here because success is signalled from the native ad
                // listener above.
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                nativeAdCallback.onAdOpened();
            }
        }).build();
        // Each call builds a new loader and starts a request, and a later successful load replaces
        // nativeAdCallback.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAdWithListener(MediationNativeAdapter adapter, String unionAdId, 
                                         Context context, MediationNativeListener listener){
        AdLoader.Builder builder = new AdLoader.Builder(context,unionAdId);
        // Success is handled by NativeAdLoadedListener, which passes the mapper to
        // listener.onAdLoaded.
        builder.forNativeAd(new NativeAdLoadedListener(this, context, listener, adapter));
        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked(adapter);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Load errors are forwarded together with the adapter that made the request.
                listener.onAdFailedToLoad(adapter, loadAdError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression(adapter);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened(adapter);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
