/*
 * Loads one template-rendered native ad through the ad SDK and later shows it inside the container
 * held by viewState. reportFinish builds an AdSlot sized to that container, requests the ad, keeps
 * the first result in expressAd and calls render(). The host's onAdLoaded fires only after
 * rendering succeeds, once adView and its pixel size are saved. showAd re-attaches the listeners,
 * binds the dislike dialog to the activity and wraps adView in a centered FrameLayout. SDK errors,
 * empty results and render failures all end in notifyLoadFailed; the static helpers read
 * adListener and logTag or forward to the inherited reporting methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the loaded ad and its rendered view between the load callbacks and showAd; a new load
 * overwrites expressAd and expressInteractionListener, and after rendering also adView and its
 * size.
 */
public class NativeExpressAdLoader extends CsjBiddingAdapter {

    /**
     * Set from the first ad of a successful load and cleared only by destroy; showAd and
     * getMediaExtraJson skip their ad work while it is null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept as a field so showAd can set the same callbacks on expressAd again just before display.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Delivered by onRenderSuccess and null until rendering succeeds, so showAd attaches nothing
     * before that point.
     */
    public View adView;
    /**
     * Pixel width from onRenderSuccess; showAd applies an exact size only when both this and
     * adHeight are above zero.
     */
    public int adWidth;
    public int adHeight;

    /**
     * Forwards every argument to the parent adapter; no field of this class is set until a load
     * callback runs.
     */
    public NativeExpressAdLoader(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewStateHolder viewStateHolder, String adCode) {
        super(context, feature, positionConfigItem, listener, viewStateHolder, adCode);
    }

