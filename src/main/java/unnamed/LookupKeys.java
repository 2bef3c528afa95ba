/*
 * Exposes one constant, decoded once when the Keys interface is initialized.
 */
package unnamed;

public interface LookupKeys {
    interface Keys {
        String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
