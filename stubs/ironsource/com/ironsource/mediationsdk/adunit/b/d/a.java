// Stand-in for the ironSource SDK's ad-unit state (not served): the load state and load mode.
package com.ironsource.mediationsdk.adunit.b.d;

public final class a {
    public final int state;
    public final int loadMode;

    public a(int state, int loadMode) {
        this.state = state;
        this.loadMode = loadMode;
    }
}
