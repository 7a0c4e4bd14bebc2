// Stand-in for the SDK entry point of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk;

public class IronSource {
    public enum AD_UNIT { BANNER }
}
