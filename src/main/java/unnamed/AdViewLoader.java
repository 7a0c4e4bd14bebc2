/*
 * Static wrappers over the ad view load-config builder: one builds the load config, and the other
 * sets a bid string and returns the builder. Both carry benchmark limits that warn at 1 ms and
 * fail at 5 ms.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.bench.Benchmark;

public final class AdViewLoader {
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig loadAdConfig(final AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder) {
        return adViewLoadConfigBuilder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder withBidConfig(final AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder, final String s) {
        return adViewLoadConfigBuilder.withBid(s);
    }
}
