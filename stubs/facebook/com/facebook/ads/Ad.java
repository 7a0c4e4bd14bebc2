// Stand-in for com.facebook.ads.Ad of Meta Audience Network (not served): only the load-config types
// the app names. A load config holds the bid payload the ad loads with, if any.
package com.facebook.ads;

public interface Ad {
    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
        LoadAdConfig build();

        LoadConfigBuilder withBid(String bidPayload);
    }
}
