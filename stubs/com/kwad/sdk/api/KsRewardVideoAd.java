package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (the SDK is not served): a loaded reward video
 * ad. The stand-in's is {@link PlainKsAd}.
 */
public interface KsRewardVideoAd {

    Map<String, Object> getMediaExtraInfo();

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
