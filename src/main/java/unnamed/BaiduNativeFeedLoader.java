/*
 * Loads one native feed ad through the Baidu SDK's BaiduNativeManager and connects it to the
 * shared loader base for ECPM, bidding reports and display. loadAd sends the request, and the
 * SDK's FeedAdListener callbacks then do the work: they keep the first response in feedAd, set its
 * ECPM, wrap it in a BaiduNativeAdData held in renderedAd and notify adListener, or record a
 * failure through reportFailure and notifyLoadFailed. showAd is meant to follow a successful load,
 * and notifyBiddingFailed reports a lost bid to the same stored response. The public static
 * accessors let the anonymous callbacks read and write the loader's fields.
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
 * @func 百度信息流广告加载器
 */
public class BaiduNativeFeedLoader extends AbstractAdLoader {
    /**
     * First NativeResponse from the latest non-empty load, and null until then.
     * notifyBiddingFailed and onAdShow both check it for null before sending a bidding report, and
     * each successful load replaces it.
     */
    private NativeResponse feedAd;
    /**
     * Built once per loader from the constructor context and the base class's positionId, so every
     * loadAd call on this instance requests the same placement.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Display wrapper that onNativeLoad builds from feedAd; showAd reads it to swap its listener
     * and to render it.
     */
    private BaseNativeAd renderedAd;

