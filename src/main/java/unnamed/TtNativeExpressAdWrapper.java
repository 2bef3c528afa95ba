/*
 * Wraps one TTNativeExpressAd from the bytedance ad SDK behind the CsjBiddingAdapter contract.
 * createAdSlot builds the request, sized to the content width of the holder's container.
 * getBiddingToken and reportFinish both use that slot. reportFinish loads a banner express ad,
 * keeps the first result, wires its listeners and starts rendering; a render success is what
 * reaches adListener as onAdLoaded. showAd may then attach the rendered view to the container, and
 * expressAd plus expressInteractionListener are the state shared between loading and showing.
 * destroy releases the ad, after which showAd does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtNativeExpressAdWrapper extends CsjBiddingAdapter {
    /**
     * Built in the load callback and reapplied by showAd; stays null until a load returns at least
     * one ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * First ad from the most recent successful load; set back to null by destroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Passed as the accepted express height in createAdSlot; starts at 0.
     */
    public int expressHeight = 0;
    /** Cleared once the express ad shows: it is no longer loading or waiting for its render. */
    public boolean adLoading;
    /**
     * Cleared together with adLoading in onAdShow.
     */
    public boolean renderPending;

    public TtNativeExpressAdWrapper(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, sourceId);
    }

    /**
     * A fresh slot is built on every call, so the width follows the container's current layout.
     */
    public final AdSlot createAdSlot() {
        // Elapsed-time guard; the message is only printed for absurdly long runs
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup container;
        int width;
        int containerWidthPx;
        ViewStateHolder viewStateHolder = this.viewState;
        // With no holder or container, the request falls back to a 320 dp wide view.
        if (viewStateHolder == null || viewStateHolder.getContainer() == null) {
            width = 320;
        } else {
            container = this.viewState.getContainer();
            width = 320;
            // Usable content width: a 1080 px container with 24 px padding on each side gives 1032
            // px, which pxToDp converts to the dp width.
            containerWidthPx = (container.getWidth() - container.getPaddingStart()) - container.getPaddingEnd();
            // A container not yet laid out reports width 0, and padding can push the result
            // negative; both keep the 320 fallback.
            if (containerWidthPx > 0) {
                width = DimensionUtil.pxToDp(containerWidthPx);
            }
        }
        // Asks for a single ad, which matches reportFinish using only element 0 of the result
        // list.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, this.expressHeight).setImageAcceptedSize(640, 320);
        // Bid markup is attached only when non-empty, so a load without markup is a plain request
        // for the position.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Runs before build() so whatever it changes on the builder ends up in the slot.
        applyPrimeSettings(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799314L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the SDK the same slot shape used for loading, so the token matches the request
        // that reportFinish will make.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799314L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void reportFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        // The load is asynchronous: this method returns at once and every outcome arrives through
        // the listener below.
        createAdNative().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure text joins the SDK code and message with a decoded separator before
                // notifyLoadFailed tells the base class.
                TtNativeExpressAdWrapper.this.reportFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                TtNativeExpressAdWrapper.this.notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799327L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list leaves expressAd unchanged and sends no callback to
                // adListener.
                if (list != null && list.size() != 0) {
                    TtNativeExpressAdWrapper.this.expressAd = list.get(0);
                    // The SDK's media extras for this ad are handed to the base class before any
                    // listener is attached.
                    TtNativeExpressAdWrapper.this.applyLocalExtras(TtNativeExpressAdWrapper.this.expressAd.getMediaExtraInfo());
                    TtNativeExpressAdWrapper.this.expressAd.setDownloadListener(new AppDownloadListener());
                    // Stored in a field rather than passed inline so showAd can set the same
                    // listener again before attaching the view.
                    TtNativeExpressAdWrapper.this.expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (TtNativeExpressAdWrapper.this.adListener != null) {
                                TtNativeExpressAdWrapper.this.adListener.onAdClicked();
                            }
                            AppLog.logInfoSimple(TtNativeExpressAdWrapper.this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1706499799325L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Both flags are cleared before adListener hears about the show, so a
                            // listener that checks them already sees the shown state.
                            TtNativeExpressAdWrapper.this.adLoading = false;
                            TtNativeExpressAdWrapper.this.renderPending = false;
                            if (TtNativeExpressAdWrapper.this.adListener != null) {
                                TtNativeExpressAdWrapper.this.adListener.onAdShow();
                            }
                            AppLog.logInfoSimple(TtNativeExpressAdWrapper.this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1706499799325L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A failed render goes through the same path as a failed load, since
                            // there is no view to show.
                            TtNativeExpressAdWrapper.this.notifyLoadFailed();
                            AppLog.logErrorSimple(TtNativeExpressAdWrapper.this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1706499799325L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Loaded is reported only once rendering succeeds, so a caller
                            // reacting to onAdLoaded can call showAd with a ready view.
                            if (TtNativeExpressAdWrapper.this.adListener != null) {
                                TtNativeExpressAdWrapper.this.adListener.onAdLoaded();
                            }
                            AppLog.logInfoSimple(TtNativeExpressAdWrapper.this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1706499799325L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener must be in place before render() so the render success or
                    // failure callbacks reach it.
                    TtNativeExpressAdWrapper.this.expressAd.setExpressInteractionListener(TtNativeExpressAdWrapper.this.expressInteractionListener);
                    TtNativeExpressAdWrapper.this.expressAd.render();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1706499799327L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799314L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Attaching is skipped before a load, after destroy, without a container, or when the view
        // already has a parent, since ViewGroup.addView throws for a child that is already
        // attached.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.viewState != null && this.viewState.getContainer() != null) {
            this.expressAd.setDownloadListener(new AppDownloadListener());
            this.expressAd.setExpressInteractionListener(this.expressInteractionListener);
            // The dislike callback is bound to the activity passed in; onCancel and onShow only
            // run the timing check.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706499799347L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (TtNativeExpressAdWrapper.this.expressAd != null) {
                        // Choosing a dislike option detaches the view and reports the ad as
                        // closed; the ad object itself stays held until destroy.
                        ViewUtils2.removeFromParent(TtNativeExpressAdWrapper.this.expressAd.getExpressAdView());
                    }
                    if (TtNativeExpressAdWrapper.this.adListener != null) {
                        TtNativeExpressAdWrapper.this.adListener.onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706499799347L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706499799347L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The rendered view is added at the end of the container with the container's default
            // layout parameters.
            this.viewState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799314L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is released and the reference dropped
        // so later showAd calls do nothing.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799314L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Follows a chain through the ad object: reads one field, reads a field of that value,
        // then calls a no-argument method on the result and casts it to JSONObject, with every
        // name decoded at runtime. Any reflection failure, or a result that is not a JSONObject,
        // propagates to the caller.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799314L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
