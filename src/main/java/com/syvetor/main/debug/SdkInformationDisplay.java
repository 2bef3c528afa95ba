/*
 * Builds an "SDK information" debug model whose items each fetch SdkConfig2 through sdk() when
 * their lambda runs, then opens DebugToolsActivity on a list holding just that model.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.DebugToolsActivity;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.InfoItem;

import java.util.Collections;

import unnamed.ModuleRegistry;
import unnamed.SdkConfig2;

/**
 * Opens a debug-panel screen with the ad SDK's information, as the SdkConfig2 service reports it.
 */
public class SdkInformationDisplay {

    public static void showSdkInformation(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, "SDK information")
                .appendItem(new InfoItem("SDK version code", () -> String.valueOf(sdk().getSDKVersionCode())))
                .appendItem(new InfoItem("Version name", () -> sdk().getVersionName()))
                .appendItem(new InfoItem("App version code", () -> String.valueOf(sdk().getAppVersionCode())))
                .appendItem(new InfoItem("Channel", () -> sdk().getChannel()))
                .appendItem(new InfoItem("App id", () -> sdk().getAppId()))
                .appendItem(new InfoItem("Process", () -> sdk().getProcessName()))
                .appendItem(new InfoItem("Debug", () -> String.valueOf(sdk().isDebug())));
        // singletonList gives an immutable list of this one model.
        DebugToolsActivity.open(activity, Collections.singletonList(model));
    }

    /**
     * Looks SdkConfig2 up in ModuleRegistry anew on every call; when it is not registered this
     * throws IllegalStateException with a clear message, so a missing registration shows up as
     * that rather than as a NullPointerException inside an item's lambda.
     */
    private static SdkConfig2 sdk() {
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        if (config == null) {
            throw new IllegalStateException("SdkConfig2 is not registered");
        }
        return config;
    }
}
