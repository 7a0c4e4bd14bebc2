// Stand-in for the banner checks of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.utils;

import android.content.Context;

public class j {
    /** True when there is no banner layout left to fill. */
    public static boolean b(Context context, Object bannerLayout) {
        return bannerLayout == null;
    }
}
