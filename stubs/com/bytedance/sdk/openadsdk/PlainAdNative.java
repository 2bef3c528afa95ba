package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;

import standin.ads.PlainAd;

/**
 * Stand-in ad loader of the CSJ (Pangle) ad SDK (the SDK is not served): with no ad server, a request
 * for a code id answers one plain ad ({@link PlainCsjAd}) through the listener's load callbacks, then
 * its cached or rendered one; a request without a code id answers the error callback. Both come on
 * the main looper.
 */
final class PlainAdNative implements TTAdNative {

    /** Stand-in error code and message of a request without a code id. */
    static final int NO_AD_CODE = -1;
    static final String NO_AD_MESSAGE = "no ad: the request has no code id";

    private final Context context;

    PlainAdNative(Context context) {
        this.context = context;
    }

    private interface ErrorCallback {
        void onError(int code, String message);
    }

    private void answer(AdSlot adSlot, ErrorCallback error, Runnable load) {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                error.onError(NO_AD_CODE, NO_AD_MESSAGE);
            } else {
                load.run();
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        answer(adSlot, listener::onError, () -> listener.onFeedAdLoad(Collections.singletonList(new PlainCsjAd(context))));
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        answer(adSlot, listener::onError, () -> listener.onDrawFeedAdLoad(Collections.singletonList(new PlainCsjAd(context))));
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        answer(adSlot, listener::onError, () -> listener.onNativeAdLoad(Collections.singletonList(new PlainCsjAd(context))));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        answer(adSlot, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)), () -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new PlainCsjAd(context));
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(adSlot, listener::onError, () -> {
            PlainCsjAd ad = new PlainCsjAd(context);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(adSlot, listener::onError, () -> {
            PlainCsjAd ad = new PlainCsjAd(context);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answerExpress(adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answerExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answerExpress(adSlot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answerExpress(adSlot, listener);
    }

    /** A template ad is rendered by {@link TTNativeExpressAd#render()} once it is loaded. */
    private void answerExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(adSlot, listener::onError,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new PlainCsjAd(context))));
    }
}
