package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's SdkConfig (the SDK is not served): keeps what the builder set.
 */
public final class SdkConfig {

    private final String appId;
    private final String appName;
    private final String appKey;
    private final String appWebKey;
    private final boolean showNotification;
    private final boolean enableDebug;
    private final KsCustomController ksCustomController;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.appKey = builder.appKey;
        this.appWebKey = builder.appWebKey;
        this.showNotification = builder.showNotification;
        this.enableDebug = builder.enableDebug;
        this.ksCustomController = builder.customController;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean showNotification;
        private boolean enableDebug;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            this.enableDebug = debug;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
