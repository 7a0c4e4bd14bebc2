// Stand-in for the data handed to a network adapter of the ironSource mediation SDK (not served here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData {
    private final String serverData;
    private final Map<String, Object> configuration;

    public AdData(String serverData, Map<String, Object> configuration) {
        this.serverData = serverData;
        this.configuration = configuration;
    }

    public String getServerData() {
        return serverData;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }
}
