// Stand-in for the list adapter of the mediation debugger of the AppLovin SDK (not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class d {
    /** Told which item of which section was clicked. */
    public interface a {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a section, c item);
    }
}
