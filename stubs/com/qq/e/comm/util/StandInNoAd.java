/** Stand-in helper for the Tencent (GDT) ad SDK (the SDK is not served): the no-fill every load of the stand-in reports. */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in SDK has no ad server to reach, so every load ends with this no-fill error, reported
 * on the main thread like the SDK's own callbacks.
 */
public final class StandInNoAd {

    /** Stand-in error code of a load that found no ad. */
    public static final int ERROR_CODE = 5004;

    /** Stand-in error message of a load that found no ad. */
    public static final String ERROR_MESSAGE = "no ad: the ad SDK is a stand-in without an ad server";

    private StandInNoAd() {
    }

    /** @return the no-fill error of the stand-in */
    public static AdError error() {
        return new AdError(ERROR_CODE, ERROR_MESSAGE);
    }

    /** Posts a listener call to the main looper. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
