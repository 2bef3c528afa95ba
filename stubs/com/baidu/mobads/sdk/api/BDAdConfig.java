/** Stand-in for the Baidu ad SDK's BDAdConfig (the SDK is not served): keeps the app's settings and marks the SDK initialized. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * The SDK's start settings; {@link #init()} starts the SDK.
 */
public class BDAdConfig {

    private static volatile boolean initialized;

    private final Context context;
    private final String appName;
    private final String appsid;

    private BDAdConfig(Context context, String appName, String appsid) {
        this.context = context;
        this.appName = appName;
        this.appsid = appsid;
    }

    /** Starts the SDK; the stand-in only records that it was started. */
    public void init() {
        initialized = true;
    }

    /** @return true once {@link #init()} ran */
    public static boolean isInitialized() {
        return initialized;
    }

    /** Builds the settings. */
    public static class Builder {

        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appName, appsid);
        }
    }
}
