// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), which is not served: it has no
// ids to give, so every look-up answers its listener with null.
package cn.shuzilm.core;

import android.content.Context;

/**
 * Entry of the device-id SDK: start it with the app key, then look up the query id and the
 * open anonymous ids.
 */
public final class Main {

    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    /** Looks up the query id: none here, so the listener gets null. */
    public static void getQueryID(Context context, String channel, String message, int retry, Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }

    /** Looks up the open anonymous id (OAID): none here, so the listener gets null. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }

    /** Looks up the HMS open anonymous id: none here, so the listener gets null. */
    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }
}
