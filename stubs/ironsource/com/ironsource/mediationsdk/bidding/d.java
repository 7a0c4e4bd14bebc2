// Stand-in for the server-to-server auction of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.bidding;

import com.ironsource.mediationsdk.H;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class d {
    /** Gathers each entry's bidding data (entries without any are left out) and hands them on. */
    public void a(List<a> entries, H.e callback, long timeout, TimeUnit unit) {
        Map<String, Object> results = new HashMap<>();
        for (a entry : entries) {
            Map<String, Object> data = entry.adapter.a(entry.adData);
            if (data != null) {
                results.put(entry.name, data);
            }
        }
        callback.a(results);
    }
}
