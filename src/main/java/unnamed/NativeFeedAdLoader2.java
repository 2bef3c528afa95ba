/*
 * Loads a single native feed ad through the Baidu ad SDK's BaiduNativeManager, keeps the first
 * NativeResponse it returns, wraps it in a BaiduNativeAdData for display, and reports the outcome
 * to the base loader and its AdListener. loadAd starts the request. Its callbacks either store the
 * response, set the eCPM and call onAdLoaded, or record an error string and call notifyLoadFailed.
 * showAd expects a successful load first: it hands the activity to the wrapper, adds a listener
 * that reports bidding success to the SDK when the ad is shown, and then renders it. The static
 * helpers read or write this loader's fields for the anonymous callbacks.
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

public class NativeFeedAdLoader2 extends AbstractAdLoader {

    /**
     * Built once in the constructor from the context and positionId, then reused by every loadAd
     * call on this loader.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad stores the first response of a non-empty result, and each
     * later successful load replaces it. notifyBiddingFailed, fetchRawAdObject and the show
     * callback read it back.
     */
    private NativeResponse nativeResponse;

    /**
     * Stays null until a load succeeds. showAd checks it before adding the show listener but
     * passes it to renderNativeAd either way.
     */
    private BaseNativeAd adWrapper;

    public NativeFeedAdLoader2(
            Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, feature, positionConfigItem, adListener, viewStateHolder, sourceId);
        // The super call must come first because it supplies the inherited positionId used here.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long elapsed;
        long start = System.currentTimeMillis();
        // Always returns INTERACTION, whatever the load state.
        AdSourceType type = AdSourceType.INTERACTION;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void notifyBiddingFailed(AdLoader loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        // The base bidding-failure handling runs before the SDK report. If no response was ever
        // stored, only the base part happens.
        super.notifyBiddingFailed(loader);
        if (this.nativeResponse != null) {
            // The ratio string from describeRatio and the map from buildReportMap are logged
            // together and then passed as the two arguments of the SDK's biddingFail.
            String ratio = describeRatio();
            HashMap reportMap = buildReportMap(loader);
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            this.nativeResponse.biddingFail(ratio, reportMap);
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long elapsed;
        long start = System.currentTimeMillis();
        // Only passes through the base class's answer; this loader adds no condition of its own.
        boolean enabled = super.isEnabled();
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        long elapsed;
        long start = System.currentTimeMillis();
        // Uses reflection to read a field of the stored response, with the field name taken from
        // the decoded string. The method is declared to throw Throwable, so a failed reflective
        // read reaches the caller.
        Object rawAd = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void showAd(Activity activity) {
        long elapsed;
        long start = System.currentTimeMillis();
        // Without a wrapper, meaning no successful load yet, no show listener is added.
        if (this.adWrapper != null) {
            // Only a BaiduNativeAdData gets the showing activity as its context, and any other
            // BaseNativeAd subtype is left as it is. This replaces the loader context it was built
            // with in onNativeLoad.
            if (this.adWrapper instanceof BaiduNativeAdData) {
                ((BaiduNativeAdData) this.adWrapper).setContext(activity);
            }
            // The composite listener is built on the loader's adListener with null as its second
            // argument, and onAdShow is the only method it overrides.
            this.adWrapper.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdShow() {
                    long innerElapsed;
                    long innerStart = System.currentTimeMillis();
                    // The composite listener's own show handling runs before the bidding report
                    // below.
                    super.onAdShow();
                    // Success goes to the SDK only when the base status check passes and a
                    // response is stored. The price passed to biddingSuccess is the response's own
                    // eCPM level, the same value that is logged.
                    if (NativeFeedAdLoader2.this.isStatusOk() && NativeFeedAdLoader2.getNativeResponse(NativeFeedAdLoader2.this) != null) {
                        AppLog.logDebug(NativeFeedAdLoader2.getClickTag(NativeFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader2.this.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader2.getAdCode(NativeFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader2.getNativeResponse(NativeFeedAdLoader2.this).getECPMLevel());
                        NativeFeedAdLoader2.getNativeResponse(NativeFeedAdLoader2.this).biddingSuccess(NativeFeedAdLoader2.getNativeResponse(NativeFeedAdLoader2.this).getECPMLevel());
                    }
                    if ((innerElapsed = System.currentTimeMillis() - innerStart) > 1706499799372L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not the wrapper was set above, so whatever adWrapper holds, null
        // included, reaches renderNativeAd.
        renderNativeAd(adWrapper);
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long elapsed;
        long start = System.currentTimeMillis();
        // The request parameters come from the base class's builder, so every request uses the
        // base settings.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is set again from the app config before every request, so a changed config
        // value applies to the next load.
        this.nativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        // loadFeedAd only registers the callbacks below, which the SDK fires later. Load state
        // changes happen inside those callbacks, not before loadAd returns.
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long innerElapsed;
                long innerStart = System.currentTimeMillis();
                if ((innerElapsed = System.currentTimeMillis() - innerStart) > 1706499799382L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long innerStart = System.currentTimeMillis();
                // The error is the numeric code, a separator and the SDK message joined together.
                // That string is logged, then stored through reportFailure before notifyLoadFailed
                // runs, so the reason is in place when failure is signalled.
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(NativeFeedAdLoader2.getFailTag(NativeFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                NativeFeedAdLoader2.reportFailError(NativeFeedAdLoader2.this, error);
                NativeFeedAdLoader2.failNativeLoad(NativeFeedAdLoader2.this);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1706499799382L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long innerElapsed;
                long innerStart = System.currentTimeMillis();
                AppLog.logInfoSimple(NativeFeedAdLoader2.getLoadTag(NativeFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled as a failure with a fixed message. The fields
                // are not touched, so a response and wrapper from an earlier load remain.
                if (responses == null || responses.size() == 0) {
                    NativeFeedAdLoader2.reportLoadError(NativeFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NativeFeedAdLoader2.failEmptyLoad(NativeFeedAdLoader2.this);
                    long emptyElapsed = System.currentTimeMillis() - innerStart;
                    if (emptyElapsed > 1706499799382L) {
                        System.out.println(emptyElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used, and any others in the list are dropped. It must
                // be stored before the eCPM read and the wrapper construction below, since both
                // read it back through getNativeResponse.
                NativeFeedAdLoader2.setNativeResponse(NativeFeedAdLoader2.this, responses.get(0));
                if (NativeFeedAdLoader2.this.isStatusOk()) {
                    // The eCPM level string goes through the base parseRatio, and the result is
                    // boxed and set through setEcpm. This happens only when isStatusOk passes,
                    // otherwise the eCPM is left as it was.
                    NativeFeedAdLoader2.reportEcpm(NativeFeedAdLoader2.this, Double.valueOf(NativeFeedAdLoader2.this.parseRatio(NativeFeedAdLoader2.getNativeResponse(NativeFeedAdLoader2.this).getECPMLevel())));
                }
                NativeFeedAdLoader2 loader = NativeFeedAdLoader2.this;
                // The wrapper is built from the loader's context, the just-stored response and the
                // loader's adListener. showAd later uses it.
                NativeFeedAdLoader2.setAdWrapper(loader, new BaiduNativeAdData(NativeFeedAdLoader2.getContext(loader), NativeFeedAdLoader2.getNativeResponse(NativeFeedAdLoader2.this), NativeFeedAdLoader2.getLoaderListener(NativeFeedAdLoader2.this)));
                // Both getters return the same adListener field, so onAdLoaded is called only when
                // a listener was supplied.
                if (NativeFeedAdLoader2.getFeedListener(NativeFeedAdLoader2.this) != null) {
                    NativeFeedAdLoader2.getAdListener(NativeFeedAdLoader2.this).onAdLoaded();
                }
                if ((innerElapsed = System.currentTimeMillis() - innerStart) > 1706499799382L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long innerStart = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(NativeFeedAdLoader2.getErrorTag(NativeFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                NativeFeedAdLoader2.reportNoAdError(NativeFeedAdLoader2.this, error);
                NativeFeedAdLoader2.failNoAd(NativeFeedAdLoader2.this);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1706499799382L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long innerElapsed;
                long innerStart = System.currentTimeMillis();
                AppLog.logInfoSimple(NativeFeedAdLoader2.getVideoTag(NativeFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((innerElapsed = System.currentTimeMillis() - innerStart) > 1706499799382L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long innerElapsed;
                long innerStart = System.currentTimeMillis();
                AppLog.logErrorSimple(NativeFeedAdLoader2.getVideoFailTag(NativeFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((innerElapsed = System.currentTimeMillis() - innerStart) > 1706499799382L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by the empty-result branch of onNativeLoad. Like failNativeLoad and failNoAd, it only
     * calls notifyLoadFailed.
     */
    public static void failEmptyLoad(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNoAd. This helper, reportFailError and reportLoadError all pass the string to
     * reportFailure unchanged.
     */
    public static void reportNoAdError(NativeFeedAdLoader2 loader, String error) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.reportFailure(error);
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeFail to store the code-and-message string before the failure is signalled.
     */
    public static void reportFailError(NativeFeedAdLoader2 loader, String error) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.reportFailure(error);
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeLoad with a fixed message when the SDK returns no responses.
     */
    public static void reportLoadError(NativeFeedAdLoader2 loader, String error) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.reportFailure(error);
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the boxed value built in onNativeLoad and passes it to the base setEcpm.
     */
    public static void reportEcpm(NativeFeedAdLoader2 loader, Double ecpm) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use the response in one expression.
     * Each call overwrites the previous response.
     */
    public static NativeResponse setNativeResponse(NativeFeedAdLoader2 loader, NativeResponse response) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.nativeResponse = response;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the field as it is, so callers get null before the first successful load and must
     * check for it, as the show callback does.
     */
    public static NativeResponse getNativeResponse(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the inherited positionId, the same id passed to BaiduNativeManager in the
     * constructor, for use in the show log.
     */
    public static String getAdCode(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String code = loader.positionId;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Each tag helper (video fail, video, error, load, fail, click) returns the same logTag field,
     * so every callback logs under one tag.
     */
    public static String getVideoFailTag(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String loaderTag = loader.logTag;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Same logTag as the other tag helpers; it is used when a video download succeeds.
     */
    public static String getVideoTag(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String loaderTag = loader.logTag;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Same logTag; it is used when the SDK reports that no ad is available.
     */
    public static String getErrorTag(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String loaderTag = loader.logTag;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Same logTag; it is used when onNativeLoad starts.
     */
    public static String getLoadTag(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String loaderTag = loader.logTag;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Same logTag; it is used when the SDK reports a native load failure.
     */
    public static String getFailTag(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String loaderTag = loader.logTag;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Same logTag; it is used by the show callback's bidding-success log.
     */
    public static String getClickTag(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        String loaderTag = loader.logTag;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Returns the loader's own context. The wrapper is built with it, and showAd may replace that
     * context with an activity later.
     */
    public static Context getContext(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        Context loaderContext = loader.context;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderContext;
    }

    /**
     * Called by onNativeFail after the failure has been reported. It only calls notifyLoadFailed.
     */
    public static void failNativeLoad(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onNoAd after the failure has been reported. It only calls notifyLoadFailed.
     */
    public static void failNoAd(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, matching setNativeResponse. A new wrapper replaces any earlier
     * one on each successful load.
     */
    public static BaseNativeAd setAdWrapper(NativeFeedAdLoader2 loader, BaseNativeAd wrapper) {
        long elapsed;
        long start = System.currentTimeMillis();
        loader.adWrapper = wrapper;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * This and the two getters below all return the same adListener field. This one supplies the
     * listener passed into the new wrapper.
     */
    public static AdListener getLoaderListener(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only for the null check before onAdLoaded, and it reads the same field as
     * getAdListener.
     */
    public static AdListener getFeedListener(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onAdLoaded after a successful load. It is the same object
     * the null check tested.
     */
    public static AdListener getAdListener(NativeFeedAdLoader2 loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        if ((elapsed = System.currentTimeMillis() - start) > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
