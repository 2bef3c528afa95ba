/*
 * Wraps the SDK's express interstitial ad in the AbstractAdLoader contract. loadAd creates the SDK
 * ad, registers a listener, sets request parameters and starts loading. The listener turns SDK
 * callbacks into log lines, an eCPM report, load-failure notices and calls on the shared
 * adListener. showAd displays the ad only once it exists and reports ready. notifyBiddingFailed
 * passes a lost bid on to the SDK. Only loadAd assigns expressAd, so the other methods act on
 * whatever the latest loadAd call created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAd extends AbstractAdLoader {

    /**
     * Null until loadAd runs; each loadAd call replaces it with a fresh instance, so the methods
     * that use it first check for null.
     */
    private ExpressInterstitialAd expressAd;

    public BaiduInterstitialAd(Context context, BaseFeature sourceFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String slotId) {
        super(context, sourceFeature, positionConfigItem, adListener, viewStateHolder, slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    // Reaches the SDK's inner ad object through two nested private fields
    @Override
    public Object fetchRawAdObject() throws Throwable {
        // If either field lookup fails, the Throwable propagates to the caller unchanged.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
            .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get();
    }

    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
        // The base-class handling runs first, so it still happens when no SDK ad exists and the
        // method returns early.
        super.notifyBiddingFailed(adLoader);
        if (expressAd == null) {
            return;
        }
        // The ratio is computed once so that the logged value and the value passed to biddingFail
        // are always identical.
        String ratio = describeRatio();
        HashMap resultMap = buildReportMap(adLoader);
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ratio + StringDecoder.decode(new byte[]{}, new byte[]{})
                + resultMap.toString());
        expressAd.biddingFail(ratio, resultMap);
    }

    @Override
    public void showAd(Activity activity) {
        // A null ad means loadAd has not run, so there is nothing to show.
        if (expressAd == null) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Both this not-ready case and the missing-ad case are reported with the same code, -100.
        if (expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        // A new SDK instance is built for every load, using the current context and positionId.
        expressAd = new ExpressInterstitialAd(context, positionId);
        expressAd.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        // The listener is registered before load() is called at the end of this method, so the
        // load outcome is delivered to it.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // This callback only logs; success reaches adListener from onVideoDownloadSuccess
                // instead.
                AppLog.logInfoSimple(getLogTagForLoad(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                AppLog.logInfoSimple(getLogTagForNoAd(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure text is the code and message joined by a space, e.g. errorCode 3001
                // with msg "no fill" gives "3001 no fill". notifyLoadFailed follows.
                notifyNoAd(BaiduInterstitialAd.this, errorCode, msg);
                finishNoAd(BaiduInterstitialAd.this);
            }

            @Override
            public void onADExposed() {
                AppLog.logInfoSimple(getLogTagForExposure(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener is optional, so exposure is forwarded only when one was supplied.
                if (getExposureListenerRef(BaiduInterstitialAd.this) != null) {
                    getExposureListener(BaiduInterstitialAd.this).onAdShow();
                }
            }

            @Override
            public void onADExposureFailed() {
                // An exposure failure is only reported as an error; unlike onNoAd it does not call
                // notifyLoadFailed.
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AppLog.logInfoSimple(getLogTagForClick(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(BaiduInterstitialAd.this) != null) {
                    getClickListener(BaiduInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String msg) {
                AppLog.logInfoSimple(getLogTagForFailure(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same two-step path as onNoAd: a formatted failure report, then notifyLoadFailed.
                notifyAdFailed(BaiduInterstitialAd.this, errorCode, msg);
                finishAdFailed(BaiduInterstitialAd.this);
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // Report the eCPM derived from the ad's eCPM level
                if (isStatusOk()) {
                    BaiduInterstitialAd host = BaiduInterstitialAd.this;
                    // parseRatio converts the SDK's eCPM level string to a double, which
                    // reportEcpm boxes and stores through setEcpm.
                    double ecpmValueDouble = host.parseRatio(getExpressAd(host).getECPMLevel());
                    reportEcpm(BaiduInterstitialAd.this, ecpmValueDouble);
                }
                // Both the log line and the onAdLoaded call are skipped when no adListener is set.
                // The eCPM above has already been stored by then.
                if (getLoadListenerRef(BaiduInterstitialAd.this) != null) {
                    AppLog.logInfoSimple(getLogTagForDownloadSuccess(BaiduInterstitialAd.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadListener(BaiduInterstitialAd.this).onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                // Download failure is only logged; it does not trigger the load-failure path.
                AppLog.logInfoSimple(getLogTagForDownloadFailure(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                // Landing-page close is only logged and is not forwarded to adListener.
                AppLog.logInfoSimple(getLogTagForLandingClose(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheSuccess() {
                // The cache callbacks only log; readiness is checked later through isReady in
                // showAd.
                AppLog.logInfoSimple(getLogTagForCacheSuccess(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                AppLog.logInfoSimple(getLogTagForCacheFailure(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClose() {
                AppLog.logInfoSimple(getLogTagForClose(BaiduInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close is forwarded only when an adListener is present.
                if (getCloseListenerRef(BaiduInterstitialAd.this) != null) {
                    getCloseListener(BaiduInterstitialAd.this).onAdClosed();
                }
            }
        });
        // Request parameters are set after the listener and before load() starts the request.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
    }

    /**
     * Static accessors let the anonymous listener reach host fields. The paired listener getters
     * and "Ref" getters return the same adListener field.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAd host) { return host.expressAd; }
    public static AdListener getClickListener(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getClickListenerRef(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getCloseListener(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getCloseListenerRef(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getExposureListener(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getExposureListenerRef(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getLoadListener(BaiduInterstitialAd host) { return host.adListener; }
    public static AdListener getLoadListenerRef(BaiduInterstitialAd host) { return host.adListener; }

    /**
     * Every log-tag accessor returns the same logTag; the names only label the calling callback.
     */
    public static String getLogTagForCacheFailure(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForCacheSuccess(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForClick(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForClose(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForDownloadFailure(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForDownloadSuccess(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForExposure(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForFailure(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForLandingClose(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForLoad(BaiduInterstitialAd host) { return host.logTag; }
    public static String getLogTagForNoAd(BaiduInterstitialAd host) { return host.logTag; }

    /**
     * finishAdFailed and finishNoAd both call notifyLoadFailed, so both failure callbacks end the
     * load identically.
     */
    public static void finishAdFailed(BaiduInterstitialAd host) { host.notifyLoadFailed(); }
    public static void finishNoAd(BaiduInterstitialAd host) { host.notifyLoadFailed(); }
    /**
     * notifyAdFailed and notifyNoAd produce the same "code message" string for reportFailure.
     */
    public static void notifyAdFailed(BaiduInterstitialAd host, int code, String msg) { host.reportFailure(code + " " + msg); }
    public static void notifyNoAd(BaiduInterstitialAd host, int code, String msg) { host.reportFailure(code + " " + msg); }
    /**
     * Takes a boxed Double, so the primitive from parseRatio is autoboxed at the call site.
     */
    public static void reportEcpm(BaiduInterstitialAd host, Double value) { host.setEcpm(value); }
}
