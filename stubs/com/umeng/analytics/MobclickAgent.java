// Stand-in for the UMeng analytics SDK (com.umeng.analytics), which is not served.
package com.umeng.analytics;

/**
 * Stand-in for MobclickAgent: keeps the page-collection mode the app sets.
 */
public class MobclickAgent {

    /** How page views are collected. */
    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static PageMode pageCollectionMode = PageMode.AUTO;

    public static synchronized void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }

    public static synchronized PageMode getPageCollectionMode() {
        return pageCollectionMode;
    }
}
