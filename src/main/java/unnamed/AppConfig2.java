/*
 * Holds compile-time build settings: debug flag off, a numeric version code, and three text values
 * decoded once when the class is first initialized.
 */
package unnamed;

/**
 * 项目配置参数
 */
public final class AppConfig2 {
    //是否是debug版
    public final static boolean DEBUG_ENABLED = false;
    public final static int VERSION_CODE = 3010103;
    public final static String CONFIG_TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String CONFIG_TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String CONFIG_TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
