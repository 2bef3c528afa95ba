// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served.
package com.umeng.socialize.bean;

/**
 * Share and login platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
