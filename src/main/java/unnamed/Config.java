/*
 * Holds build-wide constants; the three string values are decoded once, when the class is first
 * loaded.
 */
package unnamed;

public final class Config {

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 30014;

    public static final boolean DEBUG = false;
}
