// Stand-in for an ad unit shown by the mediation debugger of the AppLovin SDK (not served here).
package com.applovin.impl.mediation.debugger.b.a;

public class a {
}
