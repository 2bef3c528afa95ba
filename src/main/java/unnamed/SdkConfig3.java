/*
 * Compile-time constants for the SDK: a debug switch that is off, a numeric version code and
 * several tag and key strings.
 */
package unnamed;

public final class SdkConfig3 {
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 5010200;

    public static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_NAME =StringDecoder.decode(new byte[]{},new byte[]{})
    ;

    public static final String SDK_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

}
