package unnamed;

import android.util.Log;

/**
 * Tree that writes to the Android log.
 */
public class LogTree extends Timber.Tree {

    private static final String DEFAULT_TAG = "BabyApp";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag != null ? tag : DEFAULT_TAG, message);
    }
}
