/** Stand-in helper for the Baidu ad SDK (the SDK is not served): the error every load of the stand-in reports. */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in SDK has no ad server to reach, so every load ends with this no-fill error, reported
 * on the main thread like the SDK's own callbacks.
 */
final class NoAdServer {

    /** Stand-in error code of a load that found no ad. */
    static final int ERROR_CODE = -1;

    /** Stand-in error message of a load that found no ad. */
    static final String ERROR_MESSAGE = "no ad: the ad SDK is a stand-in without an ad server";

    private NoAdServer() {
    }

    /** Posts a listener call to the main looper. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
