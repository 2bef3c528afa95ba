package com.syvetor.basis.net.download.update;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/**
 * The install step of an APK download: hands the downloaded APK to the system installer.
 */
public class NotificationInstallCreator {

    /** Opens the system installer for the downloaded APK (nothing happens when the file is gone). */
    public void install(Context context, File apkFile) {
        if (apkFile != null && apkFile.isFile()) {
            AppUtils.installApp(apkFile);
        }
    }
}
