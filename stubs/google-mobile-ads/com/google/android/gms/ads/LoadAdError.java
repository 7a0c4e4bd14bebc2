// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (the served
// play-services-ads 19.0.1 lacks it). Only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadAdError extends AdError {

    /** Code of a load with no ad to return. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain,
                       @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }
}
