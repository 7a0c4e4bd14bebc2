// Stand-in for the holder of the app context of the ironSource mediation SDK (not served here).
package com.ironsource.environment;

import android.content.Context;

public class ContextProvider {
    private static final ContextProvider instance = new ContextProvider();
    private Context applicationContext;

    public static ContextProvider getInstance() {
        return instance;
    }

    /** Null until the SDK is started with a context. */
    public Context getApplicationContext() {
        return applicationContext;
    }
}
