package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

/**
 * Utility helper to build the ad configs of a {@link RewardedVideoAdApi}.
 */
public final class RewardedVideoAdConfigs {
  /**
   * Each method only forwards to the API object; a null argument throws NullPointerException.
   */
  public static Ad.LoadConfigBuilder buildLoadConfig(RewardedVideoAdApi rewardedVideoAdApi) {
    return rewardedVideoAdApi.buildLoadAdConfig();
  }

  public static FullScreenAd.ShowConfigBuilder buildShowConfig(
      RewardedVideoAdApi rewardedVideoAdApi) {
    return rewardedVideoAdApi.buildShowAdConfig();
  }
}
