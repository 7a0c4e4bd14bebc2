// Stand-in for one entry of a server-to-server auction of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.bidding;

import com.ironsource.mediationsdk.J;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public class a {
    public final int instanceType;
    public final String name;
    public final AdData adData;
    public final J adapter;

    public a(int instanceType, String name, AdData adData, J adapter, Object extra1, Object extra2) {
        this.instanceType = instanceType;
        this.name = name;
        this.adData = adData;
        this.adapter = adapter;
    }
}
