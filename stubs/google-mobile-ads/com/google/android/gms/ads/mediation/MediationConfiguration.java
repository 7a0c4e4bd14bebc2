// Stand-in for com.google.android.gms.ads.mediation.MediationConfiguration of the Google Mobile Ads
// SDK: one ad network configuration handed to an adapter's initialize(). No member is read; the
// key names the server parameter (the configured ad unit) in a request's serverParameters.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
    public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";
}
