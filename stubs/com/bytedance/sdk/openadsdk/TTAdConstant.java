package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTAdConstant (the SDK is not served): constants of the ad calls.
 */
public interface TTAdConstant {

    /** Scene an ad is shown in. */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
