package unnamed;

import android.app.Application;

import java.util.Map;

/**
 * An analytics back-end: started once with the application, then sent events.
 */
public interface AnalyticsSink {
    void init(Application application);

    void logEvent(String type, Map<String, String> params);

    void logEventWithInfo(String type, String msg);

    void send(String type);
}
