/*
 * Holds a fixed result code and a text value decoded at class load.
 */
package unnamed;

public class AuthConstants {
    public static final int RESULT_CODE = 1008;
    public static final String CONFIG_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
