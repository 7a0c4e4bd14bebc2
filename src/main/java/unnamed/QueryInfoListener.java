/*
 * Gathers the query info for one ad unit into result, then signals the callback; a reader should
 * take the values from result once onComplete runs.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Collects the query info generated for one ad unit and tells its callback when done.
 */
public class QueryInfoListener {
    public interface CompletionCallback {
        void onComplete();
    }

    public static final class Result {
        public String adUnitId;
        public String query;
        public QueryInfo queryInfo;
        public String error;
    }

    public final Result result = new Result();
    public final CompletionCallback callback;

    public QueryInfoListener(CompletionCallback callback) {
        this.callback = callback;
    }

    public void onQueryInfo(String adUnitId, String query, QueryInfo queryInfo) {
        result.adUnitId = adUnitId;
        result.query = query;
        result.queryInfo = queryInfo;
        // Called only after the ad unit id, query and QueryInfo are stored, so onComplete can read
        // them from result.
        callback.onComplete();
    }
}
