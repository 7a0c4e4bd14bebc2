// Stand-in for com.google.android.gms.ads.mediation.MediationNativeListener of the Google Mobile Ads
// SDK: how a native adapter reports its ad's events.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

public interface MediationNativeListener {

    void onAdLoaded(@NonNull MediationNativeAdapter adapter, @NonNull UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(@NonNull MediationNativeAdapter adapter, @NonNull AdError adError);

    void onAdOpened(@NonNull MediationNativeAdapter adapter);

    void onAdClicked(@NonNull MediationNativeAdapter adapter);

    void onAdImpression(@NonNull MediationNativeAdapter adapter);
}
