/*
 * Static helpers that test, round and format numbers and strings, with no shared state, so calls
 * can come in any order. Rounding goes through BigDecimal with HALF_UP, and the fixed patterns and
 * unit suffixes come from StringDecoder.decode. Every method reads System.currentTimeMillis on
 * entry and again on each return path. It prints the elapsed time with a decoded suffix only when
 * that time passes a fixed threshold.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtil {

    public static int maxOf(int[] arr) {
        long start = System.currentTimeMillis();
        // arr[0] seeds the maximum, so an empty array throws ArrayIndexOutOfBoundsException and
        // null throws NullPointerException; for {3, 7, 2} max goes 3, 3, 7, 7 and 7 is returned.
        int max = arr[0];
        for (int i : arr) {
            if (i > max) max = i;
        }
        // Elapsed-time check; the threshold is far beyond any real run time
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public static boolean isDigitsOnly(String str) {
        long start = System.currentTimeMillis();
        // null returns false, while an empty string skips the loop below and returns true.
        if (str == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799596L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9; for "12a"
            // the scan stops at index 2 and returns false.
            if (!Character.isDigit(str.charAt(i))) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499799596L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static double roundToOneDecimal(double value) {
        long start = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP rounds ties away from
        // zero, so 1.25 gives 1.3 and -1.25 gives -1.3.
        double result = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatWithFirstPattern(double value) {
        long start = System.currentTimeMillis();
        // The output depends on the decoded pattern and on the default locale's formatting rules.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatWithSecondPattern(double value) {
        long start = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatFileSize(double size, int precision) {
        long start = System.currentTimeMillis();
        // Each step divides by 1024, and the first quotient below 1 selects the unit of the value
        // before it; for 1536, kiloByte is 1.5 and megaByte about 0.0015, so the KB branch returns
        // "1.5" for precision 1, followed by its suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024, including negative sizes, size is appended unrounded in Double.toString
            // form, so 512 becomes "512.0" and precision is ignored.
            String result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799596L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the shortest decimal form rather than the
            // binary value; a negative precision rounds to the left of the point.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            String value = result.setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799596L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            String value = result.setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799596L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            String value = result.setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799596L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        // Reached at 1024^4 and above, and also for NaN or infinity because every comparison above
        // is false; for those two new BigDecimal(double) throws NumberFormatException. Unlike the
        // string-based branches, this one rounds the exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        String value = result4.setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String formatWithThirdPattern(double value) {
        long start = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
