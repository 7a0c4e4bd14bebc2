// Stand-in for a list section of the mediation debugger of the AppLovin SDK (not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class a {
}
