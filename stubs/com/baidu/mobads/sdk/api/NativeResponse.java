/** Stand-in for the Baidu ad SDK's NativeResponse (the SDK is not served): the data of one loaded native ad. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * One native (feed) ad the SDK loaded: its texts and images, and the calls that report its
 * exposure, clicks and bidding result.
 */
public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getBrandName();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    /** @return how a click acts, 2 for an app download */
    int getAdActionType();

    int getStyleType();

    String getVideoUrl();

    /** @return the video's length in seconds, 0 without a video */
    int getDuration();

    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason, HashMap<String, Object> info);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    /** Receives the exposure and click events of a registered native ad. */
    interface AdInteractionListener {

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
