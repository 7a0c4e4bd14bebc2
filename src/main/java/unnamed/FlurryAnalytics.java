/*
 * Sends analytics events to Flurry. init configures the agent with crash capture, logging and
 * location reporting, and must run before any event is logged. The three logging methods all go
 * through FlurryAgent.logEvent and catch exceptions so they do not reach callers.
 */
package unnamed;

import android.app.Application;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryAnalytics implements AnalyticsSink {

    @Override
    public void init(Application application) {
        new FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withLogEnabled(true)
                .withReportLocation(true)
                .withCaptureUncaughtExceptions(true)
                .build(application, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void logEvent(String type, Map<String, String> params) {
        try {
            FlurryAgent.logEvent(type, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logEventWithInfo(String type, String msg) {
        try {
            Map<String, String> params = new HashMap<>();
            // The message is sent as a one-entry map under the key "info".
            params.put("info", msg);
            FlurryAgent.logEvent(type, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(String type) {
        try {
            // An empty map sends the event with no parameters.
            FlurryAgent.logEvent(type, new HashMap<String, String>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
