// Stand-in for the SDK instance of the AppLovin SDK (not served here).
package com.applovin.impl.sdk;

public class o {
}
