/*
 * Wraps the SDK's full-screen video ad as one ad source in the loader framework. loadAd creates
 * the SDK ad object with a callback listener, attaches request parameters and the app id, and
 * starts the load. Each SDK callback goes through the static accessors to read the inherited
 * adListener, logTag and positionId and the local fullScreenAd, and forwards load, show, click,
 * skip, completion and close events to the listener. After the video downloads, the ad's price
 * level is stored through setEcpm before the listener hears onAdLoaded. On show, the ad reports a
 * bidding win at its own level, while notifyBiddingFailed reports a loss; showAd, fetchRawAdObject
 * and the bidding reports all depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds only the SDK ad object to the inherited loader state; everything else it reads, such as
 * adListener, logTag, positionId and context, comes from AbstractAdLoader.
 */
public class FullScreenVideoSource extends AbstractAdLoader {

    /**
     * Null until the first loadAd call, and replaced on each later call. The callbacks read it
     * through getFullScreenAd at the moment they run, so a callback from an older SDK instance
     * sees whichever instance was assigned most recently.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Hands every argument to the superclass unchanged; no SDK object is created until loadAd.
     */
    public FullScreenVideoSource(Context context, BaseFeature feature,
                                 PositionConfigBean.PositionConfigItem positionConfig, AdListener listener,
                                 ViewStateHolder viewStateHolder, String codeId) {
        super(context, feature, positionConfig, listener, viewStateHolder, codeId);
    }

