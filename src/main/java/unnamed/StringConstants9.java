/*
 * Holds a false debug flag and two strings that StringDecoder.decode fills when the class
 * initializes.
 */
package unnamed;

/**
 * 字符串常量类
 */
public final class StringConstants9 {
    /** 标志位 */
    public static final boolean debugFlag = false;
    public static final String firstDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
