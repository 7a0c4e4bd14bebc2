// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration of the Google
// Mobile Ads SDK: what a rewarded load request gives an adapter. No member is read.
package com.google.android.gms.ads.mediation;

public class MediationRewardedAdConfiguration {
}
