/** Stand-in for the Baidu ad SDK's ExpressInterstitialAd (the SDK is not served): a load finds no ad and reports onNoAd. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/**
 * An interstitial ad of one ad unit. The stand-in has no ad server: {@link #load()} reports
 * {@link ExpressInterstitialListener#onNoAd(int, String)} on the main thread; it is never ready.
 */
public class ExpressInterstitialAd {

    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;
    private String appSid;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /** Requests an ad; without an ad server the listener gets onNoAd. */
    public void load() {
        final ExpressInterstitialListener target = listener;
        if (target != null) {
            NoAdServer.post(() -> target.onNoAd(NoAdServer.ERROR_CODE, NoAdServer.ERROR_MESSAGE));
        }
    }

    /** @return true when an ad is loaded; never */
    public boolean isReady() {
        return false;
    }

    /** Shows the loaded ad; there is never one loaded. */
    public void show(Activity activity) {
    }

    /** @return the price level of the loaded ad; null, as none is ever loaded */
    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
