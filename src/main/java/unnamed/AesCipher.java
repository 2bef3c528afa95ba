/*
 * Cipher helper that turns plain strings into Base64 ciphertext and back, using a caller-supplied
 * key, IV, cipher transformation and key algorithm. getInstance hands out one lazily created
 * instance; the instance holds no state, so encrypt and decrypt depend only on their arguments. A
 * decryption failure is reported through a registered SdkConfig2 module and answered with null,
 * while an encryption failure propagates as an exception. Null or empty input yields an empty
 * string in both directions.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {
    /**
     * Shared instance, created on the first getInstance call and returned by every later one.
     */
    private static AesCipher instance;
    private AesCipher() {
    }
    public static AesCipher getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher result = instance;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Reverses encrypt: Base64-decodes data with DEFAULT flags, decrypts with the key and IV
     * bytes, and reads the plaintext as UTF-8. Key bytes use the charset named by the decoded
     * string, while IV bytes use the platform default charset.
     */
    public String decrypt (final String data, final String key, final String iv, final String transformation, final String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499798924L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        try {
            byte[] byteKey = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            result = new String(decrypted, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // report the failed input before giving up
            SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
            // A report is built only when a config module is registered; a JSONException while
            // building it is ignored, so the method still returns null.
            if (config != null) {
                try {
                    JSONObject report = new JSONObject();
                    String localizedMessage = e.getMessage();
                    report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localizedMessage);
                    report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                    config.saveReportData(report);
                } catch (JSONException e1) {
                }
            }
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499798924L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null marks a failure, which callers can tell apart from the "" returned for empty
            // input.
            return null;
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Unlike decrypt, any cipher or charset failure propagates to the caller. Key and IV bytes
     * both come from the platform default charset.
     */
    public String encrypt(final String data, final String key, final String iv, final String transformation, final String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499798924L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] byteKey = key.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byteKey, algorithm), new IvParameterSpec(iv.getBytes()));
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(data.getBytes(charsetName));
        // NO_WRAP keeps the Base64 text on one line, and trim drops any surrounding whitespace.
        String encoded = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoded;
    }
}
