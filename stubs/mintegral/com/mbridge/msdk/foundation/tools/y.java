// Stand-in for the Mintegral SDK's logger (not served): a(tag, message) logs at debug level.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class y {
    private y() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
