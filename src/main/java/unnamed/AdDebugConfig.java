/*
 * Holds two build-time debug values: a disabled debug switch and two decoded text constants.
 */
package unnamed;

/**
 * 调试配置
 */
public final class AdDebugConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
