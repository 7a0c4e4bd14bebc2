// Stand-in for the debugger screen of one ad unit of the AppLovin SDK (not served here).
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.b.a.a;
import com.applovin.impl.sdk.o;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
    public a adUnit;
    public com.applovin.impl.mediation.debugger.ui.d.a section;
    public o sdk;

    public void initialize(a adUnit, com.applovin.impl.mediation.debugger.ui.d.a section, o sdk) {
        this.adUnit = adUnit;
        this.section = section;
        this.sdk = sdk;
    }
}
