/** Stand-in for the Baidu ad SDK's SplashInteractionListener (the SDK is not served): events of a splash ad. */
package com.baidu.mobads.sdk.api;

/**
 * Receives the load and show events of a {@link SplashAd}.
 */
public interface SplashInteractionListener {

    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();
}
