// Stand-in for com.google.android.gms.ads.mediation.MediationAdapter of the Google Mobile Ads SDK:
// the lifecycle calls every older-style mediation adapter gets.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {

    void onDestroy();

    void onPause();

    void onResume();
}
