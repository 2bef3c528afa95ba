/*
 * Loads a Baidu native feed ad through BaiduNativeManager, keeps the first NativeResponse it
 * returns, wraps it in a BaiduNativeAdData for rendering, and reports bidding outcomes back to
 * that response. loadAd has to succeed before showAd or notifyBiddingFailed can do anything with
 * the ad, because only onNativeLoad sets the stored response and wrapper. On a good load, the ecpm
 * is parsed from the response's level string and handed to the base loader when the status check
 * passes. Both failure callbacks, and an empty result, go through reportFailure and then
 * notifyLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度原生广告
 */
public class BaiduNativeFeedAd extends AbstractAdLoader {

    /**
     * Created once in the constructor with the base class's positionId, so each loadAd call reuses
     * the same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad, and null until a non-empty result arrives; the bidding reports
     * check it before use.
     */
    private NativeResponse nativeResponse;
    private BaseNativeAd adWrapper;

    public BaiduNativeFeedAd(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem adControlConfig,
                             AdListener listener, ViewStateHolder viewStateHolder, String placementId) {
        super(context, baseFeature, adControlConfig, listener, viewStateHolder, placementId);
        // positionId is read after super returns, so it holds whatever the base constructor
        // stored.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void notifyBiddingFailed(AdLoader winLoader) {
        super.notifyBiddingFailed(winLoader);
        // With no loaded response there is nothing to notify, but the base failure handling above
        // has already run.
        if (nativeResponse != null) {
            String winEcpm = describeRatio();
            HashMap reportParams = buildReportMap(winLoader);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            // The response receives the price from describeRatio together with the report map
            // built from the winning loader.
            nativeResponse.biddingFail(winEcpm, reportParams);
        }
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        // Returns the value of a named field of the response as the raw SDK object; any reflection
        // error propagates through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            // Only the Baidu wrapper is given the showing Activity; the wrapper keeps the context
            // it was built with until this call.
            if (adWrapper instanceof BaiduNativeAdData) {
                ((BaiduNativeAdData) adWrapper).setContext(activity);
            }
            // The listener is replaced on every show: events still pass to adListener, and a show
            // also reports a win to the SDK.
            adWrapper.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // Reports the win under the same status check that set the ecpm at load time.
                    if (BaiduNativeFeedAd.this.isStatusOk() && BaiduNativeFeedAd.this.nativeResponse != null) {
                        AppLog.logDebugChunked(BaiduNativeFeedAd.this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getFeature().getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.positionId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduNativeFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduNativeFeedAd.this.nativeResponse.biddingSuccess(BaiduNativeFeedAd.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs whether or not a wrapper exists, so it receives null if no load has succeeded.
        renderNativeAd(adWrapper);
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is taken from the app config on every load, before the request is issued.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportFailure(errorMessage);
                notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like the failure callbacks, so listeners get a
                // failure instead of onAdLoaded.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }
                // Only the first response is kept, and any others are dropped.
                nativeResponse = nativeResponseList.get(0);

                if (isStatusOk()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                // 构建原生广告材质对象
                adWrapper = new BaiduNativeAdData(context, nativeResponse, adListener);

                // adListener may be null here; the wrapper above was still built with it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportFailure(errorMessage);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                // The video download result is only logged, because the load result was already
                // delivered in onNativeLoad.
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Closing the landing page needs no handling.
            @Override
            public void onLpClosed() {
            }
        });
    }
}
