/*
 * Shared constants: a log switch that follows BuildConfig.DEBUG, a fixed error code, and three
 * keys decoded once when the class loads.
 */
package unnamed;

public final class AppConstants2 {
    public static final boolean ENABLE_LOG = BuildConfig.DEBUG;
    public static final int ERROR_CODE = 30014;

    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
