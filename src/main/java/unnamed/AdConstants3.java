/*
 * Holds one shared key string, built by StringDecoder when Constants is first initialized.
 */
package unnamed;

public interface AdConstants3 {

    interface Constants {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
