package unnamed;

import android.util.Log;

import com.calrafen.browser.github.database.Profile;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event log. Events, their values and user properties go to the Android log only;
 * nothing is sent anywhere.
 */
public class Analytics {
    public static final String TAG = "Analytics";

    public static final Analytics instance = new Analytics();

    /** When an ad was last shown (ms since the epoch), 0 before the first one. */
    public long lastAdShownTime;

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    public void logEventWithValue(String event, String value) {
        Log.i(TAG, event + " value=" + value);
    }

    public void logEventWithParams(String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }

    public void setProperty(String name, String value) {
        Log.i(TAG, "property " + name + "=" + value);
    }

    /**
     * Called when an ad has just been shown: restarts the time since the last ad.
     */
    public void reset() {
        lastAdShownTime = System.currentTimeMillis();
    }

    /**
     * The params that describe a connection attempt: where it came from and the server used. The
     * map is mutable, so callers add more entries.
     */
    public static Map<String, String> buildParams(String source, Profile profile) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        if (profile != null) {
            params.put("host", profile.getHost());
            params.put("country", profile.getCountryName());
        }
        return params;
    }

    public static void logProfileEvent(String event, String source, Profile profile) {
        instance.logEventWithParams(event, buildParams(source, profile));
    }

    public static void logEventWithDetail(String event, String detail, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("detail", detail);
        params.put("source", source);
        instance.logEventWithParams(event, params);
    }
}
