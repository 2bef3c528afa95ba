/** Stand-in for the Baidu ad SDK's SplashAd (the SDK is not served): a load finds no ad and reports onAdFailed. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * A splash ad of one ad unit. The stand-in has no ad server: {@link #load()} reports
 * {@link SplashInteractionListener#onAdFailed(String)} on the main thread, and nothing is ever shown.
 */
public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private SplashInteractionListener listener;
    private String appSid;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /** Requests an ad; without an ad server the listener gets onAdFailed. */
    public void load() {
        final SplashInteractionListener target = listener;
        if (target != null) {
            NoAdServer.post(() -> target.onAdFailed(NoAdServer.ERROR_MESSAGE));
        }
    }

    /** Shows the loaded ad in the container; there is never one loaded. */
    public void show(ViewGroup container) {
    }

    /** @return the price level of the loaded ad; null, as none is ever loaded */
    public String getECPMLevel() {
        return null;
    }

    /** Tells the SDK the ad won the bidding at the price; nothing to report without an ad. */
    public void biddingSuccess(String price) {
    }

    /** Tells the SDK the ad lost the bidding; nothing to report without an ad. */
    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void destroy() {
        listener = null;
    }
}
