// Stand-in for a test suite panel shown in the test suite screen of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.testSuite;

import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class a_2 {
    public RelativeLayout c;
    private final WeakReference<TestSuiteActivity> activity;

    public a_2(TestSuiteActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public TestSuiteActivity b() {
        return activity.get();
    }
}
