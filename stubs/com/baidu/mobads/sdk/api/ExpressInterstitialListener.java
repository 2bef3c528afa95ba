/** Stand-in for the Baidu ad SDK's ExpressInterstitialListener (the SDK is not served): events of an interstitial ad. */
package com.baidu.mobads.sdk.api;

/**
 * Receives the load and show events of an {@link ExpressInterstitialAd}.
 */
public interface ExpressInterstitialListener {

    void onADLoaded();

    void onNoAd(int errorCode, String message);

    void onAdFailed(int errorCode, String message);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
