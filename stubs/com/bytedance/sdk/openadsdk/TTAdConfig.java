// Pangolin SDK stand-in: the SDK's start configuration, the app's id on the network.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    String mAppId;

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
