package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.ads.PlainAd;

/**
 * Stand-in for the Kuaishou ad SDK's load manager (the SDK is not served): with no ad server, a
 * request for a position id answers one plain ad ({@link PlainKsAd}) through the listener's result
 * and load callbacks; a request without one (0) answers onError. Both come on the main looper.
 */
final class StandInLoadManager implements KsLoadManager {

    /** Stand-in error code and message of a request without a position id. */
    static final int ERROR_NO_AD = 40003;
    static final String ERROR_NO_AD_MSG = "no ad: the request has no position id";

    private interface ErrorCallback {
        void onError(int code, String msg);
    }

    private static void answer(KsScene scene, ErrorCallback error, Runnable load) {
        PlainAd.post(() -> {
            if (scene.getPosId() <= 0) {
                error.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
            } else {
                load.run();
            }
        });
    }

    private static <T> List<T> plainAd() {
        @SuppressWarnings("unchecked")
        T ad = (T) new PlainKsAd();
        return Collections.singletonList(ad);
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, listener::onError, () -> listener.onNativeAdLoad(plainAd()));
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFeedAdLoad(plainAd()));
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, listener::onError, () -> listener.onDrawAdLoad(plainAd()));
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new PlainKsAd());
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsRewardVideoAd> ads = plainAd();
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsFullScreenVideoAd> ads = plainAd();
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(plainAd());
        });
    }

    /** @return null: the stand-in makes no bid token */
    @Override
    public String getBidRequestToken(KsScene scene) {
        return null;
    }
}
