/** Stand-in for the Baidu ad SDK's RewardVideoAd (the SDK is not served): a load answers a plain ad, shown on the plain ad screen. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

import standin.ads.PlainAdScreen;

/**
 * A reward video ad of one ad unit. The stand-in has no ad server: {@link #load()} answers a plain ad
 * (loaded and its video downloaded), or {@link RewardVideoAdListener#onAdFailed(String)} without an ad place id.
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

    public void load() {
        final RewardVideoAdListener target = listener;
        NoAdServer.answer(adPlaceId, () -> {
            target.onAdLoaded();
            target.onVideoDownloadSuccess();
        }, () -> target.onAdFailed(NoAdServer.ERROR_MESSAGE));
    }

    /** Shows the loaded ad on the plain ad screen; closing it reports the whole video played. */
    public void show() {
        final RewardVideoAdListener target = listener;
        PlainAdScreen.open(context, target::onAdShow, target::onAdClick, () -> target.onAdClose(1f));
    }

    /** @return the price level of the loaded ad; null, the stand-in has no price */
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
