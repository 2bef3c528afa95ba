/** Stand-in helper for the Tencent (GDT) ad SDK (the SDK is not served): the error a request without a position id answers. */
package com.qq.e.comm.util;

import android.text.TextUtils;

import standin.ads.PlainAd;

/**
 * The stand-in SDK answers a request for a position id with one plain ad ({@link PlainAd}); a request
 * without one ends with this error. Both are reported on the main thread like the SDK's own callbacks.
 */
public final class StandInNoAd {

    /** Stand-in error code of a request that found no ad. */
    public static final int ERROR_CODE = 5004;

    /** Stand-in error message of a request that found no ad. */
    public static final String ERROR_MESSAGE = "no ad: the request has no position id";

    private StandInNoAd() {
    }

    /** @return the error of a request without a position id */
    public static AdError error() {
        return new AdError(ERROR_CODE, ERROR_MESSAGE);
    }

    /** Answers a request on the main thread: the ad's callbacks for a position id, else the error's. */
    public static void answer(String posId, Runnable onAd, Runnable onNoAd) {
        PlainAd.post(TextUtils.isEmpty(posId) ? onNoAd : onAd);
    }
}
