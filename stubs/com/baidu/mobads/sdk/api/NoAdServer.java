/** Stand-in helper for the Baidu ad SDK (the SDK is not served): how the stand-in answers a request. */
package com.baidu.mobads.sdk.api;

import android.text.TextUtils;

import standin.ads.PlainAd;

/**
 * The stand-in SDK has no ad server: a request for an ad place id answers one plain ad
 * ({@link PlainAd}), a request without one this error. Both are reported on the main thread like the
 * SDK's own callbacks.
 */
final class NoAdServer {

    /** Stand-in error code of a request that found no ad. */
    static final int ERROR_CODE = -1;

    /** Stand-in error message of a request that found no ad. */
    static final String ERROR_MESSAGE = "no ad: the request has no ad place id";

    private NoAdServer() {
    }

    /** Answers a request on the main thread: the ad's callbacks for an ad place id, else the error's. */
    static void answer(String adPlaceId, Runnable onAd, Runnable onNoAd) {
        PlainAd.post(TextUtils.isEmpty(adPlaceId) ? onNoAd : onAd);
    }
}
