/*
 * Static helpers for null-safe checks, quiet closing, digit counting, clamping to a range and
 * number formatting with a fixed locale.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

/**
 * 值处理工具类，提供安全的数字/字符串转换方法
 */
public class ValueUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int countDigits(long num) {
        // Uses truncated log10 plus one: 999 gives 2.9996 + 1, so 3, and 1000 gives 4. Zero and
        // negative numbers give 0.
        return num > 0 ? (int) (Math.log10(num) + 1) : 0;
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        // The identity test covers the case where both are null, so null equals null and a
        // non-null never equals null.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static boolean isEmpty(@Nullable CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static String formatDouble(double value) {
        // A fixed Locale.CHINESE keeps the decimal separator the same whatever the device locale
        // is.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String padInt(int value, int maxDigits) {
        // Negative values count as 0 digits, so they are always returned unchanged. Too-long
        // positives become maxDigits copies of one decoded piece plus a trailing piece.
        if (countDigits(value) > maxDigits) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder.toString();
        } else {
            return String.valueOf(value);
        }
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int countDigits(int num) {
        return num > 0 ? (int) (Math.log10(num) + 1) : 0;
    }

    /**
     * Assumes min <= max; with min above max, a value below min returns min, not max.
     */
    public static int clamp(int pos, int min, int max) {
        if (pos < min) {
            return min;
        } else if (pos > max) {
            return max;
        }
        return pos;
    }

    public static float clamp(float pos, float min, float max) {
        // NaN fails both comparisons and so comes back as NaN, not clamped.
        if (pos < min) {
            return min;
        } else if (pos > max) {
            return max;
        }
        return pos;
    }
}
