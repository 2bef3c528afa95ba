/*
 * Loads one express draw-feed ad through the bytedance openadsdk, renders it, and passes its
 * events to the inherited adListener. reportFinish builds a request with createAdSlot and starts
 * the load. On success the first ad is kept in expressAd, gets listeners and is rendered, and only
 * a successful render reports onAdLoaded. showAd later puts the ad view into the container, and
 * destroy releases it. The static helpers only read inherited fields or forward failures, so the
 * anonymous callbacks reach the base class through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawAdLoader extends CsjBiddingAdapter {

    /**
     * Set only in the load callback. It is null before a load succeeds and again after destroy, so
     * showAd and getMediaExtraJson must tolerate or avoid null.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawAdLoader(Context context, BaseFeature adSource, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewStateHolder viewState, String tag) {
        super(context, adSource, item, listener, viewState, tag);
    }

    @Override
    public void reportFinish() {
        // The outcome does not come back as a return value. It arrives through the listener below:
        // onError, an empty list, or a render callback.
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is reported twice, first with the text "code + message" through
                // reportFailure, then through the argument-free notifyLoadFailed.
                long startTime = System.currentTimeMillis();
                AppLog.logErrorSimple(getLogTag(ExpressDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(ExpressDrawAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailedOnError(ExpressDrawAdLoader.this);

                long endTime = System.currentTimeMillis();
                // Elapsed time is printed only when it passes a fixed threshold. Every method in
                // this class ends with the same check.
                if (endTime - startTime > 1706499799311L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failure without a message. Only the
                // argument-free notifyLoadFailed runs and nothing is rendered.
                if (ads == null || ads.size() == 0) {
                    handleEmptyResult(ExpressDrawAdLoader.this);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706499799311L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // createAdSlot asks for one ad, so only the first entry is used and any others are
                // ignored.
                expressAd = ads.get(0);
                // The media extra info is handed to the base class before the listeners are set or
                // rendering starts.
                applyLocalExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener());
                // The listener is attached before render() so that whichever render callback fires
                // has a receiver.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // getAdListener and getAdClickListener read the same adListener field, so
                        // this null check also guards the call on the next line.
                        if (getAdListener(ExpressDrawAdLoader.this) != null) {
                            getAdClickListener(ExpressDrawAdLoader.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1706499799312L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // getShowListener and getClickListener both return adListener, so a null
                        // listener skips onAdShow instead of throwing.
                        if (getShowListener(ExpressDrawAdLoader.this) != null) {
                            getClickListener(ExpressDrawAdLoader.this).onAdShow();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1706499799312L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure follows the same two-step report as a load error:
                        // reportFailure with "code + message", then notifyLoadFailed.
                        AppLog.logErrorSimple(getErrorTag(ExpressDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        notifyRenderFailed(ExpressDrawAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        notifyLoadFailedOnRenderFail(ExpressDrawAdLoader.this);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1706499799312L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded fires here, after rendering succeeds, not when the ad data
                        // arrives. A listener therefore never hears "loaded" for an ad that failed
                        // to render.
                        if (getRenderListener(ExpressDrawAdLoader.this) != null) {
                            getLoadedListener(ExpressDrawAdLoader.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1706499799312L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering leads to either onRenderSuccess or onRenderFail above.
                expressAd.render();

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706499799311L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 9);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does the same as notifyLoadFailed(loader, message): both forward the text to reportFailure.
     */
    public static void notifyRenderFailed(ExpressDrawAdLoader expressDrawAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        expressDrawAdLoader.reportFailure(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This accessor and the ones like it return the inherited adListener or logTag as it is, which
     * may be null. They give the anonymous callback classes a way to reach those fields.
     */
    public static AdListener getAdClickListener(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = expressDrawAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickListener(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = expressDrawAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getRenderListener(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = expressDrawAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getErrorTag(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = expressDrawAdLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getShowListener(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = expressDrawAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used when the SDK returns no ads. It calls the argument-free notifyLoadFailed, as
     * notifyLoadFailedOnError and notifyLoadFailedOnRenderFail also do.
     */
    public static void handleEmptyResult(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        expressDrawAdLoader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = expressDrawAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadedListener(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = expressDrawAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void notifyLoadFailed(ExpressDrawAdLoader expressDrawAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        expressDrawAdLoader.reportFailure(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = expressDrawAdLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void notifyLoadFailedOnError(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        expressDrawAdLoader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the request to the ad container when the container has been laid out, and to the app
     * screen otherwise.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Both sides must be positive to replace the screen size. A container of 1080x600 px gives
        // 1080x600. A 0x0 container that has not been laid out yet, or one with a single zero
        // side, keeps the screen width and height together.
        if (viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }
        // The express view size is given in dp through DimensionUtil.pxToDp, while the image size
        // stays in pixels. Orientation 1 and a count of one ad are fixed.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(DimensionUtil.pxToDp(screenWidth), DimensionUtil.pxToDp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight).setOrientation(1);
        // A non-empty adMarkup turns this into a bid-based load. If it is null or empty, a plain
        // load by positionId is used.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the base settings and before build(), so anything it sets on the builder ends
        // up in the slot.
        applyPrimeSettings(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only after a load and only while it has no parent. Android rejects
        // adding a view that already has a parent, so repeated showAd calls add it at most once. A
        // missing container means nothing is shown and no error is raised.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                viewState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed. expressAd is cleared so
        // that showAd after destroy does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadFailedOnRenderFail(ExpressDrawAdLoader expressDrawAdLoader) {
        long startTime = System.currentTimeMillis();
        expressDrawAdLoader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(expressAd);
        reflect = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj1 = reflect.get();
        reflect = ReflectUtils.reflect(obj1);
        reflect = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj1 = reflect.get();
        reflect = ReflectUtils.reflect(obj1);
        reflect = reflect.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj1 = reflect.get();
        JSONObject obj2 = (JSONObject) obj1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj2;
    }
}
