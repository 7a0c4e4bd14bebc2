/*
 * Bridges ad query-info generation for one ad unit to a QueryInfoListener. On success it forwards
 * the unit id, the query string and the QueryInfo. On failure it stores the error text on the
 * listener's result and signals completion.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class AdQueryCallback extends QueryInfoGenerationCallback {
        public String adUnitId;
        public QueryInfoListener listener;

        public AdQueryCallback(String adUnitId, QueryInfoListener listener) {
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onSuccess(QueryInfo queryInfo) {
            String query = queryInfo.getQuery();
            listener.onQueryInfo(adUnitId, query, queryInfo);
        }

        @Override
        public void onFailure(String error) {
            listener.result.error = error;
            listener.callback.onComplete();
        }
    }
