// Stand-in for com.google.android.gms.ads.mediation.NativeMediationAdRequest of the Google Mobile
// Ads SDK: the native request passed to a mediation adapter. No member is read.
package com.google.android.gms.ads.mediation;

public interface NativeMediationAdRequest extends MediationAdRequest {
}
