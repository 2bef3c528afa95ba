/** Stand-in for the Tencent (GDT) ad SDK's GDTAdSdk (the SDK is not served): init succeeds and is remembered. */
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public final class GDTAdSdk {

    private static volatile boolean initialized;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** The SDK's manager; the stand-in has no server, so it hands out no buyer id. */
    public static final class GDTAdManager {

        GDTAdManager() {
        }

        /** @return the buyer id for server-side bidding: null, the stand-in has none */
        public String getBuyerId(Map<String, Object> params) {
            return null;
        }

        /**
         * Shows the dialog for an app the SDK downloaded but that is not installed/opened yet.
         * @return 0: no such app, no dialog (always, the stand-in downloads nothing); 1: install dialog shown; 2: open dialog shown
         */
        public int showOpenOrInstallAppDialog(com.qq.e.ads.dfa.GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
