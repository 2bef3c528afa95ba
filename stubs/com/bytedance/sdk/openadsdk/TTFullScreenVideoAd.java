package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTFullScreenVideoAd (the SDK is not served): a loaded full
 * screen video ad.
 */
public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene);
}
