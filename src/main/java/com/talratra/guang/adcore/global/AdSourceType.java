package com.talratra.guang.adcore.global;

/**
 * The kind of ad a loader produces.
 */
public enum AdSourceType {
    /** No ad kind could be determined. */
    ERROR,
    /** An ad kind without a special handling. */
    OTHER,
    /** Splash (open screen) ad. */
    SPLASH,
    /** Banner ad. */
    BANNER,
    /** Interstitial (interaction) ad. */
    INTERACTION,
    /** Native feed ad. */
    FEED,
    /** Full screen video ad. */
    FULL_VIDEO,
    /** Reward video ad. */
    REWARD_VIDEO,
    /** Notification bar ad. */
    NOTIFICATION
}
