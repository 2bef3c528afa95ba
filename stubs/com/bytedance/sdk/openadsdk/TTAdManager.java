package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTAdManager (the SDK is not served): makes the stand-in's ad
 * loader, which serves a plain ad; there is no bidding token without an ad server.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new PlainAdNative(context);
    }

    /** @return null: no token can be made without the ad server */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return null;
    }
}
