/*
 * Holds one shared default string constant under a nested Defaults interface.
 */
package unnamed;

public interface Constants3 {

    interface Defaults {

        String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
