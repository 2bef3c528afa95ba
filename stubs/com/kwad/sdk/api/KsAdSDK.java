package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK's entry point KsAdSDK (the SDK is not served): init keeps the
 * "initialized" state and the config; the load manager it hands out serves a plain ad.
 */
public final class KsAdSDK {

    private static volatile boolean initialized;
    private static volatile SdkConfig config;
    private static volatile boolean personalRecommend = true;
    private static volatile KsLoadManager loadManager;

    private KsAdSDK() {
    }

    /** Keeps the config and marks the SDK initialized. */
    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (loadManager == null) {
            loadManager = new StandInLoadManager();
        }
        initialized = true;
        return true;
    }

    /** @return the load manager, null while the SDK is not initialized */
    public static KsLoadManager getLoadManager() {
        return initialized ? loadManager : null;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
