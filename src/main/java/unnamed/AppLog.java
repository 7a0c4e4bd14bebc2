package unnamed;

import android.util.Log;

/**
 * Logs recoverable errors (for example a failed profile lookup) to the Android log.
 */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public void warn(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
