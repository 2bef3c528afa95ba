/*
 * Static helpers for numbers: the maximum of an int array, a digits-only check, half-up rounding,
 * pattern-based formatting, and a byte-size formatter that steps through units of 1024.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 */
public class NumberFormatUtils {

    /**
     * 查找数组中的最大值
     * @param numbers 整型数组
     * @return 数组中的最大值
     */
    public static int findMax(int[] numbers) {
        // Requires a non-empty array, because index 0 is read first and an empty array throws
        // ArrayIndexOutOfBoundsException; for example, {3, 9, 2} gives 9.
        int max = numbers[0];
        for (int currentNumber : numbers) {
            if (currentNumber > max) {
                max = currentNumber;
            }
        }
        return max;
    }

    /**
     * 检查字符串是否为纯数字
     * @param text 待检查的字符串
     * @return 如果字符串为纯数字返回 true，否则返回 false
     */
    public static boolean isNumeric(String text) {
        if (text == null) {
            return false;
        }
        // An empty string passes because the loop has nothing to reject, and Character.isDigit
        // also accepts non-ASCII Unicode digits.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 四舍五入保留一位小数
     * @param value 待处理的数值
     * @return 保留一位小数后的结果
     */
    public static double roundToOneDecimal(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 0.15 (stored as 0.1499...)
        // rounds down to 0.1.
        return new BigDecimal(value)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 按格式串格式化数值
     * @param value 待格式化的数值
     * @return 格式化后的字符串
     */
    public static String formatValue(double value) {
        // String.format here uses the default locale, so the decimal separator follows the device
        // settings.
        return String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
    }

    /**
     * 按格式串格式化数值
     * @param value 待格式化的数值
     * @return 格式化后的字符串
     */
    public static String formatDouble(double value) {
        return String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
    }

    /**
     * 格式化文件大小
     * 按 1024 逐级换算到合适的单位
     *
     * @param fileSize 文件大小（字节）
     * @param scale 保留的小数位数
     * @return 格式化后的文件大小字符串
     */
    public static String formatByteSize(double fileSize, int scale) {
        // 转换为千字节
        double kilobytes = fileSize / 1024;
        // Below 1024 the raw double is returned unrounded with a suffix, so 512 becomes 512.0.
        if (kilobytes < 1) {
            return fileSize + StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        // 转换为兆字节
        double megabytes = kilobytes / 1024;
        if (megabytes < 1) {
            // Built from Double.toString, so rounding acts on the shortest decimal form; for
            // example, 1536 bytes with scale 2 gives 1.5 KB, which becomes 1.50.
            return new BigDecimal(Double.toString(kilobytes))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        // 转换为吉字节
        double gigabytes = megabytes / 1024;
        if (gigabytes < 1) {
            return new BigDecimal(Double.toString(megabytes))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        // 转换为太字节
        double terabytes = gigabytes / 1024;
        if (terabytes < 1) {
            return new BigDecimal(Double.toString(gigabytes))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        // Unlike the earlier branches, this one builds from the double itself, so rounding sees
        // its exact binary value.
        return new BigDecimal(terabytes)
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * 按格式串格式化数字
     *
     * @param number 待格式化的数字
     * @return 格式化后的字符串
     */
    public static String formatNumber(double number) {
        return String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), number);
    }
}
