// Stand-in for com.google.android.gms.ads.mediation.MediationAdRequest of the Google Mobile Ads
// SDK: the request passed to a mediation adapter. No member is read.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
