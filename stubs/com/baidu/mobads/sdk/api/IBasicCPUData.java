/** Stand-in for the Baidu ad SDK's IBasicCPUData (the SDK is not served): one item of the SDK's content (news) feed. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * One item of the content feed: a news or video item, an ad, or a hot topic. It reports its own
 * exposure and clicks.
 */
public interface IBasicCPUData {

    /** @return the kind of the item, e.g. news, video or ad */
    String getType();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    /** @return the video's url, empty for an item without a video */
    String getVUrl();

    String getThumbUrl();

    /** @return the video's length in seconds */
    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    String getHotTitle();

    String getHotImage();

    long getHotCount();

    /** @return true when a click downloads an app */
    boolean isDownloadApp();

    String getBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPackageName();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    /** Reports that the item was shown in the view. */
    void onImpression(View view);

    /** Reports a click on the item's view. */
    void handleClick(View view);
}
