// Stand-in for com.google.android.gms.ads.AdLoader of the Google Mobile Ads SDK (native ads). It
// answers as an ad network would, without a network: loadAd() hands a native ad with no assets to
// the registered native listener on the main looper. While InterstitialAd.failLoads is set (the one
// switch a test uses for every stand-in load), the ad listener gets onAdFailedToLoad (no fill)
// instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.List;

public class AdLoader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        final boolean fail = InterstitialAd.failLoads;
        MAIN.post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL,
                            "No fill.", "com.google.android.gms.ads", null, null));
                }
            } else if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new LoadedNativeAd());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The loaded native ad: no text, images or media, as no network served any. */
    private static final class LoadedNativeAd extends NativeAd {
        private final Bundle extras = new Bundle();

        @Nullable @Override public String getHeadline() { return null; }

        @Nullable @Override public String getBody() { return null; }

        @Nullable @Override public String getCallToAction() { return null; }

        @Nullable @Override public Double getStarRating() { return null; }

        @Nullable @Override public String getStore() { return null; }

        @Nullable @Override public String getPrice() { return null; }

        @Nullable @Override public String getAdvertiser() { return null; }

        @Nullable @Override public Image getIcon() { return null; }

        @NonNull @Override public List<Image> getImages() { return Collections.emptyList(); }

        @Nullable @Override public MediaContent getMediaContent() { return null; }

        @NonNull @Override public Bundle getExtras() { return extras; }

        @Override public void performClick(@NonNull Bundle clickData) { }

        @Override public boolean recordImpression(@NonNull Bundle impressionData) { return true; }

        @Override public void destroy() { }
    }
}
