/*
 * Loads one Baidu feed ad for a configured position through BaiduNativeManager and shows it later
 * through a BaseNativeAd wrapper. loadAd keeps the first returned NativeResponse, records its eCPM
 * when the status check passes, builds a video or plain feed shower by style type, and then tells
 * the listener the ad is loaded. showAd must follow a successful load, because nativeResponse and
 * feedAdShower stay null until onNativeLoad sets them. Bidding results go back to the SDK: a loss
 * is reported from notifyBiddingFailed, and a win is reported when the ad is first shown. The
 * static accessors let the anonymous listeners reach private state and the base-class members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告实现
 */
public class BaiduFeedAd extends AbstractAdLoader {
    /**
     * Created once in the constructor for positionId; each loadAd call reuses it.
     */
    private BaiduNativeManager nativeManager;
    /**
     * The first response of the latest successful load, or null before any load succeeds; bidding
     * reports and fetchRawAdObject read it.
     */
    private NativeResponse nativeResponse;
    /**
     * The wrapper that showAd renders; onNativeLoad sets it through either setFeedAdShower or
     * setVideoAdShower, which assign the same field.
     */
    private BaseNativeAd feedAdShower;

    public BaiduFeedAd(
            Context context,
            BaseFeature feature,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener callback,
            ViewStateHolder viewStateHolder, String thirdPositionId
    ) {
        super(context, feature, positionConfigItem, callback, viewStateHolder, thirdPositionId);
        // positionId comes from the superclass constructor, so the manager has to be built after
        // super returns.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * The static helpers below each read or write one field, or forward one call, on the given
     * instance; several pairs differ only in name and behave the same.
     */
    public static String getCodeId(BaiduFeedAd feedAd) {
        return feedAd.positionId;
    }

    /**
     * setNoAdReason, setEmptyResultReason and setFailReason all forward to reportFailure, so the
     * failure paths differ only in the reason text.
     */
    public static void setNoAdReason(BaiduFeedAd feedAd, String reason) {
        feedAd.reportFailure(reason);
    }

    public static String getTagOnNativeLoad(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static Context getContext(BaiduFeedAd feedAd) {
        return feedAd.context;
    }

    public static String getTagOnFeedLoad(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static void setEmptyResultReason(BaiduFeedAd feedAd, String reason) {
        feedAd.reportFailure(reason);
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd feedAd) {
        return feedAd.nativeResponse;
    }

    public static String getTagOnVideoLoad(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static String getTagOnBidSuccess(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static String getTagOnLpClosed(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static void setFailReason(BaiduFeedAd feedAd, String reason) {
        feedAd.reportFailure(reason);
    }

    public static BaseNativeAd setFeedAdShower(BaiduFeedAd feedAd, BaseNativeAd shower) {
        feedAd.feedAdShower = shower;
        return shower;
    }

    public static AdListener getCallbackOnLoaded(BaiduFeedAd feedAd) {
        return feedAd.adListener;
    }

    public static String getTagOnVideoSuccess(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static void notifyNoAd(BaiduFeedAd feedAd) {
        feedAd.notifyLoadFailed();
    }

    public static void notifyEmptyResult(BaiduFeedAd feedAd) {
        feedAd.notifyLoadFailed();
    }

    public static void setEcpm(BaiduFeedAd feedAd, Double ecpm) {
        feedAd.setEcpm(ecpm);
    }

    public static String getTagOnNoAd(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd feedAd, NativeResponse response) {
        feedAd.nativeResponse = response;
        return response;
    }

    public static AdListener getCallbackIfSet(BaiduFeedAd feedAd) {
        return feedAd.adListener;
    }

    public static AdListener getCallbackForVideo(BaiduFeedAd feedAd) {
        return feedAd.adListener;
    }

    public static void notifyLoadFailed(BaiduFeedAd feedAd) {
        feedAd.notifyLoadFailed();
    }

    public static String getTagOnVideoFail(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    public static BaseNativeAd setVideoAdShower(BaiduFeedAd feedAd, BaseNativeAd shower) {
        feedAd.feedAdShower = shower;
        return shower;
    }

    public static AdListener getCallbackForFeed(BaiduFeedAd feedAd) {
        return feedAd.adListener;
    }

    public static String getTagOnNativeFail(BaiduFeedAd feedAd) {
        return feedAd.logTag;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
        // The superclass runs first; the SDK is told about the loss only if a response was
        // actually loaded.
        super.notifyBiddingFailed(adLoader);
        if (nativeResponse != null) {
            // The reported price comes from describeRatio(), and the extra properties come from
            // buildReportMap for the loader passed in; both are logged and then handed to
            // biddingFail.
            String price = describeRatio();
            HashMap properties = buildReportMap(adLoader);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.toString());
            nativeResponse.biddingFail(price, properties);
        }
    }

    @Override
    public boolean isEnabled() {
        // Adds no condition of its own, so the result always equals super.isEnabled().
        if (!super.isEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        // Reads a field of the loaded response by reflection; if nativeResponse is null or the
        // field lookup fails, the call throws.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (feedAdShower != null) {
            // Only the video wrapper takes the showing Activity as its context; NativeResponseAd
            // is used as it was built.
            if (feedAdShower instanceof BaiduNativeAd) {
                ((BaiduNativeAd) feedAdShower).setContext(activity);
            }
            // Wraps adListener so that each show callback still reaches it, and adds a bidding-win
            // report on top.
            feedAdShower.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // The win is reported only when the status check passes and a response exists;
                    // the price sent is the response's own eCPM level.
                    if (BaiduFeedAd.this.isStatusOk() && getNativeResponse(BaiduFeedAd.this) != null) {
                        AppLog.logDebugChunked(getTagOnBidSuccess(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                }
            });
        }
        // Renders whatever shower the last load produced.
        renderNativeAd(feedAdShower);
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID is set on every load, just before the request goes out.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                AppLog.logInfoSimple(getTagOnNativeLoad(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both a null list and an empty list count as a failure: a reason is recorded, the
                // load-failed path runs, and no shower is built.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    setEmptyResultReason(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyResult(BaiduFeedAd.this);
                    return;
                }
                // Only index 0 is used; if the SDK returns, say, three responses, the other two
                // are dropped.
                setNativeResponse(BaiduFeedAd.this, nativeResponseList.get(0));
                // eCPM is parsed from the response's level through parseRatio and stored only when
                // isStatusOk() holds; otherwise the stored eCPM is left unchanged.
                if (isStatusOk()) {
                    double ecpm = parseRatio(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    setEcpm(BaiduFeedAd.this, ecpm);
                }
                // Style type 37 selects the video path, which builds a BaiduNativeAd and preloads
                // the video material; any other value, for example 28, builds a NativeResponseAd.
                if (getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                    AppLog.logInfoSimple(getTagOnVideoLoad(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setVideoAdShower(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getCallbackForVideo(BaiduFeedAd.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                } else {
                    AppLog.logInfoSimple(getTagOnFeedLoad(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setFeedAdShower(BaiduFeedAd.this, new NativeResponseAd(getNativeResponse(BaiduFeedAd.this), getCallbackForFeed(BaiduFeedAd.this)));
                }
                // The check and the call read the same adListener field, so onAdLoaded runs only
                // when a listener was supplied.
                if (getCallbackIfSet(BaiduFeedAd.this) != null) {
                    getCallbackOnLoaded(BaiduFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The reason joins the numeric error code and the SDK message; the same format is
                // used in onNoAd.
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.logErrorSimple(getTagOnNativeFail(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setFailReason(BaiduFeedAd.this, reason);
                // Leads to the same notifyLoadFailed call as the no-ad and empty-list paths.
                notifyLoadFailed(BaiduFeedAd.this);
            }

            @Override
            public void onNoAd(int i, String s) {
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.logErrorSimple(getTagOnNoAd(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setNoAdReason(BaiduFeedAd.this, reason);
                notifyNoAd(BaiduFeedAd.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // The video download and landing-page callbacks only log and change no state.
                AppLog.logInfoSimple(getTagOnVideoSuccess(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.logInfoSimple(getTagOnVideoFail(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AppLog.logInfoSimple(getTagOnLpClosed(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
