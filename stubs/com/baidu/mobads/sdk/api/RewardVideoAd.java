/** Stand-in for the Baidu ad SDK's RewardVideoAd (the SDK is not served): a load finds no ad and reports onAdFailed. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

/**
 * A reward video ad of one ad unit. The stand-in has no ad server: {@link #load()} reports
 * {@link RewardVideoAdListener#onAdFailed(String)} on the main thread, and nothing is ever shown.
 */
public class RewardVideoAd {

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final boolean useSurfaceView;
    private RequestParameters parameters;
    private String appSid;
    private int downloadAppConfirmPolicy;
    private String userId;
    private String extraInfo;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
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

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    /** The user id handed to the reward verification. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The extra data handed to the reward verification. */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Requests an ad; without an ad server the listener gets onAdFailed. */
    public void load() {
        final RewardVideoAdListener target = listener;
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

    /** Receives the load, show, play and reward events of a reward video ad. */
    public interface RewardVideoAdListener {

        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onRewardVerify(boolean rewardVerified);
    }
}
