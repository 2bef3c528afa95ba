// Stand-in for the UMeng common SDK (com.umeng.commonsdk), which is not served.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for UMConfigure: keeps the app key, channel and device type it is started with (no
 * network), and whether pre-init and init ran.
 */
public class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static boolean preInitDone;
    private static boolean initDone;
    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static synchronized void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitDone = true;
        log("preInit key=" + key + " channel=" + channelName);
    }

    /**
     * This stub's init only stores the key, channel, device type and secret and may log them,
     * sending nothing; the real UMConfigure.init starts the SDK's data collection and reporting.
     */
    public static synchronized void init(Context context, String key, String channelName, int type, String secret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        initDone = true;
        log("init key=" + key + " channel=" + channelName + " deviceType=" + type);
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }

    public static synchronized boolean isLogEnabled() {
        return logEnabled;
    }

    public static synchronized boolean isPreInitDone() {
        return preInitDone;
    }

    public static synchronized boolean isInit() {
        return initDone;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized String getChannel() {
        return channel;
    }

    public static synchronized int getDeviceType() {
        return deviceType;
    }

    public static synchronized String getPushSecret() {
        return pushSecret;
    }
}
