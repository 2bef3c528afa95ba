// Stand-in for the ByteDance UROI statistics SDK (com.bytedance.uroi.sdk), which is not served; only the constants the code uses.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Ad enums of the UROI SDK.
 */
public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    /** Ad network that served an ad. */
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
