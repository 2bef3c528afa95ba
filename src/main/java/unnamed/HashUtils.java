/*
 * Turns a string into hex digest text: md5Hex hashes the string's default-charset bytes with the
 * MessageDigest algorithm named in getInstance and passes the bytes to toHex. md5Upper is md5Hex
 * with uppercase output. Any exception during digesting is printed and gives an empty string.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {
    
    public static String toHex(byte[] byteArray, boolean uppercase) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            int value = byteArray[i];
            // Java bytes are signed, so adding 256 maps -1 to 255, which prints as "ff"; values
            // below 16 get a leading zero, so 10 prints as "0a".
            if (value < 0)
                value += 256;

            if (value < 16) {
                buffer.append("0");
            }

            buffer.append(Integer.toHexString(value));
        }

        String hex = buffer.toString();

        return uppercase ? hex.toUpperCase() : hex.toLowerCase();
    }

    public static  String md5Hex(String input, boolean uppercase) {
        String result;
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("");
            byte[] data = input.getBytes();
            byte[] digestBytes = digest.digest(data);
            result = toHex(digestBytes, uppercase);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static  String md5Upper(String input) {
        return md5Hex(input, true);
    }
}
