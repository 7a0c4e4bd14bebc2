// Stand-in for com.google.ads.mediation.pangle.PangleMediationAdapter of Google's Pangle mediation
// adapter (not served): the log tag and the privacy settings (-1: not set) the Pangle start-up reads.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";

    private static int gdprConsent = -1;
    private static int doNotSell = -1;

    public static int getGDPRConsent() {
        return gdprConsent;
    }

    public static int getDoNotSell() {
        return doNotSell;
    }
}
