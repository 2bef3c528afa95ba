package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd (the SDK is not served): a loaded full
 * screen video ad. The stand-in's is {@link PlainKsAd}.
 */
public interface KsFullScreenVideoAd {

    Map<String, Object> getMediaExtraInfo();

    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
