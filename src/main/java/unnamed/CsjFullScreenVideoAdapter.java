/*
 * Wraps a full-screen video ad from the TTAdSdk behind the app's bidding adapter base class.
 * reportFinish builds an AdSlot with buildAdSlot and asks the SDK to load an ad. On success it
 * stores the ad, applies its media extras, attaches a download listener and an interaction
 * listener, then reports onAdLoaded. On error it reports and notifies the failure instead. showAd
 * only does something after a successful load has set fullScreenVideoAd, and getBiddingToken
 * shares buildAdSlot with the load so both use the same slot settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjFullScreenVideoAdapter extends CsjBiddingAdapter {
    /**
     * Null until onFullScreenVideoAdLoad assigns it, and it is never cleared here; showAd and
     * getMediaExtraJson both read it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and kept so showAd can attach the same forwarding callbacks
     * again right before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenVideoAdapter(Context context, BaseFeature adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String positionId) {
        super(context, adSource, positionConfigItem, adListener, viewStateHolder, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        // Returns true unconditionally without looking at fullScreenVideoAd, so the null check in
        // showAd is what keeps an unloaded ad from being shown.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getBiddingToken() {
        long start = System.currentTimeMillis();
        // The token is derived from the same slot that reportFinish loads with, so the code id,
        // size, orientation and any bid markup match between bidding and loading.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void reportFinish() {
        long start = System.currentTimeMillis();
        // When adMarkup is non-empty, this slot carries it through withBid, so a load after
        // bidding requests the ad that won the bid.
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative();

        // The listener methods run later when the SDK answers, so reportFinish returns before the
        // ad is loaded or has failed.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                long start = System.currentTimeMillis();
                AppLog.logErrorSimple(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure text is the error code and message joined into one string;
                // notifyLoadFailed then tells the rest of the adapter that this load ended without
                // an ad.
                reportFailure(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored first so that every later step, and any showAd call triggered from
                // onAdLoaded, sees the loaded ad.
                fullScreenVideoAd = ad;

                // The SDK's media extra info for this ad is handed to the base class before
                // listeners are set up.
                applyLocalExtras(ad.getMediaExtraInfo());

                // A fresh download listener is attached at load time; showAd attaches another one
                // again before showing.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());

                // Each callback below logs and then forwards to adListener only when it is
                // non-null, so a missing listener silently drops the event.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShow();
                        }

                        // Timing is logged against the scene id of viewState, or against an empty
                        // string when viewState is null.
                        PerfTracker.getInstance(context).logTiming(viewState != null ? viewState.getSceneId() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A close is reported twice to the same listener, first through
                            // onClose and then through onAdClosed, in that order.
                            adListener.onClose();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // Logged only on full completion; a skip goes through onSkippedVideo and
                        // does not reach this timing call.
                        PerfTracker.getInstance(context).logElapsed();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is set before onAdLoaded fires, so an ad shown from
                // inside that callback already forwards its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Called last, after the ad, extras and both listeners are in place.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // The cached callback without an ad argument only logs, and the overload below
                // that receives the ad does nothing at all.
                AppLog.logInfoSimple(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Read into a local for the null check, although the calls below go back through the
        // field.
        TTFullScreenVideoAd ad = this.fullScreenVideoAd;
        // If no ad has loaded yet or activity is null, nothing is shown and no listener callback
        // will fire.
        if (ad != null && activity != null) {
            //设置下载监听
            ad.setDownloadListener(new AppDownloadListener());
            // Listeners are set again here, so the ad reports through interactionListener even if
            // it was changed on the ad object after load.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown with the GAME_GIFT_BONUS scene constant and a null scene
            // description.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Reflection walks two nested fields starting from fullScreenVideoAd, then calls a method
        // on the inner object and casts its result to JSONObject. If the ad is null, a member is
        // absent or the result is not a JSONObject, the exception propagates to the caller through
        // the declared Throwable.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public final AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        // Every slot requests a 500 by 500 dp template view with deep links enabled, using
        // positionId as the code id.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(500f, 500f)
                //支持 DeepLink
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats both null and the empty string as no markup, so a plain
        // non-bidding request is built in either case.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings and before build, so anything it sets on the builder ends
        // up in the slot and can override the values above.
        applyPrimeSettings(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
}
