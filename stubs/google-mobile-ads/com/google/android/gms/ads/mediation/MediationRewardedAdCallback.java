// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback of the Google
// Mobile Ads SDK: how a mediated rewarded ad reports its events. No adapter here loads one, so no
// member is called.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
}
