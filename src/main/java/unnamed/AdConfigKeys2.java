/*
 * Holds two string constants, each decoded once when the class loads.
 */
package unnamed;

public class AdConfigKeys2 {
    public static final String AD_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_SOURCE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
