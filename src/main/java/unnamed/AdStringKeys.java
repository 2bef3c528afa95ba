/*
 * Holds two string constants that StringDecoder.decode builds once, at interface initialization.
 */
package unnamed;

public interface AdStringKeys {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
