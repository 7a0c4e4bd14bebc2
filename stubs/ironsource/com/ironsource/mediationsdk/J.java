// Stand-in for a banner network adapter (a "smash") of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class J {
    public final Map<String, Object> d_3 = new HashMap<>();
    public final List<Integer> events = new ArrayList<>();
    private final String name;
    private final int instanceType;
    private final boolean bidder;
    private final Map<String, Object> biddingData;

    public J(String name, int instanceType, boolean bidder, Map<String, Object> biddingData) {
        this.name = name;
        this.instanceType = instanceType;
        this.bidder = bidder;
        this.biddingData = biddingData;
    }

    /** Whether this instance takes part in bidding. */
    public boolean h() {
        return bidder;
    }

    public String n() {
        return name;
    }

    public int l() {
        return instanceType;
    }

    /** The network's bidding data, or null when it has none. */
    public Map<String, Object> a(AdData adData) {
        return biddingData;
    }

    /** Reports an event of this instance. */
    public void a(int eventId, Object[][] extra) {
        events.add(eventId);
    }
}
