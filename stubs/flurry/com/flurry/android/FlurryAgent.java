// Stand-in for the Flurry Analytics SDK's FlurryAgent (com.flurry.android:analytics, not served).
// It sends nothing: once built with an API key, each event is written to the Android log under
// the tag "FlurryAgent" when logging is on; before that, events are dropped as the SDK does.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static volatile boolean started;
    private static volatile boolean logEnabled;

    private FlurryAgent() {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (!started) {
            return;
        }
        if (logEnabled) {
            Log.i(TAG, "Logged event: " + eventId + " " + parameters);
        }
    }

    public static final class Builder {
        private boolean captureUncaughtExceptions;
        private boolean log;
        private boolean reportLocation;

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            this.captureUncaughtExceptions = capture;
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            this.log = enabled;
            return this;
        }

        public Builder withReportLocation(boolean report) {
            this.reportLocation = report;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (context == null || apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("API key not specified");
            }
            logEnabled = log;
            started = true;
            if (log) {
                Log.i(TAG, "Session started (crash capture " + captureUncaughtExceptions + ", location " + reportLocation + ")");
            }
        }
    }
}
