// Stand-in for the test suite screen of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.widget.RelativeLayout;

public class TestSuiteActivity extends Activity {
    private RelativeLayout container;

    public RelativeLayout getContainer() {
        if (container == null) {
            container = new RelativeLayout(this);
        }
        return container;
    }
}
