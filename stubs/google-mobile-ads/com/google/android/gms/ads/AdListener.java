// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK. Every callback
// is an empty default; onAdFailedToLoad(LoadAdError) also passes the code on to the older
// onAdFailedToLoad(int), so a listener that overrides either form hears the failure.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    /** @deprecated Use {@link #onAdFailedToLoad(LoadAdError)}. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
