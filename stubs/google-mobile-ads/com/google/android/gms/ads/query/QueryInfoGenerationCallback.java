// Stand-in for com.google.android.gms.ads.query.QueryInfoGenerationCallback of the Google Mobile
// Ads SDK. Both callbacks are empty defaults.
package com.google.android.gms.ads.query;

import androidx.annotation.NonNull;

public abstract class QueryInfoGenerationCallback {

    public void onSuccess(@NonNull QueryInfo queryInfo) {
    }

    public void onFailure(@NonNull String errorMessage) {
    }
}
