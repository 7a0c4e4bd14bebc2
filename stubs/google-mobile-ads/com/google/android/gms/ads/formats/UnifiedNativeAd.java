// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd of the Google Mobile Ads SDK (the
// older native format, loaded by AdLoader.Builder.forUnifiedNativeAd). Only the members the app
// calls; the SDK makes the instances.
package com.google.android.gms.ads.formats;

import androidx.annotation.NonNull;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd);
    }

    public abstract void destroy();
}
