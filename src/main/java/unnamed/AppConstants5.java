/*
 * Holds a shared default tag, decoded once when the interface is initialized.
 */
package unnamed;

public interface AppConstants5 {

    String defaultTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
