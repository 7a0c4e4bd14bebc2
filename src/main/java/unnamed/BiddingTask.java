/*
 * Runs one banner auction round for the manager: it first hands the pending manager.w entries to
 * manager.u.a, then either schedules an H.f task if the wait time has not elapsed or sorts the
 * manager's adapters into bidders and waterfall entries. Bidders either give their bidding data
 * directly or, when manager.A is set, go to a server-to-server auction whose H.e callback receives
 * the collected data; otherwise manager.i gets it straight away. All three collections and the
 * auctionTrials text are built here and passed on by reference.
 */
package unnamed;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.H;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.J;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class BiddingTask implements Runnable {

    public H manager;

    public BiddingTask(H manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (!manager.w.isEmpty()) {
            manager.u.a(manager.w);
            manager.w.clear();
        }
        // postpone the auction while the waiting time has not passed yet
        long timeToWaitBeforeAuction = manager.e_3.d() - (new Date().getTime() - manager.x);
        if (timeToWaitBeforeAuction > 0) {
            final String message = "waiting before auction - timeToWaitBeforeAuction = " + timeToWaitBeforeAuction;
            IronLog.INTERNAL.verbose(message);
            // A new Timer is created per postponement and run returns, so no adapter is touched in
            // this call.
            new Timer().schedule(new H.f(manager), timeToWaitBeforeAuction);
            return;
        }


        manager.g(3500,null,manager.l);

        HashMap<String, Object> biddersDataAdapters = new HashMap<>();
        ArrayList<String> biddersWaterfall = new ArrayList<>();
        StringBuilder auctionTrials = new StringBuilder();
        ArrayList<com.ironsource.mediationsdk.bidding.a> smashesForServerToServerAuction = new ArrayList<>();
        // When j.b returns true no adapter is visited, so all collections stay empty and the
        // branches below run with nothing to bid.
        if (!com.ironsource.mediationsdk.utils.j.b(ContextProvider.getInstance().getApplicationContext(), manager.q())) {
            // run through all smashes: gather bidding data or collect waterfall entries
            for (J adapter : manager.m_3.values()) {
                AdData adData = IronSourceUtils.createAdDataForNetworkAdapter(adapter.d_3, IronSource.AD_UNIT.BANNER, null, manager.h_3);
                if (adapter.h()) {
                    final String adapterName = adapter.n();
                    if (manager.A) {
                        // In server-to-server mode bidding data is not fetched here and no
                        // auctionTrials entry is appended.
                        smashesForServerToServerAuction.add(new com.ironsource.mediationsdk.bidding.a(adapter.l(), adapterName, adData, adapter, null,
                                null));
                    } else {
                        final Map<String, Object> biddingData = adapter.a(adData);
                        if (biddingData != null) {
                            biddersDataAdapters.put(adapterName, biddingData);
                            auctionTrials.append(adapter.l()).append(adapter.n()).append(",");
                        } else {
                            // Adapters without data are reported with 83041 and left out of every
                            // collection.
                            adapter.a(83041,
                                    new Object[][]{{"reason", "Missing bidding data"}});
                        }
                    }
                } else if (!adapter.h()) {
                    biddersWaterfall.add(adapter.n());
                    auctionTrials.append(adapter.l()).append(adapter.n()).append(",");
                }
            }
        }
        if (manager.A) {
            if (smashesForServerToServerAuction.isEmpty()) {
                manager.i(biddersDataAdapters, biddersWaterfall, auctionTrials);
            } else {
                // run the server to server auction; its callback continues with the collected data
                com.ironsource.mediationsdk.bidding.d serverToServerAuction = new com.ironsource.mediationsdk.bidding.d();
                H.e auctionCallback = new H.e(manager, biddersDataAdapters, auctionTrials, biddersWaterfall);
                manager.g(3520, null, manager.l);
                serverToServerAuction.a(smashesForServerToServerAuction, auctionCallback, manager.B, TimeUnit.MILLISECONDS);
            }
        } else {
            manager.i(biddersDataAdapters, biddersWaterfall, auctionTrials);
        }
    }
}