    /**
     * Starts the load: the slot is built from the current container width and any bid markup.
     * Results arrive only through the listener below, which handles SDK error, empty result and
     * success, with success continuing into rendering.
     */
    @Override
    public void reportFinish() {
        long startTime = System.currentTimeMillis();
        AdSlot



                adSlot = buildAdSlot();
        // 使用原生Express
        createAdNative().loadNativeExpressAd(
                adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();

                        // The failure is reported first, with the error code and message joined
                        // into one string, and the same pair is then logged under the load tag.
                        reportLoadError(NativeExpressAdLoader.this,
                                errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

                        AppLog.logErrorSimple(getLoadLogTag(NativeExpressAdLoader.this),

                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + errorMessage);

                        // Ends the load as failed; unlike the empty-list branch, this path has
                        // already sent a report through reportFailure.
                        handleEmptyLoadFallback(NativeExpressAdLoader.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799320L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        long startTime = System.currentTimeMillis();
                        // A null or empty list counts as no fill: the host gets notifyLoadFailed
                        // without any reportFailure call, and expressAd keeps whatever value it
                        // held before.
                        if (ads == null || ads.isEmpty()) {

                            handleEmptyLoad(NativeExpressAdLoader.this);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1706499799320L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        AppLog.logInfoSimple(getLoadedLogTag(NativeExpressAdLoader.this),

                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));

                        // Only the first ad is used; the slot asks for a count of one.
                        expressAd = ads.get(0);

                        // The ad's media extras go to the inherited applyLocalExtras before
                        // rendering starts.
                        applyLocalExtras(expressAd.getMediaExtraInfo());

                        // A new AppDownloadListener is set here and set again in showAd.
                        expressAd.setDownloadListener(new AppDownloadListener());

                        // 设置Express广告交互监听
                        expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                long startTime = System.currentTimeMillis();

                                // getClickCheckListener and getClickListener both return
                                // adListener, so this check only keeps onAdClicked from being
                                // called on a null listener.
                                if (getClickCheckListener(NativeExpressAdLoader.this) != null) {
                                    getClickListener(NativeExpressAdLoader.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799361L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                long startTime = System.currentTimeMillis();

                                // Same null guard as for clicks; both getters read adListener.
                                if (getShowCheckListener(NativeExpressAdLoader.this) != null) {
                                    getShowListener(NativeExpressAdLoader.this).onAdShow();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799361L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A render failure logs the message, reports code and message, then
                            // fails the load, so the host never receives onAdLoaded for this ad.
                            @Override
                            public void onRenderFail(View view, String message, int errorCode) {
                                long startTime = System.currentTimeMillis();

                                AppLog.logErrorSimple(getRenderFailLogTag(NativeExpressAdLoader.this),

                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                                reportRenderError(NativeExpressAdLoader.this,
                                        errorCode
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + message);

                                handleRenderFailure(NativeExpressAdLoader.this);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799361L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                long startTime = System.currentTimeMillis();
                                // 渲染成功，保存View
                                adView = view;

                                // Both sizes pass through DimensionUtil.dpToPx; showAd later uses
                                // the results directly as layout params.
                                adWidth = DimensionUtil.dpToPx(width);

                                adHeight = DimensionUtil.dpToPx(height);

                                AppLog.logInfoSimple(getRenderLogTag(NativeExpressAdLoader.this),

                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Loaded is signalled only here, after adView and its size are
                                // stored, so a showAd triggered by this callback finds them
                                // already set.
                                if (getLoadedCheckListener(NativeExpressAdLoader.this) != null) {
                                    getLoadedListener(NativeExpressAdLoader.this).onAdLoaded();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799361L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };

                        // The listener is attached before render() so the render callbacks above
                        // reach this adapter.
                        expressAd.setExpressInteractionListener(expressInteractionListener);

                        // 开始渲染
                        expressAd.render();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799320L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the SDK returns no ads; it only marks the load failed and sends no report.
     */
    public static void handleEmptyLoad(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeExpressAdLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onError after reportLoadError has already sent the report; it performs the same
     * notifyLoadFailed as handleEmptyLoad.
     */
    public static void handleEmptyLoadFallback(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeExpressAdLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the load after a render failure that reportRenderError has already reported.
     */
    public static void handleRenderFailure(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeExpressAdLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener as it is, possibly null; its caller first checks the same field through
     * getLoadedCheckListener.
     */
    public static AdListener getLoadedListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same adListener field as getLoadedListener and serves only as the null check
     * before onAdLoaded.
     */
    public static AdListener getLoadedCheckListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field as the other listener getters; onAdShow is called on it only after
     * getShowCheckListener has seen a non-null value.
     */
    public static AdListener getShowListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCheckListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards render-failure text to the inherited reportFailure, just as reportLoadError does
     * for SDK load errors.
     */
    public static void reportRenderError(NativeExpressAdLoader nativeExpressAdLoader, String errorMessage) {
        long startTime = System.currentTimeMillis();
        nativeExpressAdLoader.reportFailure(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the dislike callback to send onAdClosed after the ad view has been removed.
     */
    public static AdListener getCloseListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseCheckListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each log-tag getter returns the same logTag field; they differ only in which callback uses
     * them.
     */
    public static String getLoadLogTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = nativeExpressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadedLogTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = nativeExpressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the SDK error text to reportFailure before the load is marked failed.
     */
    public static void reportLoadError(NativeExpressAdLoader nativeExpressAdLoader, String errorMessage) {
        long startTime = System.currentTimeMillis();
        nativeExpressAdLoader.reportFailure(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailLogTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = nativeExpressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderLogTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = nativeExpressAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the click callback, after getClickCheckListener has seen it non-null.
     */
    public static AdListener getClickListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCheckListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = nativeExpressAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the request slot used both for loading and for the bidding token. Width starts at 320
     * and is replaced by the container's inner width when that is known: a container 1080 px wide
     * with 24 px padding on each side gives 1032 px, which goes to DimensionUtil.pxToDp. Before
     * layout the container width is 0, so the 320 default stays.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int expressWidth = 320; // 默认宽度

        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                expressWidth = DimensionUtil.pxToDp(containerWidth);
            }
        }

        // positionId is the code id; one ad is requested and deep links are allowed. The express
        // height is passed as 0, and the size actually used for display comes back later through
        // onRenderSuccess.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)

                // 根据广告容器动态设置尺寸
                .setExpressViewAcceptedSize(expressWidth, 0)

                // 图片宽高
                .setImageAcceptedSize(640, 320);

        // Markup is attached with withBid only when present; null or empty markup leaves the slot
        // without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Inherited settings are applied after every field above and before build(), so anything
        // they write to the builder is in the final slot.
        applyPrimeSettings(builder);

        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Display has two independent parts: re-binding listeners and the dislike dialog when
     * expressAd exists, and attaching adView once it has rendered and has no parent. Neither part
     * calls back the host when it cannot proceed; a missing container leaves the ad unshown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an activity the dislike dialog cannot be bound, so the method logs an error and
        // returns before touching the ad or the container.
        if (activity == null) {

            AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置Dislike弹窗
        if (expressAd != null) {
            // Listeners are set again here, the interaction one from the stored field, so
            // display-time callbacks still reach this adapter.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // The dislike dialog is bound to the given activity; choosing an option removes the ad
            // and reports a close.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // 移除广告View
                    if (expressAd != null) {
                        // The view from getExpressAdView is removed from its parent; the wrapper
                        // FrameLayout added below stays in the container.
                        ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                    }

                    // onAdClosed is sent only when adListener is not null.
                    if (getCloseCheckListener(NativeExpressAdLoader.this) != null) {
                        getCloseListener(NativeExpressAdLoader.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799342L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Cancelling the dialog and showing it take no action here.
                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799342L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799342L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Express广告需要将View添加到容器中
        if (adView != null && adView.getParent() == null) {
            // Requiring adView to have no parent means a second showAd after a successful attach
            // adds nothing again.
            ViewGroup container = null;
            if (viewState != null) {
                container = viewState.getContainer();
            }
            if (container != null) {
                container = viewState.getContainer();

                // 外部布局参数
                ViewGroup.LayoutParams adContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // A new wrapper is made for each attach and added to the container full width,
                // content height and centered.
                FrameLayout adContainer = new FrameLayout(activity);
                // The cast holds because adContainerParams was created as
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adContainerParams;
                params.gravity = Gravity.CENTER;
                container.addView(adContainer, params);

                // 如果有宽高信息，使用保存的尺寸
                FrameLayout.LayoutParams childParensLayoutParams;
                // The exact pixel size from onRenderSuccess is used only when both values are
                // positive; otherwise adView is added with the wrapper's default params.
                if (adWidth > 0 && adHeight > 0) {
                    childParensLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    childParensLayoutParams.gravity = Gravity.CENTER;
                    adContainer.addView(adView, childParensLayoutParams);
                } else {
                    // 如果没有，使用默认布局参数
                    adContainer.addView(adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parent cleanup runs first, then the SDK ad is destroyed and cleared so showAd and
     * getMediaExtraJson skip it afterwards. adView and the stored sizes keep their values.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON object out of the SDK ad by reflection: two nested fields, then a no-argument
     * method on the innermost object. Returns null when no ad is loaded; a reflection error, or a
     * result that is not a JSONObject, propagates to the caller through the declared Throwable.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = expressAd;
        JSONObject extraInfo = null;
        if (ad != null) {
            // 通过反射逐层读取内部对象
            Object fieldValue = ReflectUtils.reflect(ad)
                    .field(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .get();
            Object nestedValue = ReflectUtils.reflect(fieldValue)
                    .field(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .get();
            extraInfo = (JSONObject) ReflectUtils.reflect(nestedValue)
                    .method(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }
}
