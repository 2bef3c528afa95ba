package com.syvetor.basis.net.download.update;

import android.content.Context;

import java.io.File;

import unnamed.AppUtils4;

/**
 * The install step of an APK download: hands the downloaded APK to the system installer through
 * the app's own installer (AppUtils4.installApk).
 */
public class NotificationInstallCreator {

    /** Opens the system installer for the downloaded APK (nothing happens when the file is gone). */
    public void install(Context context, File apkFile) {
        if (apkFile != null && apkFile.isFile()) {
            AppUtils4.installApk(apkFile.getPath(), context);
        }
    }
}
