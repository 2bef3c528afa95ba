package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of ad an ad-info record describes, as the host shell reports it.
 */
public enum AInfoAdSourceType {
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    SPLASH,
    BANNER,
    INTERACTION,
    NOTIFICATION,
    ERROR,
    OTHER
}
