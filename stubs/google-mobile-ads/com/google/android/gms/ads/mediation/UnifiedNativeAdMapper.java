// Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper of the Google Mobile Ads
// SDK: the native ad an adapter hands to the SDK, filled through the setters. Only the members the
// app calls; the view hooks are empty defaults an adapter overrides.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

/**
 * Each setter here only stores its value in a private field that no getter reads back, unlike the
 * SDK class, where getHeadline(), getImages() and the like return what the setters stored.
 */
public class UnifiedNativeAdMapper {

    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;
    private String store;
    private String price;
    private String advertiser;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;
    private boolean hasVideoContent;
    private float mediaContentAspectRatio;
    private Bundle extras = new Bundle();
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;
    private View adChoicesContent;

    public void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }

    public void setBody(@NonNull String body) {
        this.body = body;
    }

    public void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }

    public void setStarRating(@Nullable Double starRating) {
        this.starRating = starRating;
    }

    public void setStore(@NonNull String store) {
        this.store = store;
    }

    public void setPrice(@NonNull String price) {
        this.price = price;
    }

    public void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    public void setIcon(@NonNull NativeAd.Image icon) {
        this.icon = icon;
    }

    public void setImages(@NonNull List<NativeAd.Image> images) {
        this.images = images;
    }

    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    public void setExtras(@NonNull Bundle extras) {
        this.extras = extras;
    }

    public void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public void setAdChoicesContent(@NonNull View adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }

    public void handleClick(@NonNull View view) {
    }

    public void recordImpression() {
    }

    public void trackViews(@NonNull View containerView, @NonNull Map<String, View> clickableAssetViews,
                           @NonNull Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(@NonNull View view) {
    }
}
