/*
 * Compile-time SDK constants: a debug switch, a numeric version code, and three strings produced
 * by StringDecoder when the class initializes.
 */
package unnamed;

public final class AdConstants2 {

    public static final boolean DEBUG_MODE = false;

    //版本号
    public static final int VERSION_CODE = 1000200;
    public static final String SDK_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SDK_NAME = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String SDK_VERSION_NAME = StringDecoder.decode(new byte[] {},
            new byte[] {});

}
