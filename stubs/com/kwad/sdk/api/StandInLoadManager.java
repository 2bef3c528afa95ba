package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Kuaishou ad SDK's load manager (the SDK is not served): there is no ad server to
 * reach, so every load reports a no-fill through the listener's onError on the main looper.
 */
final class StandInLoadManager implements KsLoadManager {

    /** Stand-in error code: no ad (no ad server in the stand-in). */
    static final int ERROR_NO_AD = 40003;
    static final String ERROR_NO_AD_MSG = "no ad: the ad SDK is a stand-in without an ad server";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG));
        }
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG));
        }
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG));
        }
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG));
        }
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG));
        }
    }

    /** @return null: the stand-in makes no bid token */
    @Override
    public String getBidRequestToken(KsScene scene) {
        return null;
    }
}
