// Stand-in for the log of the AppLovin SDK's bundled player (not served): c(tag, message) logs an error.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q {
    private q() {
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
