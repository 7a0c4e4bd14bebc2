// Stand-in for com.google.android.gms.ads.mediation.MediationConfiguration of the Google Mobile Ads
// SDK: one ad network configuration handed to an adapter's initialize(). No member is read.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
