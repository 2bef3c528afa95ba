/** Stand-in for the Baidu ad SDK's ExpressInterstitialAd (the SDK is not served): a load answers a plain ad, shown on the plain ad screen. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import standin.ads.PlainAdScreen;

/**
 * An interstitial ad of one ad unit. The stand-in has no ad server: {@link #load()} answers a plain ad
 * (loaded, cached and its video downloaded), or {@link ExpressInterstitialListener#onNoAd(int, String)}
 * without an ad place id.
 */
public class ExpressInterstitialAd {

    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;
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

    public void load() {
        final ExpressInterstitialListener target = listener;
        NoAdServer.answer(adPlaceId, () -> {
            ready = true;
            target.onADLoaded();
            target.onAdCacheSuccess();
            target.onVideoDownloadSuccess();
        }, () -> target.onNoAd(NoAdServer.ERROR_CODE, NoAdServer.ERROR_MESSAGE));
    }

    /** @return true once an ad is loaded */
    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad on the plain ad screen. */
    public void show(Activity activity) {
        final ExpressInterstitialListener target = listener;
        PlainAdScreen.open(activity, target::onADExposed, target::onAdClick, target::onAdClose);
    }

    /** @return the price level of the loaded ad; null, the stand-in has no price */
    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
