// Stand-in for the SDK utilities of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.HashMap;
import java.util.Map;

public class IronSourceUtils {
    /** The network's settings, the ad unit and the extra value, as the adapter's configuration. */
    public static AdData createAdDataForNetworkAdapter(Map<String, Object> networkSettings, IronSource.AD_UNIT adUnit,
            String serverData, Object extra) {
        Map<String, Object> configuration = new HashMap<>(networkSettings);
        configuration.put("adUnit", adUnit.name());
        if (extra != null) {
            configuration.put("extra", extra);
        }
        return new AdData(serverData, configuration);
    }
}
