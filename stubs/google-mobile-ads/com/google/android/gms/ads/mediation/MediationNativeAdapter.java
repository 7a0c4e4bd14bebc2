// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdapter of the Google Mobile Ads
// SDK.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MediationNativeAdapter extends MediationAdapter {

    void requestNativeAd(@NonNull Context context, @NonNull MediationNativeListener listener,
                         @NonNull Bundle serverParameters,
                         @NonNull NativeMediationAdRequest nativeMediationAdRequest,
                         @Nullable Bundle mediationExtras);
}
