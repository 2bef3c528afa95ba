/** Stand-in for the Baidu ad SDK's BaiduNativeManager (the SDK is not served): a load answers one plain ad (PlainBaiduAd). */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Loads the native (feed) and template ads of one ad unit. The stand-in has no ad server: a load
 * answers one plain ad through {@code onNativeLoad}, or {@code onNoAd} without an ad place id.
 */
public class BaiduNativeManager {

    private final Context context;
    private final String adPlaceId;
    private final boolean cacheVideo;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.cacheVideo = cacheVideo;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        NoAdServer.answer(adPlaceId, () -> listener.onNativeLoad(Collections.singletonList(new PlainBaiduAd(context))),
                () -> listener.onNoAd(NoAdServer.ERROR_CODE, NoAdServer.ERROR_MESSAGE));
    }

    /** Requests template ads; the ad is rendered by {@link ExpressResponse#render()}. */
    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        NoAdServer.answer(adPlaceId, () -> listener.onNativeLoad(Collections.singletonList(new PlainBaiduAd(context))),
                () -> listener.onNoAd(NoAdServer.ERROR_CODE, NoAdServer.ERROR_MESSAGE));
    }

    /** Receives the result of {@link #loadFeedAd}. */
    public interface FeedAdListener {

        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** Receives the result of {@link #loadExpressAd}. */
    public interface ExpressAdListener {

        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
