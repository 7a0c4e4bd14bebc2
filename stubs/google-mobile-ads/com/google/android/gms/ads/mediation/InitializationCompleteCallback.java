// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback of the Google
// Mobile Ads SDK: how an adapter reports that it has started.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {

    void onInitializationSucceeded();
}
