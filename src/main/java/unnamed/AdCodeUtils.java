/*
 * Derives small numeric codes from the trailing characters of a string, and checks or rebuilds
 * strings against them. The check value (1 to 8) comes from the last character. The segment index
 * (1 to 100) comes from the last three characters read as hex. combineCodeParts joins the two with
 * a decoded separator. generateCode turns such a pair back into a timestamp plus a hex suffix, and
 * isCodeValid compares the device's current check value against each separated part.
 */
package unnamed;

import android.text.TextUtils;

public class AdCodeUtils {
    /**
     * getCurrentCheckValue returns this when the device id is empty, so it never equals a real
     * check value, which lies in 1 to 8.
     */
    public static final int INVALID_VALUE = -1;

    public static int getCurrentCheckValue() {
        String oaidOrFallback = DeviceInfoCollector.getOaidOrFallback(AppUtils4.getApplication());
        return (TextUtils.isEmpty(oaidOrFallback) || oaidOrFallback.length() < 1) ? INVALID_VALUE : getCharMod8(oaidOrFallback.charAt(oaidOrFallback.length() - 1));
    }

    /**
     * Only lowercase letters are remapped (a becomes 10); digits and other characters keep their
     * char code, so '0' gives 48 % 8 + 1 = 1, '7' gives 8 and 'f' gives 15 % 8 + 1 = 8.
     */
    public static int getCharMod8(char c) {
        if (c >= 'a') {
            c = (char) ((c - 'a') + 10);
        }
        try {
            return (c % '\b') + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Digits keep their char code, which equals their value modulo 16 because '0' is 48, so each
     * lowercase hex digit maps to its value 0 to 15.
     */
    public static int getCharMod16(char c) {
        if (c >= 'a') {
            c = (char) ((c - 'a') + 10);
        }
        try {
            return c % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String combineCodeParts(String str) {
        return getCheckValue(str) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSegmentIndex(str);
    }

    public static int getCheckValue(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 1) {
            return 777;
        }
        return getCharMod8(str.charAt(str.length() - 1));
    }

    public static int getSegmentIndex(String str) {
        try {
            // Example: the suffix "abc" is 2748, and 2748 / 41 = 67, giving segment 68; the
            // maximum "fff" is 4095 and gives 100; fewer than three characters give 1.
            return !TextUtils.isEmpty(str) && str.length() >= 3 ? ((getCharMod16(str.charAt(str.length() - 3)) * 256) + (getCharMod16(str.charAt(str.length() - 2)) * 16) + getCharMod16(str.charAt(str.length() - 1))) / 41 + 1 : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static boolean isCodeValid(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // An empty device id yields "-1", which the loop compares like any other value.
        String currentCheckValue = String.valueOf(getCurrentCheckValue());
        try {
            String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String code : split) {
                if (currentCheckValue.equals(code)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static String generateCode(String str) {
        String[] split;
        String fallback = "";
        try {
            split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int checkValue = Integer.parseInt(split[0]);
            // Example: "3" and "68" scan 2747 to 2787; abb through ac1 give 4, 5, 6, 7, 8, 1, 2,
            // and 2754 (ac2) is the first to give 3. When the hex part has three digits,
            // getCheckValue and getSegmentIndex of the result give back the same pair.
            int candidate = (Integer.parseInt(split[1]) - 1) * 41;
            int segmentEnd = (candidate + 41) - 1;
            while (candidate <= segmentEnd) {
                String hexString = Integer.toHexString(candidate);
                if (getCharMod8(hexString.charAt(hexString.length() - 1)) == checkValue) {
                    return System.currentTimeMillis() + hexString;
                }
                candidate++;
            }
            // No candidate matches when the check value lies outside 1 to 8, such as 777.
            return "";
        } catch (Exception e) {
            return fallback;
        }
    }
}
