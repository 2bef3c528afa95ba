/*
 * Loads and shows a single native ad from the bytedance ad SDK as one bidding source of
 * CsjBiddingAdapter. buildNativeAdSlot describes the request, and both getBiddingToken and
 * reportFinish use it. reportFinish sends the load, and its async listener either wraps the first
 * returned ad into nativeAdData and calls onAdLoaded, or reports a failure and calls
 * notifyLoadFailed. showAd renders whatever nativeAdData holds, so it depends on a load having
 * succeeded first. The static helpers give the anonymous listener access to the controller's
 * fields and calls; releaseOnEmpty and releaseOnError both reduce to notifyLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdController extends CsjBiddingAdapter {

    /**
     * Used when the load returns a null or empty list.
     */
    public static void releaseOnEmpty(NativeAdController nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdController.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used after the SDK reports an error; it behaves the same as releaseOnEmpty, and only the
     * call site tells the two cases apart.
     */
    public static void releaseOnError(NativeAdController nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdController.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request for one ad with a 600 by 257 accepted image size, using positionId as the
     * code id. getBiddingToken and reportFinish both call this, so any change here affects the
     * token and the load together.
     */
    public final AdSlot buildNativeAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // TextUtils.isEmpty is true for both null and "", so the bid markup is attached only when
        // a non-empty adMarkup is present.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Runs before build(), so whatever it sets on the builder becomes part of the slot that is
        // returned.
        applyPrimeSettings(builder);
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Forwards the combined code and message from onError to reportFailure.
     */
    public static void reportError(NativeAdController nativeAdController, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdController.reportFailure(errorMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper as nativeAdData, which showAd later renders, and returns the same wrapper
     * to the caller.
     */
    public static BaseNativeAd<?> setAdWrapper(NativeAdController nativeAdController, BaseNativeAd<?> adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdController.nativeAdData = adWrapper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * Set only when a load returns a non-empty list; it is read by the reflective JSON lookup and
     * released in destroy.
     */
    public TTNativeAd nativeAd;

    public NativeAdController(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, sourceId);
    }

    /**
     * getAdCallback, getAdHandler and getAdListener all return the same adListener field, which
     * may be null.
     */
    public static AdListener getAdCallback(NativeAdController nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdController.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdHandler(NativeAdController nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdController.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the decoded no-ad message to reportFailure, the same call that reportError makes.
     */
    public static void reportNoAd(NativeAdController nativeAdController, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdController.reportFailure(errorMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(NativeAdController nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdController.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, which is also the slot code id and the tag for the success log.
     */
    public static String getPlacementId(NativeAdController nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeAdController.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is asked for with a slot built the same way as the real load, so the bid and
        // the load describe the same request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildNativeAdSlot(), false, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void reportFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildNativeAdSlot();
        // The result arrives later through this listener, so on return from reportFinish nothing
        // is loaded yet.
        createAdNative().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Builds the failure text from the numeric code, a decoded separator and the SDK
                // message. The failure is reported before notifyLoadFailed runs.
                NativeAdController.reportError(NativeAdController.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                NativeAdController.releaseOnError(NativeAdController.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    // The slot asks for one ad, so only element 0 is kept and any further entries
                    // are ignored.
                    NativeAdController.this.nativeAd = list.get(0);
                    NativeAdController controller = NativeAdController.this;
                    // Passes the ad's media extra info to applyLocalExtras before the ad is
                    // wrapped and listeners are told.
                    controller.applyLocalExtras(controller.nativeAd.getMediaExtraInfo());
                    // The wrapper gets the current adListener, which may be null, plus this
                    // controller. It is stored as nativeAdData for showAd.
                    NativeAdController.setAdWrapper(controller, new TtNativeAdAdapter(controller.nativeAd, NativeAdController.getAdCallback(controller), NativeAdController.this));
                    AppLog.logInfoSimple(NativeAdController.getPlacementId(NativeAdController.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null listener skips onAdLoaded, but the ad stays stored and can still be
                    // shown.
                    if (NativeAdController.getAdListener(NativeAdController.this) != null) {
                        NativeAdController.getAdHandler(NativeAdController.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799313L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A null or empty list is handled as a failure: a decoded message goes to
                // reportFailure, followed by notifyLoadFailed.
                NativeAdController.reportNoAd(NativeAdController.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                NativeAdController.releaseOnEmpty(NativeAdController.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeAd(nativeAdData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field into a local once, so the null check and the destroy call act on the
        // same reference. The SDK ad is destroyed before the base-class cleanup runs.
        TTNativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of nativeAd by a decoded name, then a field of that object, then calls a
        // no-argument method on the result and casts it to JSONObject. A missing member, a null
        // link in the chain or a non-JSONObject result raises an exception, which the throws
        // clause passes on to the caller.
        JSONObject obj = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }
}
