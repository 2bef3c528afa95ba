package com.talratra.guang.adsource.gdtsource.apk;

/** The states of a GDT-downloaded app that the SDK's open/install dialog reports. */
public class GdtApkType {

    /** No app waiting; an app to install; an installed app to open. */
    public enum Type {
        NO_APP,
        INSTALL,
        OPEN
    }
}
