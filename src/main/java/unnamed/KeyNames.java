/*
 * Holds the TAG string that any implementing type shares.
 */
package unnamed;

public interface KeyNames {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
