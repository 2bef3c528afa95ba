/** Stand-in for the Baidu ad SDK's FullScreenVideoAd (the SDK is not served): a load finds no ad and reports onAdFailed. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

/**
 * A full screen video ad of one ad unit. The stand-in has no ad server: {@link #load()} reports
 * {@link FullScreenVideoAdListener#onAdFailed(String)} on the main thread, and nothing is ever shown.
 */
public class FullScreenVideoAd {

    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final boolean useSurfaceView;
    private RequestParameters parameters;
    private String appSid;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /** Requests an ad; without an ad server the listener gets onAdFailed. */
    public void load() {
        final FullScreenVideoAdListener target = listener;
        if (target != null) {
            NoAdServer.post(() -> target.onAdFailed(NoAdServer.ERROR_MESSAGE));
        }
    }

    /** Shows the loaded ad; there is never one loaded. */
    public void show() {
    }

    /** @return the price level of the loaded ad; null, as none is ever loaded */
    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    /** Receives the load, show and play events of a full screen video ad. */
    public interface FullScreenVideoAdListener {

        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();
    }
}
