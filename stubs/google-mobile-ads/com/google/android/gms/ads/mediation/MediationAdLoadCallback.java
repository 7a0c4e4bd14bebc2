// Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback of the Google Mobile
// Ads SDK: an adapter hands it the loaded ad and gets back the callback for that ad's events.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationAd);

    void onFailure(@NonNull AdError adError);
}
