/*
 * Maps null to the empty string and returns any other string unchanged, so callers can use the
 * result without a null check.
 */
package unnamed;

public class StringUtils {
    public static String orEmpty(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            str = "";
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499798912L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
