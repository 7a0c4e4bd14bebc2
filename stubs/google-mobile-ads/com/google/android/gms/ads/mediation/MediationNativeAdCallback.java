// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback of the Google Mobile
// Ads SDK: how a mediated native ad reports its events. Only the members the app calls.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {

    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();
}
