/*
 * Holds one constant, decoded once when the interface is first initialized.
 */
package unnamed;

public interface StringHolder {
    String stringValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
