// Stand-in for the banner auction manager of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class H {
    /** Receives the instance names waiting to be reported. */
    public static class Reports {
        public final List<String> received = new ArrayList<>();

        public void a(List<String> names) {
            received.addAll(names);
        }
    }

    /** Auction settings: d() is the least time between two auctions, in ms. */
    public static class Settings {
        public long minTimeBetweenAuctions;

        public long d() {
            return minTimeBetweenAuctions;
        }
    }

    /** Runs the auction step again once the wait is over. */
    public static class f extends TimerTask {
        private final H manager;

        public f(H manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            if (manager.auction != null) {
                manager.auction.run();
            }
        }
    }

    /** Takes the server-to-server results and goes on with the auction. */
    public static class e {
        private final H manager;
        private final HashMap<String, Object> bidders;
        private final StringBuilder trials;
        private final ArrayList<String> waterfall;

        public e(H manager, HashMap<String, Object> bidders, StringBuilder trials, ArrayList<String> waterfall) {
            this.manager = manager;
            this.bidders = bidders;
            this.trials = trials;
            this.waterfall = waterfall;
        }

        public void a(Map<String, Object> results) {
            bidders.putAll(results);
            manager.i(bidders, waterfall, trials);
        }
    }

    public final ArrayList<String> w = new ArrayList<>();
    public final Reports u = new Reports();
    public final Settings e_3 = new Settings();
    public long x;
    public int l;
    public final Map<String, J> m_3 = new LinkedHashMap<>();
    public Object h_3;
    public boolean A;
    public long B;
    public Object bannerLayout;
    /** The auction step H.f runs again. */
    public Runnable auction;
    public final List<Integer> events = new ArrayList<>();
    public HashMap<String, Object> auctionBidders;
    public ArrayList<String> auctionWaterfall;
    public String auctionTrials;

    /** Reports an event of the banner unit. */
    public void g(int eventId, Object[][] extra, int sessionDepth) {
        events.add(eventId);
    }

    public Object q() {
        return bannerLayout;
    }

    /** Starts the auction with the bidders' data and the waterfall. */
    public void i(HashMap<String, Object> bidders, ArrayList<String> waterfall, StringBuilder trials) {
        auctionBidders = bidders;
        auctionWaterfall = waterfall;
        auctionTrials = trials.toString();
    }
}
