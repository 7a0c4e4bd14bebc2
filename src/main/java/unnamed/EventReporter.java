package unnamed;

import android.util.Log;

/** Reports an ad event with a detail: logged, and sent to analytics as an event with a value. */
public class EventReporter {
    public static final EventReporter shared = new EventReporter();

    public void report(String event, String detail) {
        Log.w("EventReporter", event + ": " + detail);
        Analytics.instance.logEventWithValue(event, detail);
    }
}
