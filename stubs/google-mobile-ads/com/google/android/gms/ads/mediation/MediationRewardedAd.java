// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAd of the Google Mobile Ads
// SDK: a rewarded ad loaded by an adapter. No adapter here loads one, so no member is called.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAd {
}
