/*
 * Shared constants: three strings computed by StringDecoder when the class initializes, a default
 * port of 30001, and a debug flag fixed to false.
 */
package unnamed;

public final class AppConstants4 {
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int DEFAULT_PORT = 30001;
    public static final boolean DEBUG = false;
}
