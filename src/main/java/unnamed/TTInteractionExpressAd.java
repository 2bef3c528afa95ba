/*
 * Wraps one interstitial-style express ad from the TTAdSdk library inside the bidding adapter base
 * class. reportFinish builds an AdSlot through buildInteractionAdSlot and requests one ad. It
 * keeps the first result in expressAd, attaches listeners and renders it. Only a successful render
 * reports the ad as loaded; a request error, an empty result or a render failure reports a load
 * failure instead. showAd then displays the stored ad in an Activity and destroy releases it,
 * while the static helpers let the anonymous listeners reach adListener and logTag and report
 * failures on the outer instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TTInteractionExpressAd extends CsjBiddingAdapter {
    /**
     * Copied from the position config in the constructor; buildInteractionAdSlot turns it into the
     * accepted view height.
     */
    public int adStyle;
    /**
     * Null until a non-empty load result arrives in reportFinish, and set back to null by destroy;
     * showAd and destroy check it for null, but getMediaExtraJson uses it directly.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created on each successful load and attached to expressAd twice: before render, and again in
     * showAd.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public TTInteractionExpressAd(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, sourceId);
        // adStyle is a primitive copied once here, so a later change to the config item does not
        // change the slot size.
        adStyle = configItem.getAdStyle();
    }

    /**
     * Builds the request slot used both for loading and for getting a bid token, so both describe
     * the same size and bid markup. Width is fixed at 350 and height follows adStyle; for example,
     * adStyle 53 gives an accepted size of 350 by 525, and 54 gives 350 by 232.
     */
    public final AdSlot buildInteractionAdSlot() {
        long start = System.currentTimeMillis();
        // Only one ad is requested, and the load callback uses only the first entry of the list it
        // receives.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1);
        int style = this.adStyle;
        // Accepted view height depends on the configured ad style
        int height;
        if (style != 52) {
            if (style != 53) {
                if (style != 54) {
                    // Any style other than 52, 53 or 54 falls through to a height of zero instead
                    // of raising an error.
                    height = 0;
                } else {
                    height = 232;
                }
            } else {
                height = 525;
            }
        } else {
            height = 350;
        }

        builder = builder.setExpressViewAcceptedSize(350f, (float) height).setImageAcceptedSize(640, 320);
        // Bid markup is attached only when adMarkup is neither null nor empty, since
        // TextUtils.isEmpty treats both the same; otherwise the slot carries no bid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }

        // The base-class settings go onto the builder before build, so they are part of the
        // returned slot.
        this.applyPrimeSettings(builder);
        AdSlot slot = builder.build();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    @Override
    public String getBiddingToken() {
        // A fresh slot is built on every call, so the token follows the current adStyle and
        // adMarkup; the two extra arguments go to the ad manager unchanged.
        long start = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(this.buildInteractionAdSlot(), true, 2);
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    // Reads the ad's internal metadata object via reflection
    @Override
    public Object getMediaExtraJson() throws Throwable {
        // Works only after a successful load; while expressAd is null, the first reflective step
        // throws NullPointerException. A missing field or method, or a result that is not a
        // JSONObject, comes out as the thrown reflection or cast exception, never as a null
        // return.
        long start = System.currentTimeMillis();
        Field field = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField can return non-public fields, so access must be enabled before the
        // value can be read.
        field.setAccessible(true);
        Object target = field.get(this.expressAd);
        Class targetClass = target.getClass();
        // The method looked up takes no parameters, so empty type and argument arrays are used for
        // both the lookup and the call.
        Class[] parameterTypes = new Class[0];
        Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), parameterTypes);
        Object[] arguments = new Object[0];
        JSONObject result = (JSONObject) method.invoke(target, arguments);
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The static helpers from here on give the anonymous listeners in reportFinish access to the
     * outer instance's adListener or logTag. Several names read the same field, so a null check
     * through one helper and a call through another both refer to the same listener.
     */
    public static AdListener getCloseListener(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns logTag; the dismiss callback uses it as its log tag.
     */
    public static String getDismissTag(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Called when the load returns a null or empty list, so the failure is reported without any
     * message.
     */
    public static void notifyLoadFailedOnEmpty(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; the click callback uses it for its null check.
     */
    public static AdListener getClickTarget(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getShowTag(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Passes the message to reportFailure. onError calls this before notifyLoadFailedOnError, so
     * the reason is handed on before the failure is signalled.
     */
    public static void setErrorMessage(TTInteractionExpressAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.reportFailure(message);
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener getShowListener(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getRenderFailTag(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static AdListener getDismissListener(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Used for request errors. It does the same as the empty-result and render-failure variants,
     * because each of them calls notifyLoadFailed.
     */
    public static void notifyLoadFailedOnError(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getAdTag(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static AdListener getShowListenerRef(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Used when rendering fails after the request itself succeeded, so one load can end in failure
     * at either of two stages.
     */
    public static void notifyLoadFailedOnRenderFail(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener getClickListener(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getLoadTag(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static AdListener getRenderSuccessListener(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener getLoadListener(TTInteractionExpressAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Base cleanup runs first, then the held ad is destroyed and cleared. Once it is cleared, a
     * later showAd does nothing and a repeated destroy skips the ad.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null) {
            ad.destroy();
            this.expressAd = null;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Starts an asynchronous load whose results arrive through the callbacks below, so this method
     * returns before any ad exists. It has to run before showAd, which does nothing while
     * expressAd is null.
     */
    @Override
    public void reportFinish() {
        long start = System.currentTimeMillis();
        AdSlot slot = this.buildInteractionAdSlot();
        this.createAdNative().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // Logs the code and message, then joins them into one string for setErrorMessage
                // before signalling the failure.
                AppLog.logErrorSimple(TTInteractionExpressAd.getLoadTag(TTInteractionExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                TTInteractionExpressAd.setErrorMessage(TTInteractionExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                TTInteractionExpressAd.notifyLoadFailedOnError(TTInteractionExpressAd.this);
                long end = System.currentTimeMillis();
                if (end - start > 1706499799335L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start = System.currentTimeMillis();
                // A null list and an empty list are both treated as no ad returned.
                if (ads != null && ads.size() != 0) {
                    // Only the first ad is kept, which matches the single ad the slot asks for.
                    TTInteractionExpressAd.this.expressAd = ads.get(0);
                    TTInteractionExpressAd outer = TTInteractionExpressAd.this;
                    // The ad's media extra info is handed to the base class as soon as the ad is
                    // stored, before rendering starts.
                    outer.applyLocalExtras(outer.expressAd.getMediaExtraInfo());
                    TTInteractionExpressAd.this.expressAd.setDownloadListener(new AppDownloadListener());
                    // The listener is kept in a field so showAd can attach the same instance
                    // again.
                    TTInteractionExpressAd.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(TTInteractionExpressAd.getAdTag(TTInteractionExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Each forwarding callback checks adListener for null first, so an
                            // event that arrives with no listener set is only logged.
                            if (TTInteractionExpressAd.getClickTarget(TTInteractionExpressAd.this) != null) {
                                TTInteractionExpressAd.getClickListener(TTInteractionExpressAd.this).onAdClicked();
                            }

                            long end = System.currentTimeMillis();
                            if (end - start > 1706499799340L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdDismiss() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(TTInteractionExpressAd.getDismissTag(TTInteractionExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (TTInteractionExpressAd.getDismissListener(TTInteractionExpressAd.this) != null) {
                                // The ad's dismiss event reaches the listener as onAdClosed.
                                TTInteractionExpressAd.getCloseListener(TTInteractionExpressAd.this).onAdClosed();
                            }

                            long end = System.currentTimeMillis();
                            if (end - start > 1706499799340L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(TTInteractionExpressAd.getShowTag(TTInteractionExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (TTInteractionExpressAd.getShowListener(TTInteractionExpressAd.this) != null) {
                                TTInteractionExpressAd.getShowListenerRef(TTInteractionExpressAd.this).onAdShow();
                            }

                            long end = System.currentTimeMillis();
                            if (end - start > 1706499799340L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            long start = System.currentTimeMillis();
                            // A render failure is reported as a load failure without going through
                            // reportFailure, so only this log line carries its message.
                            AppLog.logErrorSimple(TTInteractionExpressAd.getRenderFailTag(TTInteractionExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            TTInteractionExpressAd.notifyLoadFailedOnRenderFail(TTInteractionExpressAd.this);
                            long end = System.currentTimeMillis();
                            if (end - start > 1706499799340L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long start = System.currentTimeMillis();
                            // onAdLoaded is sent only here, once rendering succeeds, and not when
                            // the ad list first arrives.
                            if (TTInteractionExpressAd.getRenderSuccessListener(TTInteractionExpressAd.this) != null) {
                                TTInteractionExpressAd.getLoadListener(TTInteractionExpressAd.this).onAdLoaded();
                            }

                            long end = System.currentTimeMillis();
                            if (end - start > 1706499799340L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    };
                    // The listener is attached before render so that the render success or failure
                    // callbacks reach it.
                    TTInteractionExpressAd.this.expressAd.setExpressInteractionListener(TTInteractionExpressAd.this.interactionListener);
                    TTInteractionExpressAd.this.expressAd.render();
                    long end = System.currentTimeMillis();
                    if (end - start > 1706499799335L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // An empty result ends the load as a failure, with nothing stored in
                    // expressAd.
                    TTInteractionExpressAd.notifyLoadFailedOnEmpty(TTInteractionExpressAd.this);
                    long end = System.currentTimeMillis();
                    if (end - start > 1706499799335L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Does nothing, and reports nothing, when no ad has loaded, after destroy, or when activity is
     * null. Otherwise it attaches a new AppDownloadListener and the listener stored at load time
     * again, then shows the ad in the given activity.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null && activity != null) {
            ad.setDownloadListener(new AppDownloadListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1706499799360L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
