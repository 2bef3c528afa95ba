/** Stand-in for the Baidu ad SDK's MobadsPermissionSettings (the SDK is not served): keeps which data the app lets the SDK read. */
package com.baidu.mobads.sdk.api;

/**
 * Which device data the SDK may read.
 */
public final class MobadsPermissionSettings {

    private static volatile boolean readDeviceId;
    private static volatile boolean storage;
    private static volatile boolean location;
    private static volatile boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
