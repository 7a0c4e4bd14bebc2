// Stand-in for the ad unit list screen of the mediation debugger of the AppLovin SDK (not served here).
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.a;
import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class c {
    /** Fills the opened detail screen with the ad unit the section belongs to. */
    public static void c(com.applovin.impl.mediation.debugger.b.a.a adUnit, a section, o sdk, MaxDebuggerAdUnitDetailActivity activity) {
        activity.initialize(adUnit, section, sdk);
    }
}
