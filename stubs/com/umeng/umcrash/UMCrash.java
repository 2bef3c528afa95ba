// Stand-in for the UMeng APM crash SDK (com.umeng.umcrash), which is not served.
package com.umeng.umcrash;

/**
 * Stand-in for UMCrash: keeps the app version it is given and the registered callback; uploads
 * nothing. {@link #collectCallbackInfo()} gives what a crash report would carry from the callback.
 */
public class UMCrash {

    private static String appVersion;
    private static String appSubVersion;
    private static String appBuildId;
    private static UMCrashCallback callback;

    public static synchronized void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version;
        appSubVersion = subVersion;
        appBuildId = buildId;
    }

    public static synchronized void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }

    /** The registered callback's text, or null when none is registered. */
    public static String collectCallbackInfo() {
        UMCrashCallback current;
        synchronized (UMCrash.class) {
            current = callback;
        }
        return current == null ? null : current.onCallback();
    }

    public static synchronized String getAppVersion() {
        return appVersion;
    }

    public static synchronized String getAppSubVersion() {
        return appSubVersion;
    }

    public static synchronized String getAppBuildId() {
        return appBuildId;
    }
}
