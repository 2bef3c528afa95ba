/*
 * Holds global ad SDK values: a numeric SDK code, three decoded text constants and a debug switch
 * that is off.
 */
package unnamed;

/**
 * 广告 SDK 全局常量
 */
public final class AdSdkConstants {
    /**
     * Fixed numeric code for this SDK build.
     */
    public static final int SDK_CODE = 30002;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
}
