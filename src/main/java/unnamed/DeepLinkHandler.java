/*
 * Handles an incoming launch intent. It first logs how the app was entered, based on an integer
 * extra. If the intent carries a data URI, it splits the URI into named parts, stores them in the
 * shared static params map and logs them as a deep-link event. A URI with the lowercase scheme
 * "echo" also sets a persisted flag once, and isSegmentValid reads that flag back later.
 * Exceptions are caught and printed, so none propagate to the caller.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public class DeepLinkHandler
{
    public static Map<String, String> params = new HashMap<String, String>();

    public static void handleIntent(final Intent intent) {
        try {
            // Type 1 logs a notification entry, and types 2 and 3 log an outside-window entry
            // tagged reconnect or exposed; 0 (the default when the extra is absent) and any other
            // value log nothing.
            final int extraNotificationType = intent.getIntExtra("intent:k:extra", 0);
            if (extraNotificationType != 1) {
                if (extraNotificationType == 2 || extraNotificationType == 3) {
                    Analytics.instance.logEventWithValue("f_outwin_enter", extraNotificationType == 2 ? "reconnect" : "exposed");
                }
            }
            else {
                Analytics.instance.logEvent("f_notification_enter");
            }
            final Uri data = intent.getData();
            if (data == null) {
                return;
            }
            // The same map is kept in params and logged, so the src entry added below also shows
            // up in params.
            final Map<String, String> map = DeepLinkHandler.params = parseUriParams(data);
            // The comparison is case-sensitive against a lowercased literal, so only an
            // all-lowercase scheme matches.
            if ("Echo".toLowerCase().equals(data.getScheme())) {
                markSegmentValid();
                Analytics.instance.setProperty("ad_user", "app_intent");
            }
            map.put("src", "deeplink");
            Analytics.instance.logEventWithParams("app_deep_link", map);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isSegmentValid() {
        return Preferences.getBoolean("uri:segment:valid", false);
    }

    public static Map<String, String> parseUriParams(final Uri uri) {
        // Parts the URI lacks are stored as null values, which the HashMap keeps.
        final Map<String, String> result = MapsKt.hashMapOf(TuplesKt.to("pathSegment", uri.getLastPathSegment()));
        result.put("path", uri.getPath());
        result.put("authority", uri.getAuthority());
        result.put("host", uri.getHost());
        result.put("scheme", uri.getScheme());
        return result;
    }

    public static void markSegmentValid() {
        // The flag is read first so it is written at most once.
        if (isSegmentValid()) {
            return;
        }
        Preferences.store.putBoolean("uri:segment:valid", true);
    }
}
