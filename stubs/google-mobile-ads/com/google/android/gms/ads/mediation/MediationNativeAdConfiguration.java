// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdConfiguration of the Google
// Mobile Ads SDK: what a native load request gives an adapter. Only the member the app reads.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public class MediationNativeAdConfiguration {

    private final Context context;

    public MediationNativeAdConfiguration(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }
}
