// Stand-in for the debugger screen of one ad unit's waterfalls of the AppLovin SDK (not served here).
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.b.a.a;
import com.applovin.impl.sdk.o;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
    public a adUnit;
    public o sdk;

    public void initialize(a adUnit, o sdk) {
        this.adUnit = adUnit;
        this.sdk = sdk;
    }
}
