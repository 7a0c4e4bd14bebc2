// Stand-in for com.facebook.ads.FullScreenAd of Meta Audience Network (not served): the show-config
// builder type the app names.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    interface ShowAdConfig {
    }

    interface ShowConfigBuilder {
        ShowAdConfig build();
    }
}
