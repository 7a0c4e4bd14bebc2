// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener of the Google
// Mobile Ads SDK: how an interstitial adapter reports its ad's events.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {

    void onAdLoaded(@NonNull MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError adError);

    void onAdOpened(@NonNull MediationInterstitialAdapter adapter);

    void onAdClosed(@NonNull MediationInterstitialAdapter adapter);

    void onAdClicked(@NonNull MediationInterstitialAdapter adapter);
}
