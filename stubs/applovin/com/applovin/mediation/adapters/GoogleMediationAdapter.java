// Stand-in for AppLovin MAX's Google mediation adapter (not served here): log(message) logs it.
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleMediationAdapter {
    public void log(String message) {
        Log.d("GoogleMediationAdapter", message);
    }
}
