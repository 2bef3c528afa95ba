/*
 * One shared string constant, decoded when the interface initializes.
 */
package unnamed;

public interface Constants5 {
    String defaultLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
