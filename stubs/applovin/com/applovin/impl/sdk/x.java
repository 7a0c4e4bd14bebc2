// Stand-in for the AppLovin SDK's logger (not served here): b(tag, message) logs the message.
package com.applovin.impl.sdk;

import android.util.Log;

public class x {
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
