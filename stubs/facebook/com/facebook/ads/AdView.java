// Stand-in for com.facebook.ads.AdView of Meta Audience Network (not served): only its load-config
// builder, which keeps the bid payload it is given.
package com.facebook.ads;

public class AdView {
    public static class AdViewLoadConfigBuilder implements Ad.LoadConfigBuilder {
        public String bidPayload;

        @Override
        public Ad.LoadAdConfig build() {
            final String bid = bidPayload;
            return new Ad.LoadAdConfig() {
                @Override
                public String toString() {
                    return "LoadAdConfig{bid=" + bid + "}";
                }
            };
        }

        @Override
        public AdViewLoadConfigBuilder withBid(String bidPayload) {
            this.bidPayload = bidPayload;
            return this;
        }
    }
}
