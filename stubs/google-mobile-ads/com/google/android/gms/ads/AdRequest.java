// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK. The app only
// builds default requests (new AdRequest.Builder().build()).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {

    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
