// Stand-in for com.google.android.gms.ads.query.QueryInfo of the Google Mobile Ads SDK: the signal
// string a query-based ad request carries. Only the member the app reads.
package com.google.android.gms.ads.query;

import androidx.annotation.NonNull;

public class QueryInfo {

    private final String query;

    public QueryInfo(@NonNull String query) {
        this.query = query;
    }

    @NonNull
    public String getQuery() {
        return query;
    }
}
