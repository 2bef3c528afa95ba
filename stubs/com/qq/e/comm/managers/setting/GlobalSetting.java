/** Stand-in for the Tencent (GDT) ad SDK's GlobalSetting (the SDK is not served): keeps the settings made. */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private static volatile boolean enableCollectAppInstallStatus = true;
    private static volatile boolean agreePrivacyStrategy;

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static boolean isEnableCollectAppInstallStatus() {
        return enableCollectAppInstallStatus;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }
}