    /**
     * The base constructor must run first, because the positionId given to BaiduNativeManager is a
     * base-class field. The app sid is not set here; loadAd sets it before each request.
     */
    public BaiduNativeFeedLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, sourceId);
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Reports this loader as a FEED source whatever its load state is.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        // The elapsed time of the body is printed only when it exceeds the fixed threshold, and
        // the same check closes every method and callback in this class.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * The base class records the lost bid first. After that, and only if a response was actually
     * loaded, the Baidu response is told it lost. With no response there is nothing to report, so
     * the SDK call is skipped.
     */
    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBiddingFailed(adLoader);
        NativeResponse nativeResponse = this.feedAd;
        if (nativeResponse != null) {
            // describeRatio and buildReportMap (built against the winning loader) are each
            // computed once, and the same values go to both the debug log and biddingFail, so the
            // log shows exactly what the SDK received.
            String describeRatio = describeRatio();
            HashMap buildReportMap = buildReportMap(adLoader);
            AppLog.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            nativeResponse.biddingFail(describeRatio, buildReportMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers entirely to the base class check and adds no condition of its own.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = super.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Reads one field of the loaded NativeResponse by reflection through ReflectUtils, using a
     * field name produced by StringDecoder. feedAd has to be loaded first, and any reflection
     * error leaves through the declared Throwable.
     */
    @Override
    public Object fetchRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Before rendering, the Activity doing the showing replaces the context the ad data got at
     * load time. The ad's listener is then swapped for a CompositeAdListener around adListener, so
     * adListener still hears each show while the response also reports a bidding win.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseNativeAd baseNativeAd = this.renderedAd;
        if (baseNativeAd != null) {
            // Only BaiduNativeAdData accepts a context here; any other BaseNativeAd stored through
            // setRenderedAd is rendered without one.
            if (baseNativeAd instanceof BaiduNativeAdData) {
                ((BaiduNativeAdData) baseNativeAd).setContext(activity);
            }
            this.renderedAd.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdShow() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // super.onAdShow runs first so adListener learns of the show before any
                    // bidding report. biddingSuccess is sent only while isStatusOk holds and a
                    // response is stored.
                    super.onAdShow();
                    if (BaiduNativeFeedLoader.this.isStatusOk() && BaiduNativeFeedLoader.getFeedAd(BaiduNativeFeedLoader.this) != null) {
                        AppLog.logDebugChunked(BaiduNativeFeedLoader.getBiddingTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader.this.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader.getPlacementId(BaiduNativeFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader.getFeedAd(BaiduNativeFeedLoader.this).getECPMLevel());
                        // The response's own ECPM level is passed as the winning price, the same
                        // value logged on the line above.
                        BaiduNativeFeedLoader.getFeedAd(BaiduNativeFeedLoader.this).biddingSuccess(BaiduNativeFeedLoader.getFeedAd(BaiduNativeFeedLoader.this).getECPMLevel());
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1706499799379L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering comes after the listener swap, so show events raised during rendering already
        // go through the wrapper.
        renderNativeAd(renderedAd);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1706499799372L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from the base buildRequestParameters and sets the app sid. It then starts
     * loadFeedAd, which answers through the listener below, so all result handling happens in
     * those callbacks and not in this method's return.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid comes from AppBootstrap's config on every call and must be set before
        // loadFeedAd so this request carries it.
        this.nativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Handles a failed request. The reason string joins the error code, a decoded
            // separator and the SDK message.
            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(BaiduNativeFeedLoader.getFailTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // reportFailure stores the reason before notifyLoadFailed runs, so the failure is
                // recorded before the load-failed notice goes out.
                BaiduNativeFeedLoader.applyFailError(BaiduNativeFeedLoader.this, reason);
                BaiduNativeFeedLoader.notifyFail(BaiduNativeFeedLoader.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1706499799373L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a returned ad list. Only the first element is kept and any others are
            // ignored.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.logInfoSimple(BaiduNativeFeedLoader.getLoadTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both fall through to the empty branch below, which
                // records a decoded reason and signals load failure like the other error
                // callbacks.
                if (list != null && list.size() != 0) {
                    BaiduNativeFeedLoader.setFeedAd(BaiduNativeFeedLoader.this, list.get(0));
                    // ECPM is set only while isStatusOk holds. parseRatio turns the response's
                    // ECPM level string into a number, which is boxed as a Double for setEcpm.
                    if (BaiduNativeFeedLoader.this.isStatusOk()) {
                        BaiduNativeFeedLoader baiduNativeFeedLoader = BaiduNativeFeedLoader.this;
                        BaiduNativeFeedLoader.applyEcpm(baiduNativeFeedLoader, Double.valueOf(baiduNativeFeedLoader.parseRatio(BaiduNativeFeedLoader.getFeedAd(baiduNativeFeedLoader).getECPMLevel())));
                    }
                    // renderedAd is built whether or not the status check passed, using the
                    // constructor's context until showAd replaces it. The listener passed in is
                    // adListener itself, before showAd wraps it.
                    BaiduNativeFeedLoader.setRenderedAd(BaiduNativeFeedLoader.this, new BaiduNativeAdData(BaiduNativeFeedLoader.getAdContext(BaiduNativeFeedLoader.this), BaiduNativeFeedLoader.getFeedAd(BaiduNativeFeedLoader.this), BaiduNativeFeedLoader.getListenerForData(BaiduNativeFeedLoader.this)));
                    // getListener and getLoadedListener both return the adListener field, so
                    // onAdLoaded is called only when a listener exists.
                    if (BaiduNativeFeedLoader.getListener(BaiduNativeFeedLoader.this) != null) {
                        BaiduNativeFeedLoader.getLoadedListener(BaiduNativeFeedLoader.this).onAdLoaded();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1706499799373L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both returns end the success path before the empty-list handling that
                        // follows.
                        return;
                    }
                    return;
                }
                BaiduNativeFeedLoader.applyEmptyError(BaiduNativeFeedLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduNativeFeedLoader.notifyEmpty(BaiduNativeFeedLoader.this);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1706499799373L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A no-fill answer follows the same steps as onNativeFail: it builds a
            // code-plus-message reason, calls reportFailure, then calls notifyLoadFailed.
            // Listeners therefore see a no-fill and a failed request the same way.
            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(BaiduNativeFeedLoader.getNoAdTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduNativeFeedLoader.applyNoAdError(BaiduNativeFeedLoader.this, reason);
                BaiduNativeFeedLoader.notifyNoAd(BaiduNativeFeedLoader.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1706499799373L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // When the landing page closes, adListener.onAdClosed is called, and only if a
            // listener is set. getCloseListener and getClosedCallback both return that same field.
            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.logInfoSimple(BaiduNativeFeedLoader.getLpClosedTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduNativeFeedLoader.getCloseListener(BaiduNativeFeedLoader.this) != null) {
                    BaiduNativeFeedLoader.getClosedCallback(BaiduNativeFeedLoader.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1706499799373L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful video download is only logged. It changes no state and notifies no
            // listener.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.logInfoSimple(BaiduNativeFeedLoader.getVideoSuccessTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1706499799373L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged. Playback state and listeners are left
            // untouched, and the load result already reported stands.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.logErrorSimple(BaiduNativeFeedLoader.getVideoFailTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1706499799373L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below are how the anonymous callbacks reach this loader's fields. Each
     * one reads or writes a single field, or forwards a single call, and does nothing else beyond
     * the timing check.
     */
    public static Context getAdContext(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeFeedLoader.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Every tag getter in this class returns the same logTag, so all callbacks log under one tag.
     */
    public static String getNoAdTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * getLoadedListener, getListenerForData, getListener, getClosedCallback and getCloseListener
     * all return the same adListener field.
     */
    public static AdListener getLoadedListener(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * applyEmptyError, applyNoAdError and applyFailError each forward their text to reportFailure,
     * so the three failure paths store their reasons identically.
     */
    public static void applyEmptyError(BaiduNativeFeedLoader baiduNativeFeedLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerForData(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getListener(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the field as it stands, so callers must handle null before a load has succeeded;
     * onAdShow checks for it.
     */
    public static NativeResponse getFeedAd(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeFeedLoader.feedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns the base positionId, the same id given to BaiduNativeManager in the constructor.
     */
    public static String getPlacementId(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * notifyFail, notifyNoAd and notifyEmpty each call notifyLoadFailed, so listeners cannot tell
     * the three cases apart by this signal.
     */
    public static void notifyFail(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper and returns the same object, which onNativeLoad ignores. A later call
     * replaces the ad that showAd would render.
     */
    public static BaseNativeAd setRenderedAd(BaiduNativeFeedLoader baiduNativeFeedLoader, BaseNativeAd baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.renderedAd = baseNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    public static void notifyNoAd(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getClosedCallback(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListener(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void notifyEmpty(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onNativeLoad calls this only while isStatusOk holds, so no ECPM is set for a loader whose
     * status check fails.
     */
    public static void applyEcpm(BaiduNativeFeedLoader baiduNativeFeedLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites any earlier response, so later bidding reports from notifyBiddingFailed and
     * onAdShow go to the newest one.
     */
    public static NativeResponse setFeedAd(BaiduNativeFeedLoader baiduNativeFeedLoader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.feedAd = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void applyNoAdError(BaiduNativeFeedLoader baiduNativeFeedLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoFailTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getBiddingTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFailTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void applyFailError(BaiduNativeFeedLoader baiduNativeFeedLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
