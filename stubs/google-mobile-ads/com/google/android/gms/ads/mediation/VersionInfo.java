// Stand-in for com.google.android.gms.ads.mediation.VersionInfo of the Google Mobile Ads SDK: the
// version an adapter reports for itself or its ad network's SDK.
package com.google.android.gms.ads.mediation;

public final class VersionInfo {

    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getMicroVersion() {
        return microVersion;
    }
}
