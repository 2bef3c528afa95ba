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

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem adControlConfig,
                             AdListener listener, ViewStateHolder viewStateHolder, String placementId) {
        super(context, baseFeature, adControlConfig, listener, viewStateHolder, placementId);
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void notifyBiddingFailed(AdLoader winLoader) {
        super.notifyBiddingFailed(winLoader);
        if (nativeResponse != null) {
            String winEcpm = describeRatio();
            HashMap reportParams = buildReportMap(winLoader);
            AppLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            nativeResponse.biddingFail(winEcpm, reportParams);
        }
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAdMaterial) {
                ((BaiduNativeAdMaterial) adWrapper).setContext(activity);
            }
            adWrapper.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onInitialize() {
                    super.onInitialize();
                    if (BaiduNativeFeedAd.this.isStatusOk() && BaiduNativeFeedAd.this.nativeResponse != null) {
                        AppLog.logDebugChunked(BaiduNativeFeedAd.this.tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getAdSource().getName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduNativeFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduNativeFeedAd.this.nativeResponse.biddingSuccess(BaiduNativeFeedAd.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        afterShowAd();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAccountExpire());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String errorMsg) {
                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setFailMessage(errorMessage);
                notifyAdFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyAdFailed();
                    return;
                }
                nativeResponse = nativeResponseList.get(0);

                if (isStatusOk()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    reportEcpm(ecpm);
                }

                // 构建原生广告材质对象
                BaiduNativeAdMaterial adMaterial = new BaiduNativeAdMaterial(context, nativeResponse, listener);
                adWrapper = adMaterial;

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }


            @Override
            public void onNoAd(int reason, String errorMsg) {
                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLog.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setFailMessage(errorMessage);
                notifyAdFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
            }
        });
    }
}
