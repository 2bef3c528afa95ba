package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTAdSdk (the SDK is not served): init keeps the config,
 * start reports success on the main looper and keeps the "initialized" state; the ad manager it
 * hands out serves a plain ad (there is no ad server).
 */
public final class TTAdSdk {

    /** Result of {@link #start(Callback)}. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static volatile TTAdConfig config;
    private static volatile TTAdConfig updatedConfig;
    private static volatile boolean initialized;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    /** Keeps the settings given after init (beside the init config). */
    public static void updateAdConfig(TTAdConfig adConfig) {
        updatedConfig = adConfig;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
