package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTAdManager (the SDK is not served): makes ad loaders that
 * have no ad server to reach; there is no bidding token without one.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /** @return null: no token can be made without the ad server */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return null;
    }
}
