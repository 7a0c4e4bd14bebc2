// Stand-in for com.facebook.ads.internal.api.RewardedVideoAdApi of Meta Audience Network (not
// served): the two config builders the app asks it for.
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public interface RewardedVideoAdApi {
    Ad.LoadConfigBuilder buildLoadAdConfig();

    FullScreenAd.ShowConfigBuilder buildShowAdConfig();
}
