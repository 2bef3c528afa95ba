/*
 * Builds the debug panel's "App information" model: a chain of InfoItems, each a label with a
 * lambda that yields its text from the app utilities, channel reader, device info and debug
 * settings, returned to the caller without being opened.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.InfoItem;

import unnamed.AppUtils;
import unnamed.ChannelReader2;
import unnamed.DebugSettings;
import unnamed.DeviceInfo;
import unnamed.DeviceInfo2;
import unnamed.DeviceInfoCollector;

/**
 * Debug-panel section with the app's and the device's information: package, version, channel,
 * device ids, hardware, system and the debug switch.
 */
public class InformationDisplay {

    /**
     * The lambdas capture the application context and the package name read here, so the version
     * lookups query this app's own package; the Activity goes only to newDebugModel.
     */
    public static DebugModel getDebugModel(Activity activity) {
        final Context app = activity.getApplicationContext();
        final String packageName = app.getPackageName();
        // Numeric and boolean values pass through String.valueOf so that each item yields text.
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(new InfoItem("Package", () -> packageName))
                .appendItem(new InfoItem("Version name", () -> AppUtils.getVersionName(app, packageName)))
                .appendItem(new InfoItem("Version code", () -> String.valueOf(AppUtils.getVersionCode(app, packageName))))
                .appendItem(new InfoItem("Channel", () -> ChannelReader2.getChannelId(app)))
                .appendItem(new InfoItem("Android ID", () -> DeviceInfo2.getAndroidId(app)))
                .appendItem(new InfoItem("OAID", () -> DeviceInfoCollector.getOaidOrDefault(true)))
                .appendItem(new InfoItem("Device", DeviceInfo::getHardwareInfo))
                .appendItem(new InfoItem("System", DeviceInfo::getSystemInfo))
                .appendItem(new InfoItem("Debug mode", () -> String.valueOf(DebugSettings.getInstance().isDebugEnabled())));
    }
}
