/*
 * Holds one string constant, decoded once when the nested Values interface is initialized.
 */
package unnamed;

public interface StringConstants4 {

    public interface Values {
        String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
