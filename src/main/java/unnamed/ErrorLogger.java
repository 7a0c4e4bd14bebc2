package unnamed;

import android.util.Log;

/**
 * Records errors that the app catches and goes on from.
 */
public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public void log(Throwable error) {
        Log.e("ErrorLogger", "caught", error);
    }
}
