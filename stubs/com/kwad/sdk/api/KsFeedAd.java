package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the Kuaishou ad SDK's KsFeedAd (the SDK is not served): a loaded template feed ad.
 * The stand-in's is {@link PlainKsAd}.
 */
public interface KsFeedAd {

    Map<String, Object> getMediaExtraInfo();

    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoSoundEnable(boolean enable);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
