package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTFeedAd (the SDK is not served): a loaded feed ad.
 */
public interface TTFeedAd extends TTNativeAd {
}
