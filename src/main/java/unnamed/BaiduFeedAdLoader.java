/*
 * Requests a feed ad through the Baidu BaiduNativeManager, keeps the first NativeResponse it
 * returns, wraps it in a BaseNativeAd, and later renders that wrapper and reports the bidding
 * outcome back to the SDK. loadAd must run first, because its listener fills nativeResponse and
 * nativeAd, which showAd, notifyBiddingFailed and fetchRawAdObject then read. A failed or empty
 * load goes to reportFailure and then notifyLoadFailed. A successful load sets the eCPM from the
 * response's level when isStatusOk holds, then calls onAdLoaded. A win is reported through
 * biddingSuccess when the ad is shown, and a loss through biddingFail with a ratio and report map
 * from the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
 * <p>Description    : 百度信息流。<br/>
 */
public class BaiduFeedAdLoader extends AbstractAdLoader {
    /**
     * Built once in the constructor for this loader's positionId and reused by every loadAd call.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first entry of the latest non-empty onNativeLoad list and is null until a load
     * succeeds, which is why the bidding and show paths check it first.
     */
    private NativeResponse nativeResponse;
    /**
     * Holds the wrapper chosen in onNativeLoad from the response's style type, and is what showAd
     * hands to renderNativeAd.
     */
    private BaseNativeAd nativeAd;

    public BaiduFeedAdLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, sourceId);
        // Reads the inherited positionId after the super constructor has completed.
        this.baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Reports this loader as a FEED source whatever its load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFailed(adLoader);
        // A loss notice can go only to a loaded response; before onNativeLoad stores one, only the
        // superclass handling runs.
        if (this.nativeResponse != null) {
            String describeRatio = describeRatio();
            HashMap buildReportMap = buildReportMap(adLoader);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            // Passes biddingFail the same ratio string and report map that were just logged, so
            // the log shows exactly what the SDK received.
            this.nativeResponse.biddingFail(describeRatio, buildReportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns super.isEnabled unchanged.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection through ReflectUtils, with the field
        // name supplied by StringDecoder; any reflection error reaches the caller, hence the
        // throws Throwable clause.
        Object rawAd = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Copies the field to a local so that the null check and the type check test the same
        // reference.
        BaseNativeAd baseNativeAd = this.nativeAd;
        if (baseNativeAd != null) {
            // Only the BaiduNativeAd wrapper is given the showing Activity as its context; a
            // NativeResponseAd is left as it was built.
            if (baseNativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseNativeAd).setContext(activity);
            }
            // Replaces the listener the wrapper was built with by a CompositeAdListener around
            // adListener. Its onAdShow first calls super.onAdShow and then adds the
            // bidding-success report.
            this.nativeAd.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShow();
                    // Reports the win only when isStatusOk holds and a response is stored, and
                    // passes the same getECPMLevel value that onNativeLoad parsed into the eCPM.
                    if (BaiduFeedAdLoader.this.isStatusOk() && BaiduFeedAdLoader.this.nativeResponse != null) {
                        AppLog.logDebugChunked(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader.this.nativeResponse.biddingSuccess(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799382L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeAd(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Width falls back to 0 when there is no view state holder or no container. A container
        // not yet laid out also reports 0.
        int width;
        RequestParameters.Builder requestBuilder = buildRequestParameters();
        ViewStateHolder viewStateHolder = this.viewState;
        ViewGroup container;
        if (viewStateHolder == null || (container = viewStateHolder.getContainer()) == null) {
            width = 0;
        } else {
            width = container.getWidth();
        }
        // With width 0, setWidth is skipped and the builder keeps whatever buildRequestParameters
        // set. With a container 720 pixels wide, setWidth(720) is applied.
        if (width > 0) {
            requestBuilder.setWidth(width);
        }
        // Sets the app SID from the app config on every load, before the request is sent.
        this.baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        // The SDK reports results only through this listener, so nativeResponse and nativeAd
        // change only here, after loadAd has returned.
        this.baiduNativeManager.loadFeedAd(requestBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Only logs; no state changes and no listener is notified.
                AppLog.logInfoSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // Builds the reason as the error code, a decoded separator and the SDK message; it
                // is both logged and passed to reportFailure.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Records the failure reason before notifyLoadFailed runs, so it is already stored
                // when the base class handles the failure.
                BaiduFeedAdLoader.this.reportFailure(reason);
                BaiduFeedAdLoader.this.notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Treats a null or empty list as a load failure with a fixed reason. The early
                // return leaves nativeResponse and nativeAd holding whatever they held before.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.this.reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.this.notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Uses only the first response; any further entries are ignored.
                BaiduFeedAdLoader.this.nativeResponse = list.get(0);
                // The eCPM is set only when isStatusOk holds: parseRatio turns the SDK's level
                // string into a number, which is then boxed for setEcpm.
                if (BaiduFeedAdLoader.this.isStatusOk()) {
                    BaiduFeedAdLoader.this.setEcpm(Double.valueOf(BaiduFeedAdLoader.this.parseRatio(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel())));
                }
                // Style type 37 gets a BaiduNativeAd built with the loader's context, and the
                // response is cast to XAdNativeResponse so that preloadVideoMaterial can be
                // called.
                if (BaiduFeedAdLoader.this.nativeResponse.getStyleType() == 37) {
                    AppLog.logInfoSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.this.nativeAd = new BaiduNativeAd(BaiduFeedAdLoader.this.context, BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.adListener);
                    ((XAdNativeResponse) BaiduFeedAdLoader.this.nativeResponse).preloadVideoMaterial();
                } else {
                    AppLog.logInfoSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style type is wrapped in a NativeResponseAd, which takes no
                    // context.
                    BaiduFeedAdLoader.this.nativeAd = new NativeResponseAd(BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.adListener);
                }
                // onAdLoaded fires only after nativeAd is assigned, so a showAd triggered from
                // this callback finds a wrapper in place.
                if (BaiduFeedAdLoader.this.adListener != null) {
                    BaiduFeedAdLoader.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled exactly like onNativeFail: the reason is logged, reportFailure runs, then
            // notifyLoadFailed.
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAdLoader.this.reportFailure(reason);
                BaiduFeedAdLoader.this.notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged; they neither change the loader's state nor
            // reach adListener.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logged just like a failed download, with no effect on the loaded state.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
