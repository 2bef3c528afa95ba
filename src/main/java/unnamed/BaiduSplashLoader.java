/*
 * Wraps one Baidu SDK splash ad in the AbstractAdLoader contract. loadAd builds request parameters
 * from the screen size in dp plus three extras, creates the SplashAd with an anonymous
 * SplashInteractionListener, sets the app sid and starts loading. The SDK callbacks reach the
 * loader's state only through the static accessors, and they forward cache success, click,
 * dismissal, failure and presentation to the shared adListener. Bidding results go back to the
 * SDK: biddingSuccess when the ad is presented, biddingFail from notifyBiddingFailed. showAd
 * depends on loadAd having run first, because splashAd is assigned only there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Only the splashAd field is added to the base state. Everything else this class reads
 * (adListener, logTag, positionId, viewState, context) is inherited, and the static accessors
 * below reach it on the anonymous listener's behalf.
 */
public class BaiduSplashLoader extends AbstractAdLoader {

    /**
     * Stays null until loadAd runs, then holds the SDK object that later show, bidding and destroy
     * calls act on. destroy and notifyBiddingFailed test it for null, and onAdPresent does the
     * same through getSplashAd, but showAd and fetchRawAdObject use it without a check.
     */
    private SplashAd splashAd;

    /**
     * Every argument goes to the superclass unchanged. No SDK object exists after construction;
     * the first one is created by loadAd.
     */
    public BaiduSplashLoader(
            Context context,
            BaseFeature baseFeature,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            ViewStateHolder viewStateHolder,
            String placementId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, placementId);
    }

    /**
     * Returns the inherited adListener field. getListenerForPresent, getListenerForLoaded,
     * getListenerForPresentCheck, getListenerForClosed, getListenerForClick, getListenerForLoad
     * and getListenerForClickCheck read the same field. Each callback can test one accessor for
     * null and call another, and both still see the same object.
     */
    public static AdListener getAdListener(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the SDK's failure text to reportFailure. onAdFailed calls this before
     * releaseAfterFailure, so the message is recorded before notifyLoadFailed runs.
     */
    public static void notifyAdFailed(BaiduSplashLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerForPresent(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited logTag. getLogTagForLpClose, getLogTagForDismiss, getLogTagForClick,
     * getLogTagForCacheSuccess, getLogTagForFailed and getLogTagForPresentLog read the same field,
     * so every callback logs under one tag. The local is named adUnitId but holds logTag.
     */
    public static String getLogTagForPresent(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static String getLogTagForLpClose(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static String getLogTagForDismiss(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Stores the price through setEcpm. The caller passes a primitive double from parseRatio,
     * which is autoboxed into this Double parameter.
     */
    public static void reportEcpm(BaiduSplashLoader loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForClick(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static AdListener getListenerForLoaded(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagForCacheSuccess(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the current splashAd, which is null if loadAd has not run. onAdPresent checks it for
     * null before logging and reporting a bidding success, while onAdCacheSuccess dereferences it
     * directly.
     */
    public static SplashAd getSplashAd(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = loader.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    public static AdListener getListenerForPresentCheck(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs notifyLoadFailed. It is the second step in onAdFailed, after the failure message has
     * been reported.
     */
    public static void releaseAfterFailure(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForFailed(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static AdListener getListenerForClosed(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getListenerForClick(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getListenerForLoad(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagForPresentLog(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns positionId, the same value loadAd passes to the SplashAd constructor. The
     * presentation log therefore names the placement that was actually requested.
     */
    public static String getPlacementId(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = loader.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static AdListener getListenerForClickCheck(BaiduSplashLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The result is always AdSourceType.SPLASH, independent of any loader state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The superclass handles the failure first. The SDK hears about the lost bid only if an ad
     * object exists; before loadAd, just the superclass step runs.
     */
    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBiddingFailed(adLoader);
        if (this.splashAd != null) {
            // ratio and relatedMap are computed once and used for both the debug log and
            // biddingFail. The logged values are therefore exactly the ones the SDK receives.
            final String ratio = describeRatio();
            final HashMap relatedMap = buildReportMap(adLoader);
            AppLog.logDebugChunked(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + relatedMap.toString());
            this.splashAd.biddingFail(ratio, relatedMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the superclass decision and returns it as is.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of a field of the SDK's splash object by reflection
        final ReflectUtils splashAdRef = ReflectUtils.reflect(this.splashAd);
        final ReflectUtils outerFieldRef = splashAdRef.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object outerFieldValue = outerFieldRef.get();
        final ReflectUtils outerValueRef = ReflectUtils.reflect(outerFieldValue);
        final ReflectUtils innerFieldRef = outerValueRef.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object rawAd = innerFieldRef.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // On a null container the method logs an error, reports through reportShowFailure and
        // returns early. It never reaches splashAd.show, so the SDK is never handed a null view.
        if (viewState.getContainer() == null) {
            AppLog.logErrorSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getContainer is read a second time here and passed straight to the SDK, which renders
        // the splash into that view.
        this.splashAd.show(viewState.getContainer());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height and width come from the current configuration in dp, not pixels. For example, a
        // configuration reporting screenHeightDp 800 and screenWidthDp 360 sends height 800 and
        // width 360. buildRequestParameters supplies the starting builder, and the three extras
        // are added on top of it.
        final RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(this.context.getResources().getConfiguration().screenHeightDp)
                .setWidth(this.context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK gets the application context, not an Activity, and the activity is supplied
        // later to showAd. The field is assigned before load is called, so any callback that reads
        // getSplashAd sees this instance.
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logInfoSimple(getLogTagForCacheSuccess(BaiduSplashLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isStatusOk allows it. It is set before onAdLoaded
                // fires, so a listener reacting to the load can already read the ECPM.
                if (isStatusOk()) {
                    final double ecPMLevel = parseRatio(getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                    reportEcpm(BaiduSplashLoader.this, ecPMLevel);
                }
                // The load notification is tied to the cache-success callback. onADLoaded below is
                // empty, so this is where the listener learns the ad is ready.
                if (getListenerForLoaded(BaiduSplashLoader.this) != null) {
                    getListenerForLoad(BaiduSplashLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logInfoSimple(getLogTagForClick(BaiduSplashLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the click to onAdClicked only when a listener is set. No bidding or
                // ECPM state changes here.
                if (getListenerForClickCheck(BaiduSplashLoader.this) != null) {
                    getListenerForClick(BaiduSplashLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logInfoSimple(getLogTagForDismiss(BaiduSplashLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Dismissal maps to onAdClosed. The null check and the call use different
                // accessors, but both read adListener.
                if (getListenerForClosed(BaiduSplashLoader.this) != null) {
                    getAdListener(BaiduSplashLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's message is appended to the error log. The same text is then handed to
                // reportFailure, so the logged reason and the reported reason match.
                AppLog.logErrorSimple(getLogTagForFailed(BaiduSplashLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                // The order matters: reportFailure receives the message first, then
                // notifyLoadFailed runs. This callback does not reach onAdLoaded, because only
                // onAdCacheSuccess calls it.
                notifyAdFailed(BaiduSplashLoader.this, s);
                releaseAfterFailure(BaiduSplashLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logInfoSimple(getLogTagForPresent(BaiduSplashLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The show notification goes to the listener before the bidding report. A
                // listener's onAdShow therefore runs whether or not splashAd is present.
                if (getListenerForPresentCheck(BaiduSplashLoader.this) != null) {
                    getListenerForPresent(BaiduSplashLoader.this).onAdShow();
                }
                // Presenting the ad is treated as winning the bid. biddingSuccess receives the
                // ad's own ECPM level, the same value just written to the debug log with the
                // source name and placement.
                if (getSplashAd(BaiduSplashLoader.this) != null) {
                    AppLog.logDebugChunked(
                            getLogTagForPresentLog(BaiduSplashLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPlacementId(BaiduSplashLoader.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                    getSplashAd(BaiduSplashLoader.this).biddingSuccess(getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. The listener receives no event for this callback.
                AppLog.logInfoSimple(getLogTagForLpClose(BaiduSplashLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app sid is taken from AppBootstrap's app config. It is set after construction but
        // before load, so the request made by load carries it.
        this.splashAd.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        // 发起广告拉取到缓存
        this.splashAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
