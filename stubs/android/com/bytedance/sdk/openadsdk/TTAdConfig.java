// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk;

/**
 * 初始化配置；不连任何服务，所以什么也不记
 */
public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
