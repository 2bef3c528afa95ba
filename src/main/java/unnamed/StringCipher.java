/*
 * Thin wrappers that send non-empty strings to Convert for decryption or encryption and return the
 * result. Any exception from Convert propagates to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCipher {
    public static String decryptValue(String value) throws Exception {
        long time = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and zero-length input, so both return an empty
        // string without calling Convert. A null argument therefore never comes back as null.
        if (TextUtils.isEmpty(value)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1706499798924L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String result = Convert.aDe1(value);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499798924L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String encryptValue(String value) throws Exception {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1706499798924L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The same empty-input rule as decryptValue applies here, and the result is whatever
        // Convert.aEn1 returns.
        String result = Convert.aEn1(value);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499798924L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
