/*
 * Requests one feed ad through the Baidu native manager, keeps the first response it returns, and
 * wraps that response in a BaiduNativeAd displayer that showAd later renders into the view-state
 * container. loadAd must run before showAd, because only the load callback fills nativeResponse
 * and displayer. The show path reports a bidding win on impression, and notifyBiddingFailed
 * reports a loss through the same response. The static helpers take an instance and read or write
 * its fields, or forward to failure and eCPM reporting, so the anonymous callbacks reach this
 * state through them. Every method times its own body and prints the elapsed time only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流
 */
public class BaiduNativeFeedAd2 extends AbstractAdLoader{
    /**
     * Set in onNativeLoad to the first ad of a non-empty result and otherwise left as it was; it
     * stays null until a load succeeds, which is why the bidding, show and impression paths test
     * it before use.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor and reused for every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Built in onNativeLoad from the loaded response; showAd attaches a listener only when this is
     * non-null, but it hands it to renderNativeAd either way.
     */
    private BaseNativeAd displayer;

    /**
     * The superclass constructor runs first, so this.positionId is already assigned when it is
     * passed to the native manager on the next line.
     */
    public BaiduNativeFeedAd2(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewStateHolder viewState, String positionId) {
        super(context, feature, config, listener, viewState, positionId);
        nativeManager = new BaiduNativeManager(context, this.positionId, true);
    }

    /**
     * Returns the listener passed to the constructor; this and the other listener getters all read
     * the same adListener field.
     */
    public static AdListener getListenerForCheck(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This and each other static log-tag getter return the same logTag field, so the
     * event-specific names all give one tag.
     */
    public static String getNoAdLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the reason to reportFailure, exactly as reportNoAd and reportNativeFail do; the
     * three differ only in which callback calls them.
     */
    public static void reportEmptyLoad(BaiduNativeFeedAd2 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.reportFailure(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerForNotify(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getDisplayListener(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the context stored at construction; onNativeLoad passes it to the displayer, while
     * showAd later replaces it with the showing activity.
     */
    public static Context getContext(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        Context result = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls notifyLoadFailed, the same single step as resetAfterNoAd and resetAfterEmptyLoad; each
     * load callback calls it after reporting its failure reason.
     */
    public static void resetAfterFail(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the displayer and returns the same reference, so a caller can assign and use it in
     * one expression.
     */
    public static BaseNativeAd setDisplayer(BaiduNativeFeedAd2 ad, BaseNativeAd displayer) {
        long startTime = System.currentTimeMillis();
        ad.displayer = displayer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayer;
    }

    public static void resetAfterNoAd(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionId(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void resetAfterEmptyLoad(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double; onNativeLoad passes a primitive double, which is autoboxed at the
     * call.
     */
    public static void reportEcpm(BaiduNativeFeedAd2 ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the stored response and returns the argument, which is useful when assignment and
     * use happen in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd2 ad, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void reportNoAd(BaiduNativeFeedAd2 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.reportFailure(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoFailLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the current response, which is null before any successful load.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getFailLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportNativeFail(BaiduNativeFeedAd2 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.reportFailure(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessLogTag(BaiduNativeFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns true, so this loader always declares that it takes part in bidding.
     */
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports this loader as the FEED source type no matter what has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The superclass bookkeeping runs first, and the SDK is told of the loss only when a response
     * was loaded; with no response, only the superclass step happens.
     */
    @Override
    public void notifyBiddingFailed(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFailed(winner);
        if (nativeResponse != null) {
            // The reason comes from describeRatio and the map from buildReportMap(winner); the
            // same two values are logged and then passed to biddingFail, so the log matches what
            // the SDK receives.
            String reason = describeRatio();
            HashMap rawMap = buildReportMap(winner);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawMap.toString());
            nativeResponse.biddingFail(reason, rawMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the superclass check except the timing wrapper.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reads a named field out of the loaded response by reflection and returns it untyped; any
     * reflection failure propagates to the caller through the throws Throwable clause.
     */
    @Override
    public Object fetchRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no view state or container there is nowhere to render, so the show is turned into a
        // load failure: an error is logged, a reason is reported, notifyLoadFailed is called, and
        // the method returns before touching the displayer.
        if (viewState == null || viewState.getContainer() == null) {
            AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (displayer != null) {
            // The displayer was built with the load-time context; here it is switched to the
            // showing activity before rendering.
            if (displayer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) displayer).setContext(activity);
            }
            // The adListener is wrapped so its own callbacks still fire, and onAdShow is extended
            // to report the bidding result at the moment of impression.
            displayer.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener's onAdShow runs first; the bidding win is reported only
                    // if the loader status is OK and a response exists, using the response's own
                    // eCPM level as the winning price.
                    super.onAdShow();
                    if (isStatusOk() && nativeResponse != null) {
                        AppLog.logDebugChunked(getShowLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799381L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a displayer was built, so a showAd call before a successful load
        // passes null to renderNativeAd.
        renderNativeAd(displayer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The requested height keeps a 16:9 shape from the app screen width; for example, a width
        // of 1080 gives 1080 / 1.7777778 ≈ 607.49999, which the int cast truncates to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = (int) (screenWidth / 1.7777778F);
        RequestParameters requestParameters = buildRequestParameters().setWidth(screenWidth).setHeight(screenHeight).build();
        // The app id is set on the manager before loadFeedAd is called, so it applies to this
        // request.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        // The callbacks below carry their own timers, so the timing at the end of loadAd covers
        // only building and sending the request.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(getLpClosedLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // The failure reason joins the error code, a decoded separator and the SDK
                // message, and the same string is logged and reported.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(getFailLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Reporting the reason comes before notifyLoadFailed, so the failure is recorded
                // when the failed state is signalled.
                reportNativeFail(BaiduNativeFeedAd2.this, reason);
                resetAfterFail(BaiduNativeFeedAd2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(getLoadLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load, taking the same
                // report-then-notifyLoadFailed path as the error callbacks, and any response from
                // an earlier load is kept.
                if (list == null || list.size() == 0) {
                    reportEmptyLoad(BaiduNativeFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resetAfterEmptyLoad(BaiduNativeFeedAd2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799375L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                nativeResponse = list.get(0);
                // The eCPM level string is converted by parseRatio and stored through reportEcpm
                // only when the loader status is OK; otherwise no price is recorded for this load.
                if (isStatusOk()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    reportEcpm(BaiduNativeFeedAd2.this, ecpm);
                }
                // The displayer gets the construction context and the plain adListener; showAd
                // later swaps in the activity and a wrapping listener.
                displayer = new BaiduNativeAd(getContext(BaiduNativeFeedAd2.this), nativeResponse, getDisplayListener(BaiduNativeFeedAd2.this));
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // onAdLoaded fires only after nativeResponse, the eCPM and displayer are all set,
                // so a listener that shows at once finds everything ready; a null listener is
                // skipped.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(getNoAdLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                reportNoAd(BaiduNativeFeedAd2.this, reason);
                resetAfterNoAd(BaiduNativeFeedAd2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(getVideoFailLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(getVideoSuccessLogTag(BaiduNativeFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
