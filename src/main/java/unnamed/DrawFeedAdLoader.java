/*
 * Loads one Draw-style feed ad through the TTAdSdk library and hands it to the bidding adapter
 * base class. getBiddingToken and reportFinish both send the slot from buildAdSlot to the SDK. The
 * load result arrives in the inner DrawFeedAdListener, which stores the first ad in drawFeedAd,
 * wraps it in a TtNativeAdAdapter kept as nativeAdData, and then notifies adListener. On an empty
 * result or an error it reports the failure instead. showAd, destroy and getMediaExtraJson all
 * read drawFeedAd, so they depend on a load having succeeded, and the static helpers let the inner
 * listener reach the loader's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲Draw信息流广告加载器
 */
public class DrawFeedAdLoader extends CsjBiddingAdapter {

    /**
     * 穿山甲Draw信息流广告对象
     */
    public TTDrawFeedAd drawFeedAd;

    /**
     * Passes every argument unchanged to CsjBiddingAdapter, which keeps the context, listener,
     * view state and slot id used by the methods below.
     */
    public DrawFeedAdLoader(Context context,
                            BaseFeature baseFeature,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener listener,
                            ViewStateHolder viewState,
                            String slotId) {
        super(context,
                baseFeature,
                positionConfigItem,
                listener,
                viewState,
                slotId);
    }

    /**
     * Returns the loader's adListener, which may be null; onDrawFeedAdLoad calls this only after
     * getListener has returned non-null.
     */
    public static AdListener getListenerForLoad(DrawFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the SDK error text to reportFailure; onError calls it before
     * notifyLoadFailedOnError, so the message is recorded before the failure is signalled.
     */
    public static void notifyLoadError(DrawFeedAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same forwarding as notifyLoadError, used for the empty-result case with a fixed message in
     * place of an SDK code.
     */
    public static void notifyNoAd(DrawFeedAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapped ad as nativeAdData, which showAd later renders, and returns the same
     * object.
     */
    public static BaseNativeAd<?> setAdHolder(DrawFeedAdLoader loader, BaseNativeAd<?> holder) {
        long start = System.currentTimeMillis();
        loader.nativeAdData = holder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * Signals load failure through the base class after onError has reported its message.
     */
    public static void notifyLoadFailedOnError(DrawFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the listener that the TtNativeAdAdapter is built with, so the adapter reports to
     * the same listener as this loader.
     */
    public static AdListener getListenerForAdapter(DrawFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads logTag, which onError uses as the tag for its log line.
     */
    public static String getLogTagForError(DrawFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String slotId = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Used only for the null check that guards the onAdLoaded callback.
     */
    public static AdListener getListener(DrawFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Signals load failure after notifyNoAd, mirroring the onError order of report first, then
     * fail.
     */
    public static void notifyLoadFailedOnEmpty(DrawFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比价token获取
     */
    @Override
    public String getBiddingToken() {
        long start = System.currentTimeMillis();
        // Uses the same slot built by buildAdSlot that reportFinish sends to loadDrawFeedAd.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 广告请求
     */
    @Override
    public void reportFinish() {
        long start = System.currentTimeMillis();
        //创建穿山甲信息流广告请求对象
        createAdNative().loadDrawFeedAd(buildAdSlot(), new DrawFeedAdListener());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载监听器
     */
    private class DrawFeedAdListener implements TTAdNative.DrawFeedAdListener {

        /**
         * 广告加载结果
         */
        @Override
        public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
            long start = System.currentTimeMillis();
            // A null list and an empty list are treated alike: the loader reports a failure and
            // returns without touching drawFeedAd.
            if (ads == null || ads.isEmpty()) {
                DrawFeedAdLoader.notifyNoAd(DrawFeedAdLoader.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                DrawFeedAdLoader.notifyLoadFailedOnEmpty(DrawFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799338L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // 获取广告返回的信息流广告对象
            DrawFeedAdLoader.this.drawFeedAd = ads.get(0);
            // Only the first ad in the list is kept, and any further ads are ignored. The SDK's
            // media extra info for that ad goes to applyLocalExtras.
            DrawFeedAdLoader.this.applyLocalExtras(DrawFeedAdLoader.this.drawFeedAd.getMediaExtraInfo());
            // Allows the SDK to interrupt this ad's video playback.
            DrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
            // The adapter must be set as nativeAdData before onAdLoaded fires, because showAd
            // renders nativeAdData.
            DrawFeedAdLoader.setAdHolder(DrawFeedAdLoader.this, new TtNativeAdAdapter(DrawFeedAdLoader.this.drawFeedAd,
                    DrawFeedAdLoader.getListenerForAdapter(DrawFeedAdLoader.this), DrawFeedAdLoader.this));
            // With no listener set, the ad is still stored and wrapped, but no load callback is
            // sent.
            if (DrawFeedAdLoader.getListener(DrawFeedAdLoader.this) != null) {
                DrawFeedAdLoader.getListenerForLoad(DrawFeedAdLoader.this).onAdLoaded();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void onError(int code, String message) {
            long start = System.currentTimeMillis();
            // The reported message is the numeric code, a separator string and the SDK message
            // joined together, for example 40000 followed by the separator and the text.
            DrawFeedAdLoader.notifyLoadError(DrawFeedAdLoader.this,
                    code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            // Unlike the success path, neither drawFeedAd nor nativeAdData is set here.
            DrawFeedAdLoader.notifyLoadFailedOnError(DrawFeedAdLoader.this);
            AppLog.logInfoSimple(DrawFeedAdLoader.getLogTagForError(DrawFeedAdLoader.this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 创建广告视图
     */
    @Override
    public BaseAdView createAdView(BaseAdView adView) {
        long start = System.currentTimeMillis();
        // The base class builds or adjusts the view first, and its result is kept only in the two
        // early returns below.
        adView = super.createAdView(adView);
        // A view that is already a VideoDrawBannerView is returned as is, so no second banner is
        // built.
        if (adView instanceof VideoDrawBannerView) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799318L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        // Without view state or a container, there is nowhere to place a banner, so the base view
        // is returned.
        final ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799318L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        // From here the base result is replaced by a new banner attached to the container.
        final VideoDrawBannerView videoDrawBannerView = new VideoDrawBannerView(context, container);
        // Gradient colours are applied only when getSizes returns non-null.
        if (viewState.getSizes() != null) {
            videoDrawBannerView.setGradientColors(viewState.getSizes());
        }
        // An index of 0 leaves the banner's default button text colour in place.
        if (viewState.getIndex() != 0) {
            videoDrawBannerView.setButtonTextColor(viewState.getIndex());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDrawBannerView;
    }

    /**
     * 绑定页面对象
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // A null activity skips only this step. A non-null one is passed to drawFeedAd, so a
        // successful load must come first.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        // Renders the TtNativeAdAdapter that the load callback stored.
        renderNativeAd(nativeAdData);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The SDK ad is released only if a load stored one. super.destroy then runs either way.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取返回的原始数据
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Walks two object fields inward from drawFeedAd and then calls a method on the result,
        // with names supplied by StringDecoder. Any reflection failure propagates through the
        // throws Throwable clause, and a result that is not a JSONObject fails at this cast.
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null if the reflected method returns null.
        return json;
    }

}
