/*
 * Holds three string constants, each built once by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

public interface AdConfigKeys3 {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
