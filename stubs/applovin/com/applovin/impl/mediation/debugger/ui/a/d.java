// Stand-in for the ad unit detail list of the mediation debugger of the AppLovin SDK (not served here).
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.a;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import java.util.List;

public class d {
    public c clickedItem;

    /** Fills the opened waterfalls screen with the ad unit. */
    public static void d(com.applovin.impl.mediation.debugger.b.a.a adUnit, o sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {
        activity.initialize(adUnit, sdk);
    }

    /** Keeps the clicked item when it belongs to the list shown. */
    public static void c(d list, List items, o sdk, a section, c item) {
        if (items.contains(item)) {
            list.clickedItem = item;
        }
    }
}
