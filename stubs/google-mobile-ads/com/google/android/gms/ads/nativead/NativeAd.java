// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK (the
// served play-services-ads 19.0.1 lacks it). Only the members the app calls; the SDK makes the
// instances.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();

        public abstract double getScale();
    }

    @Nullable public abstract String getHeadline();

    @Nullable public abstract String getBody();

    @Nullable public abstract String getCallToAction();

    @Nullable public abstract Double getStarRating();

    @Nullable public abstract String getStore();

    @Nullable public abstract String getPrice();

    @Nullable public abstract String getAdvertiser();

    @Nullable public abstract Image getIcon();

    @NonNull public abstract List<Image> getImages();

    @Nullable public abstract MediaContent getMediaContent();

    @NonNull public abstract Bundle getExtras();

    public abstract void performClick(@NonNull Bundle clickData);

    public abstract boolean recordImpression(@NonNull Bundle impressionData);

    public abstract void destroy();
}
