/*
 * Loads and shows a CSJ splash ad for one configured position and passes its lifecycle on to the
 * shared AdListener. reportFinish builds an AdSlot and starts the SDK load. The slot is
 * custom-sized when useIcon is set and comes from the base class otherwise. On render success the
 * ad is stored in splashAd, onAdLoaded is reported, and download and interaction listeners are
 * attached. showAd puts the ad view into the view state's container; with useIcon it also
 * registers a ClickEyeListener and fills the shared SplashAdAnimator singleton with the view, its
 * screen position and a target small-window size. The close callback maps each close type to
 * listener calls, and the static helpers give the anonymous listeners access to adListener, logTag
 * and the failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告适配器
 */
public class CsjSplashAdapter extends CsjBiddingAdapter {

    /**
     * CSJ 原生开屏广告对象
     */
    public CSJSplashAd splashAd;

    /**
     * Icon 开屏管理器
     */
    public SplashAdAnimator clickEyeManager;

    /**
     * 开屏点击眼监听器
     */
    public ClickEyeListener clickEyeListener;

    /**
     * 配置中的 useIcon 字段值
     */
    public final boolean useIcon;

    /**
     * Copies useIcon once from the config item, and every later icon-mode branch reads this final
     * copy: slot sizing, showAd and close handling. Changing the config item afterwards does not
     * change an adapter that already exists.
     */
    public CsjSplashAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem,
            AdListener callback, ViewStateHolder viewState, String adIndexName) {
        super(context, feature, configItem, callback, viewState, adIndexName);
        this.useIcon = configItem.isUseIcon();
    }

    /**
     * Returns the shared adListener; in the close handler's branch for close types 2 and 4,
     * onAdClosed is called through it after onSkippedVideo.
     */
    public static AdListener getCallback(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the log tag written when the SDK reports a load failure.
     */
    public static String getLogTagForLoadFail(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Supplies the log tag for the branch that handles close types 2 and 4.
     */
    public static String getLogTagForJump(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Supplies the log tag for the first close log, to which the numeric closeType is appended.
     */
    public static String getLogTagForClose(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Supplies the log tag written when the close type is 1.
     */
    public static String getLogTagForClickEvent(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Provides the null check for close types outside 1 to 4, before getCallbackForRender delivers
     * onAdClosed.
     */
    public static AdListener getCallbackForOtherClose(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Called by onSplashLoadFail right after notifyLoadFail, so the failure reason has already
     * been reported when notifyLoadFailed runs.
     */
    public static void clearSplashAdOnLoadFail(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag written before onAdClicked is forwarded.
     */
    public static String getLogTagForClick(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Provides the null check in onSplashAdShow; the call itself then goes through
     * getShowCallback, and both read the same adListener field.
     */
    public static AdListener getCallbackForShow(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Delivers onAdShow once getCallbackForShow has confirmed that the listener is present.
     */
    public static AdListener getShowCallback(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Delivers onAdLoaded in onSplashRenderSuccess after getCallbackForLoad has passed the null
     * check.
     */
    public static AdListener getLoadCallback(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the log tag for close type 3.
     */
    public static String getLogTagForAutoClose(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Supplies the log tag written when the ad has rendered, before splashAd is assigned.
     */
    public static String getLogTagForReady(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Provides the null check for close types 2 and 4; the calls that follow it go through
     * getClickEyeCallback and getCallback.
     */
    public static AdListener getCallbackForFail(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Delivers onSkippedVideo for close types 2 and 4, before onAdClosed is sent.
     */
    public static AdListener getClickEyeCallback(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Provides the null check that guards the onAdLoaded notification in onSplashRenderSuccess.
     */
    public static AdListener getCallbackForLoad(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Provides the null check before the click is forwarded through getClickCallbackForNotify.
     */
    public static AdListener getCallbackForClick(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Delivers onAdClosed for close type 1.
     */
    public static AdListener getCloseCallback(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Delivers onAdClosed for close type 3, after getCallbackForAutoClose has passed its null
     * check.
     */
    public static AdListener getCallbackForSkip(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Delivers onAdClosed for close types outside 1 to 4.
     */
    public static AdListener getCallbackForRender(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the log tag written when the SDK reports a render failure.
     */
    public static String getLogTagForRenderFail(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Provides the null check for close type 3.
     */
    public static AdListener getCallbackForAutoClose(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Passes the reason from onSplashLoadFail, which is the SDK error code joined to its message,
     * on to reportFailure.
     */
    public static void notifyLoadFail(CsjSplashAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.reportFailure(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onSplashRenderFail right after notifyRenderFail, in the same order as the
     * load-failure path.
     */
    public static void clearSplashAdOnRenderFail(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Provides the null check for close type 1; the call then goes through getCloseCallback.
     */
    public static AdListener getCallbackForClose(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the log tag written when the SDK reports that the ad is on screen.
     */
    public static String getLogTagForShow(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Delivers onAdClicked once getCallbackForClick has passed its null check.
     */
    public static AdListener getClickCallbackForNotify(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Passes the render-failure reason, built from the error code and message, on to
     * reportFailure.
     */
    public static void notifyRenderFail(CsjSplashAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.reportFailure(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the asynchronous splash load and returns at once; every result comes back through the
     * listener below. splashAd is set only in onSplashRenderSuccess, so showAd does nothing until
     * then. The slot is rebuilt on each call, and 5000 is passed to loadSplashAd as its load
     * timeout.
     */
    @Override
    public void reportFinish() {
        long startTime = System.currentTimeMillis();
        // 创建开屏广告加载参数
        AdSlot adSlot = buildSplashAdSlot();
        // 创建广告加载对象
        TTAdNative ad = createAdNative();
        // 加载开屏广告
        ad.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            // A successful load alone stores nothing and notifies no one; the adapter waits for
            // onSplashRenderSuccess before it keeps the ad or reports onAdLoaded.
            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Reports the failure reason first and then signals the load failure; splashAd is not
            // assigned on this path.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                notifyLoadFail(CsjSplashAdapter.this,
                        error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                clearSplashAdOnLoadFail(CsjSplashAdapter.this);

                AppLog.logInfoSimple(getLogTagForLoadFail(CsjSplashAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Follows the load-failure sequence through the render-specific helpers; the partly
            // rendered ad passed in is never stored in splashAd.
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long startTime = System.currentTimeMillis();
                notifyRenderFail(CsjSplashAdapter.this,
                        error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                clearSplashAdOnRenderFail(CsjSplashAdapter.this);

                AppLog.logInfoSimple(getLogTagForRenderFail(CsjSplashAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Stores the ad and applies its media extras before onAdLoaded is sent, so a listener
            // that calls showAd or getAdObject from inside onAdLoaded already sees the ad.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(getLogTagForReady(CsjSplashAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                splashAd = ad;
                applyLocalExtras(ad.getMediaExtraInfo());

                // The null check and the call go through different accessors, but both read the
                // same adListener field, so the check does guard the call.
                if (getCallbackForLoad(CsjSplashAdapter.this) != null) {
                    getLoadCallback(CsjSplashAdapter.this).onAdLoaded();
                }

                // 下载类广告设置下载监听器
                if (ad.getInteractionType() == 4) {
                    // Ads of any other interaction type get no download listener.
                    ad.setDownloadListener(new AppDownloadListener());
                }
                // 设置开屏广告交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    // Logs the show and forwards onAdShow; no adapter state changes here.
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForShow(CsjSplashAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getCallbackForShow(CsjSplashAdapter.this) != null) {
                            getShowCallback(CsjSplashAdapter.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799332L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Logs the click and forwards onAdClicked; clicks do not touch the animator or
                    // splashAd.
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForClick(CsjSplashAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getCallbackForClick(CsjSplashAdapter.this) != null) {
                            getClickCallbackForNotify(CsjSplashAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799332L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Maps the close type to listener calls. Type 1 gives onAdClosed; types 2 and
                    // 4 give onSkippedVideo and then onAdClosed; type 3 and any other value give
                    // onAdClosed. With a null adListener nothing is called in any branch. The
                    // animator reset comes after these calls.
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForClose(CsjSplashAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                        // Runs before the listener calls and before the reset below, so the
                        // animating flag it reports is the state at the moment of closing.
                        handleSplashClosed(CsjSplashAdapter.this);

                        if (closeType == 1) {
                            AppLog.logInfoSimple(getLogTagForClickEvent(CsjSplashAdapter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCallbackForClose(CsjSplashAdapter.this) != null) {
                                getCloseCallback(CsjSplashAdapter.this).onAdClosed();
                            }

                        } else if (closeType == 2 || closeType == 4) {
                            AppLog.logInfoSimple(getLogTagForJump(CsjSplashAdapter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // For close types 2 and 4 the listener hears onSkippedVideo before
                            // onAdClosed, and both calls sit under this one null check.
                            if (getCallbackForFail(CsjSplashAdapter.this) != null) {
                                getClickEyeCallback(CsjSplashAdapter.this).onSkippedVideo();
                                getCallback(CsjSplashAdapter.this).onAdClosed();
                            }

                        } else if (closeType == 3) {

                            AppLog.logInfoSimple(getLogTagForAutoClose(CsjSplashAdapter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCallbackForAutoClose(CsjSplashAdapter.this) != null) {
                                getCallbackForSkip(CsjSplashAdapter.this).onAdClosed();
                            }

                        } else {
                            // Close types outside 1 to 4 still produce onAdClosed, so a non-null
                            // listener is told about the close whatever type the SDK sends.
                            if (getCallbackForOtherClose(CsjSplashAdapter.this) != null) {
                                getCallbackForRender(CsjSplashAdapter.this).onAdClosed();
                            }
                        }

                        // ClickEyeListener sets animating to true when the SDK reports the small
                        // window as ready. While the flag is true the reset is skipped here, and
                        // onSplashClickEyeClose does it instead.
                        SplashAdAnimator animItem = SplashAdAnimator.getInstance();
                        boolean animating = animItem.animating;

                        if (useIcon && !animating) {
                            SplashAdAnimator.getInstance().reset();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799332L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports SPLASH, whatever useIcon is set to.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * In icon mode the slot is built here; otherwise buildAdSlot from the base class is used. The
     * accepted image size starts at 1080x1920 and is replaced by the container's laid-out size;
     * for example, a 1080x2200 container gives 1080x2200. A container with zero width or height,
     * as before layout, gives the app screen size instead. With no container the size stays
     * 1080x1920. reportFinish and getBiddingToken both call this, so the load and the token use
     * slots built by the same rules.
     */
    public final AdSlot buildSplashAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            // 构建广告加载参数
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // TextUtils.isEmpty treats null and "" alike, so withBid is called only when adMarkup
            // has at least one character.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }

            applyPrimeSettings(builder);
            // 构建广告加载参数
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns silently when no ad has rendered yet, or when there is no view state or container.
     * Otherwise the ad view is shown in the container. In icon mode the small-window setup
     * follows; it is skipped entirely when the SDK returns no splash view, and clickEyeListener
     * and clickEyeManager then stay unset.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd == null || viewState == null || viewState.getContainer() == null) {
            return;
        }

        // 将开屏广告 View 添加到容器中
        splashAd.showSplashView(viewState.getContainer());
        if (useIcon) {
            // 开启点击眼
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CSJSplashAd ad = splashAd;
            View splashView = ad.getSplashView();
            if (splashView != null) {
                // The listener holds the activity through a SoftReference and takes the view
                // state's active flag as clickEyeEnabled, which later decides whether the
                // animation runs at all.
                clickEyeListener = new ClickEyeListener(activity, ad, viewState.getContainer(), splashView,
                        viewState.getActive());
                ad.setSplashClickEyeListener(clickEyeListener);

                // The animator is a process-wide singleton. Keeping it in clickEyeManager lets
                // handleSplashClosed read its animating flag. Each icon-mode show overwrites its
                // fields, so successive splash ads share a single animator state.
                SplashAdAnimator animator = SplashAdAnimator.getInstance();
                clickEyeManager = animator;
                View decorView = activity.getWindow().getDecorView();
                animator.adRef = new SoftReference<>(ad);
                animator.splashView = splashView;
                // Writes the view's on-screen origin into the animator's location array; the decor
                // view's size is then stored as the fallback dimensions.
                splashView.getLocationOnScreen(animator.location);
                animator.fallbackWidth = decorView.getWidth();
                animator.fallbackHeight = decorView.getHeight();
                // min is the shorter side of the display in pixels and is used only for the
                // default small-window size.
                Context context = AppBootstrap.getAppContext();
                int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> reference = animator.adRef;
                // When the SDK supplies a small-window size in dp it is converted to pixels, with
                // index 0 as the width and index 1 as the height.
                if (reference != null && reference.get() != null
                        && animator.adRef.get().getSplashClickEyeSizeToDp() != null) {
                    animator.targetWidth = ViewUtils.dpToPx(context,
                            animator.adRef.get().getSplashClickEyeSizeToDp()[0]);
                    animator.targetHeight = ViewUtils.dpToPx(context,
                            animator.adRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    // 默认小窗宽度取屏幕短边的 30%，高度按 16:9 计算
                    animator.targetWidth = Math.round(min * 0.3F);
                    // For example, a 1080x2400 display gives min 1080 and a width of round(324.0)
                    // = 324; the height is 324 * 16 = 5184, divided by 9.0 = 576, which makes a
                    // portrait window.
                    animator.targetHeight = Math.round(animator.targetWidth * 16 / 9.0F);
                }
            }

        } else {
            // Outside icon mode the ad is shown with no small-window setup; this branch only logs.
            AppLog.logInfoSimple(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until onSplashRenderSuccess has stored an ad.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Builds a fresh slot by the same rules as the load and asks the global TTAdSdk manager for a
     * bidding token for it, rather than a per-adapter TTAdNative.
     */
    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildSplashAdSlot();
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Reaches a JSONObject by reflection in three steps: it reads a field of splashAd, then a
     * field of that object, then calls a method on the result and casts what it returns. A missing
     * member or a result that is not a JSONObject ends in a thrown exception, which the declared
     * Throwable passes on to the caller.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object splashAdImpl = ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object request = ReflectUtils.reflect(splashAdImpl)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(request)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 开屏点击眼（小窗）监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Activity 软引用
         */
        public SoftReference<Activity> activityRef;

        /**
         * CSJ 原生开屏广告对象
         */
        public CSJSplashAd splashAd;

        /**
         * The container the splash view was shown in; if it is null, the small-window animation
         * never starts.
         */
        public ViewGroup container;

        /**
         * The ad's own splash view, passed to SplashAdAnimator.animateInto as the view to move.
         */
        public View splashView;

        /**
         * 是否执行点击眼动画
         */
        public boolean clickEyeEnabled = false;

        /**
         * active is copied once, so later changes to the view state's active flag do not reach
         * this listener.
         */
        public ClickEyeListener(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView,
                final boolean active) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = ad;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = active;
        }

        /**
         * Sets the shared animator's animating flag before any check, so the splash close handler
         * skips its reset even when the animation is not started. The animation starts only if the
         * activity is still referenced and the ad, the container and clickEyeEnabled are all set;
         * ClickEyeReadyCallback receives this listener and the ad.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator.getInstance().animating = true;
            if (activityRef.get() != null && splashAd != null && container != null && clickEyeEnabled) {
                SplashAdAnimator.getInstance().animateInto(splashView, container, new ClickEyeReadyCallback(this, ad));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799356L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A click on the small window is only logged; no AdListener method is called.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799356L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Resets the shared animator each time the small window closes; this is the reset the
         * splash close handler skipped while animating was true.
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator clickEyeManager = SplashAdAnimator.getInstance();
            boolean animating = clickEyeManager.animating;
            clickEyeManager.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799356L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 开屏关闭时输出点击眼状态
     */
    public static void handleSplashClosed(CsjSplashAdapter adapter) {
        // In icon mode with an animator attached, this logs the animating flag. When
        // AppBootstrap.isAgreed() is true and no animation is running, it also shows the same text
        // as a short Toast using the adapter's context. In icon mode with no animator, as when
        // showAd found no splash view, nothing happens. Outside icon mode only a debug line is
        // logged.
        long startTime = System.currentTimeMillis();
        if (adapter.useIcon && adapter.clickEyeManager != null) {
            boolean condition = adapter.clickEyeManager.animating;
            String alert = StringDecoder.decode(new byte[]{}, new byte[]{}) + condition;
            AppLog.logWarning(null, alert);
            if (AppBootstrap.isAgreed() && !condition) {
                Toast.makeText(adapter.context, alert, Toast.LENGTH_SHORT).show();
            }
        } else if (!adapter.useIcon) {
            AppLog.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799349L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
