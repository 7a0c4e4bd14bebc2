// Stand-in for the ironSource SDK's ad-unit key (not served): one value per ad unit id.
package com.ironsource.mediationsdk.adunit.b;

public final class b {
    public final String adUnitId;

    public b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b && ((b) o).adUnitId.equals(adUnitId);
    }

    @Override
    public int hashCode() {
        return adUnitId.hashCode();
    }
}
