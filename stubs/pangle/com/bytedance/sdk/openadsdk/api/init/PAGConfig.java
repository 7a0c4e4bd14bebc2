// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGConfig of the Pangle SDK (not served): the
// settings PAGSdk.init starts with, made by its Builder.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Builder setters write into the single object that build returns, so a setter called after build
 * still changes that config; the three privacy ints start at -1.
 */
public class PAGConfig {
    public String appId;
    public int childDirected = -1;
    public int gdprConsent = -1;
    public int doNotSell = -1;

    public static class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            config.childDirected = childDirected;
            return this;
        }

        public Builder setGDPRConsent(int gdprConsent) {
            config.gdprConsent = gdprConsent;
            return this;
        }

        public Builder setDoNotSell(int doNotSell) {
            config.doNotSell = doNotSell;
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
