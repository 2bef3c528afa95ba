/*
 * Interface combining the AdSource and AdListener3 contracts and adding one constant string, name.
 */
package unnamed;

public interface AdConfig3 extends AdSource,
    AdListener3 {
    String name = StringDecoder.decode(new byte[] {}, new byte[] {});
}