    /**
     * Like the other static helpers below, this reads one inherited field, or calls one inherited
     * method, on the given source so that the anonymous listener in loadAd can reach it. Several
     * helpers with different names return the same field: every listener getter returns
     * adListener, so a null check through one getter and the call through another act on the same
     * object.
     */
    public static AdListener getSkipListener(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every tag getter in this class returns the same logTag field, so each SDK event is logged
     * under one shared tag.
     */
    public static String getDownloadSuccessTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The message goes to reportFailure, and onAdFailed then calls handleLoadFailure, so the
     * failure is reported before the loader is marked as failed.
     */
    public static void reportAdFailure(FullScreenVideoSource source, String message) {
        long start = System.currentTimeMillis();
        source.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only for the video-download failure path, and does the same thing as reportAdFailure,
     * which keeps the two failure paths symmetric.
     */
    public static void reportDownloadFailure(FullScreenVideoSource source, String message) {
        long start = System.currentTimeMillis();
        source.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getSkipCallback(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the current field value, which is null if loadAd has not run on this source yet.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        FullScreenVideoAd result = source.fullScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSkipLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadedLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailedLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getClickListener(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes a boxed Double. The one caller passes a primitive double from parseRatio, so the value
     * arrives autoboxed and is not null on that path.
     */
    public static void applyEcpmPrice(FullScreenVideoSource source, Double ecpm) {
        long start = System.currentTimeMillis();
        source.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadListener(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getCompletionListener(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Has the same effect as handleLoadFailure; both end a failed load by calling
     * notifyLoadFailed.
     */
    public static void handleDownloadFailure(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        source.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCompletionLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getShowListener(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getShowCallback(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowEventTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLoadFailure(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        source.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, the same id that loadAd passes to the SDK constructor, and not the
     * constructor's codeId argument read separately.
     */
    public static String getCodeId(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getDownloadFailedTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getCompletionCallback(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getCloseListener(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseLogTag(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        String result = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getCloseCallback(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getClickGuard(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getLoadCallback(FullScreenVideoSource source) {
        long start = System.currentTimeMillis();
        AdListener result = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports FULL_VIDEO, whatever the configuration, so the framework treats every
     * instance as a full-screen video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Runs the superclass bookkeeping first, then tells the SDK about the lost auction only when
     * an SDK ad exists. If loadAd never ran, the superclass handling is all that happens.
     */
    @Override
    public void notifyBiddingFailed(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.notifyBiddingFailed(winner);
        if (fullScreenAd != null) {
            // The price string from describeRatio and the map from buildReportMap(winner) are
            // logged and then passed unchanged to biddingFail, so the log line shows exactly what
            // the SDK received.
            String ecpm = describeRatio();
            HashMap extra = buildReportMap(winner);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getFeature().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + extra.toString());
            fullScreenAd.biddingFail(ecpm, extra);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the superclass check; it only forwards the result.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reads a nested object out of the SDK's ad instance by reflection.
     */
    @Override
    public Object fetchRawAdObject() throws Throwable {
        // Reaches into the SDK ad in two steps: it reads a field of fullScreenAd by name, then
        // reads a second named field from that result. Because the lookups are resolved by name at
        // run time, a change in the SDK's internal field layout shows up as a thrown error, and
        // the throws clause passes it to the caller. Call this only after loadAd has assigned
        // fullScreenAd.
        long start = System.currentTimeMillis();
        Object raw = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return raw;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity argument is ignored, and the SDK object shows itself. If loadAd has not
        // run, fullScreenAd is null and this line throws a NullPointerException.
        fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // One listener per load. Each of its callbacks logs the event and then forwards it to
        // adListener only when that listener is non-null, so the source works without a listener
        // attached.
        FullScreenVideoAd.FullScreenVideoAdListener loadListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                // The event is logged before the null check, so the log records every show even
                // when no listener is attached.
                AppLog.logInfoSimple(getShowEventTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(FullScreenVideoSource.this) != null) {
                    getShowCallback(FullScreenVideoSource.this).onAdShow();
                }
                // A shown ad counts as the auction winner. Its own price level is logged and then
                // passed back to biddingSuccess, the counterpart of the biddingFail call in
                // notifyBiddingFailed.
                if (getFullScreenAd(FullScreenVideoSource.this) != null) {
                    AppLog.logDebugChunked(getShowLogTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getFeature().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getCodeId(FullScreenVideoSource.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getFullScreenAd(FullScreenVideoSource.this).getECPMLevel());
                    // getECPMLevel is read a second time here rather than reused from the log
                    // line, so the value reported is whatever the SDK returns at this moment.
                    getFullScreenAd(FullScreenVideoSource.this).biddingSuccess(getFullScreenAd(FullScreenVideoSource.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Download success, not onAdLoaded, is the point at which this source tells the
                // framework it is ready, which keeps a loaded event from arriving before the video
                // can play.
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(getDownloadSuccessTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isStatusOk allows it, and before onAdLoaded is
                // sent, so a listener that reads the ecpm while handling the loaded event already
                // sees the new value.
                if (isStatusOk()) {
                    // The SDK gives the price level as a string; parseRatio converts it to the
                    // double that setEcpm stores.
                    double ecpm = parseRatio(getFullScreenAd(FullScreenVideoSource.this).getECPMLevel());
                    applyEcpmPrice(FullScreenVideoSource.this, ecpm);
                }
                if (getLoadListener(FullScreenVideoSource.this) != null) {
                    getLoadCallback(FullScreenVideoSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed download ends the load the same way onAdFailed does, but it reports a
                // fixed message because the SDK callback gives no error text.
                long start = System.currentTimeMillis();
                AppLog.logErrorSimple(getDownloadFailedTag(FullScreenVideoSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportDownloadFailure(FullScreenVideoSource.this, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                // notifyLoadFailed comes after reportDownloadFailure, so the failure reason is
                // recorded before the loader's failed state is signalled.
                handleDownloadFailure(FullScreenVideoSource.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                // Completion of playback is forwarded as onVideoFinish, which is separate from the
                // skip and close events below.
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(getCompletionLogTag(FullScreenVideoSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListener(FullScreenVideoSource.this) != null) {
                    getCompletionCallback(FullScreenVideoSource.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(getClickLogTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two differently named getters that both return
                // adListener.
                if (getClickGuard(FullScreenVideoSource.this) != null) {
                    getClickListener(FullScreenVideoSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument from the SDK is not used; only the close itself is forwarded as
            // onAdClosed.
            @Override
            public void onAdClose(float v) {
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(getCloseLogTag(FullScreenVideoSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(FullScreenVideoSource.this) != null) {
                    getCloseCallback(FullScreenVideoSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip is forwarded as onSkippedVideo, and the float argument is ignored as in
            // onAdClose.
            @Override
            public void onAdSkip(float v) {
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(getSkipLogTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(FullScreenVideoSource.this) != null) {
                    getSkipCallback(FullScreenVideoSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                // The SDK's error text s is added to the error log and passed on as the failure
                // reason before the load is marked as failed.
                long start = System.currentTimeMillis();
                AppLog.logErrorSimple(getFailedLogTag(FullScreenVideoSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportAdFailure(FullScreenVideoSource.this, s);
                handleLoadFailure(FullScreenVideoSource.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the event. The framework's loaded event is held back until
            // onVideoDownloadSuccess, so a load whose video never downloads ends in
            // onVideoDownloadFailed instead.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(getLoadedLogTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Creating a new SDK object replaces any earlier one in fullScreenAd, so calling loadAd
        // again drops the previous ad and its pending bidding report.
        fullScreenAd = new FullScreenVideoAd(context, positionId, loadListener, false);
        // Request parameters from the superclass are built and attached before load, because the
        // SDK reads them when the request starts.
        RequestParameters loadParams = buildRequestParameters().build();
        fullScreenAd.setRequestParameters(loadParams);
        // The app id comes from the global app configuration through AppBootstrap, so that
        // configuration has to be initialised before any load.
        fullScreenAd.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        // Starts the request asynchronously. Results arrive only through the listener above, so
        // this method returns before the ad is loaded.
        fullScreenAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
