// Stand-in for the activity-lifecycle helper of the AppLovin SDK (not served here).
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b {
    /** Told when the awaited activity has been created. */
    public interface a {
        void onActivityCreated(Activity activity);
    }
}
