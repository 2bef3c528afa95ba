/*
 * Loads one native ad through the ad SDK for the bidding adapter it extends, then shows and
 * destroys it. buildPangleAdSlot builds the request used both by getBiddingToken and by
 * reportFinish, which starts the load. The load listener stores the first returned ad in nativeAd,
 * wraps it as nativeAdData and notifies adListener, or reports a failure. showAd, destroy and
 * getMediaExtraJson then work on the ad that callback stored. Every method times itself and prints
 * the elapsed milliseconds when they exceed a fixed threshold.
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

/**
 * 穿山甲原生广告加载器
 */
@Deprecated
public class PangleNativeAdLoader extends CsjBiddingAdapter {
    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds.
     */
    public TTNativeAd nativeAd;

    public PangleNativeAdLoader(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener adListener, ViewStateHolder viewStateHolder, String adPositionKey) {
        super(context, feature, positionConfigItem, adListener, viewStateHolder, adPositionKey);
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // The token is requested with the same slot settings the real load uses, so both describe
        // the same request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildPangleAdSlot(), false, 2);
        // 耗时检查, 超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only above the threshold; the same pattern repeats in each
        // method below.
        if (elapsed > 1706499799348L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void reportFinish() {
        long startTime = System.currentTimeMillis();
        // The result comes back through this listener rather than as a return value, in either
        // onError or onNativeAdLoad.
        createAdNative().loadNativeAd(buildPangleAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                // This local startTime shadows the outer one, so each callback measures only its
                // own work.
                long startTime = System.currentTimeMillis();
                // 广告加载失败
                reportFailure(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled like onError: reported and notified as a
                // failure, and adListener.onAdLoaded is not called.
                if (ads == null || ads.isEmpty()) {
                    // 广告加载失败
                    reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                } else {
                    // Only the first ad is used, matching setAdCount(1) in the slot.
                    nativeAd = ads.get(0);
                    // The ad's media extra info is applied before the adapter is built and the
                    // listener is told, so those extras are in place when onAdLoaded runs.
                    applyLocalExtras(nativeAd.getMediaExtraInfo());
                    nativeAdData = new TtNativeAdAdapter(nativeAd, adListener, PangleNativeAdLoader.this);
                    AppLog.logInfoSimple(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // adListener may be null; the ad is stored and wrapped either way.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // This measures only issuing the request, not the later callback.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799348L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildPangleAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位id
                .setCodeId(positionId)
                // 是否支持DeepLink优化，选填
                .setSupportDeepLink(true)
                // 期望模板广告view的size,单位dp 请根据具体广告位大小提供
                .setImageAcceptedSize(600, 257)
                // 原生广告类型
                .setNativeAdType(2)
                // 要求广告数量
                .setAdCount(1);
        // With a non-empty bid markup the slot carries it as a bidding request; otherwise it is a
        // plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applyPrimeSettings runs after all the fixed settings above and just before build.
        applyPrimeSettings(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799348L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderNativeAd(nativeAdData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799348L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // destroy may run before any load succeeded, when nativeAd is still null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released before the parent's cleanup.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799348L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("all")
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Two fields are followed inward from nativeAd by reflection, then a method on the inner
        // object returns the bid JSON; any failure is thrown to the caller as a Throwable.
        Object value = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        value = ReflectUtils.reflect(value).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject bidJson = ReflectUtils.reflect(value).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799348L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidJson;
    }
}
