/*
 * Holds a disabled debug flag, a numeric version code and three string keys, each built by
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class AdConstants5 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 30014;
    public static final String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String THIRD_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
