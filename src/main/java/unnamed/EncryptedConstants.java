/*
 * Holds twenty-eight string constants, each produced by a StringDecoder.decode call on a pair of
 * byte arrays when the class is initialized. The values are computed once and shared by every
 * later reader. The class has no other state or behaviour.
 */
package unnamed;

/**
 * 加密常量类
 */
public class EncryptedConstants {
    /**
     * Each initializer is a method call, so none of these fields is a compile-time constant.
     * Referencing any of them reads the field at run time and triggers initialization of the whole
     * class, which runs all twenty-eight decode calls in declaration order. If any decode call
     * throws, the first access fails with ExceptionInInitializerError and later accesses get
     * NoClassDefFoundError.
     */
    public static final String configString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The blank lines only group the declarations visually; initialization still follows source
     * order across the groups.
     */
    public static final String configString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString28 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
