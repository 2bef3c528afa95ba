/** Stand-in for the Baidu ad SDK's SplashAd (the SDK is not served): a load answers a plain ad, shown in the container. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

import standin.ads.PlainAd;

/**
 * A splash ad of one ad unit. The stand-in has no ad server: {@link #load()} answers a plain ad
 * (loaded and cached), or {@link SplashInteractionListener#onAdFailed(String)} without an ad place id.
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

    public void load() {
        final SplashInteractionListener target = listener;
        NoAdServer.answer(adPlaceId, () -> {
            target.onADLoaded();
            target.onAdCacheSuccess();
        }, () -> target.onAdFailed(NoAdServer.ERROR_MESSAGE));
    }

    /** Shows the loaded ad in the container; its close box dismisses it. */
    public void show(ViewGroup container) {
        final SplashInteractionListener target = listener;
        container.addView(PlainAd.view(container.getContext(), target::onAdPresent, target::onAdClick, target::onAdDismissed));
    }

    /** @return the price level of the loaded ad; null, the stand-in has no price */
    public String getECPMLevel() {
        return null;
    }

    /** Tells the SDK the ad won the bidding at the price; the stand-in has no server to tell. */
    public void biddingSuccess(String price) {
    }

    /** Tells the SDK the ad lost the bidding; the stand-in has no server to tell. */
    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void destroy() {
        listener = null;
    }
}
