// Stand-in for the Mintegral SDK's report data (not served): n is the data of one ad unit's report,
// built by n.a from the unit id; the minified names are those the code calls.
package com.mbridge.msdk.foundation.same.report;

public class n {
    public final String unitId;

    n(String unitId) {
        this.unitId = unitId;
    }

    public static class a {
        private final String unitId;

        public a(String unitId) {
            this.unitId = unitId;
        }

        public n a() {
            return new n(unitId);
        }
    }
}
