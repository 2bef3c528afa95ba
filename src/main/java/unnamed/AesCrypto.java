/*
 * Encrypts and decrypts text with a symmetric cipher, carrying the ciphertext as Base64. encrypt
 * and decrypt repeat the same setup: normalize the IV and key strings through padKey, take their
 * bytes, and build the key spec and cipher from decoded algorithm names. Text encrypted by one
 * therefore opens with the other when both get the same key and IV strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    // Left-pads short keys to 16 characters, truncates longer ones to 16.
    private static String padKey(String key) {
        // needLength is negative by the number of characters the key falls short of 16. A
        // 10-character key gives -6, so six copies of the decoded filler go in front, while a
        // 20-character key gives 4 and keeps only its first 16 characters.
        int needLength = key.length() - 16;
        if (needLength < 0) {

            StringBuilder sb = new StringBuilder("");//你要对目标字符串添加的字符串
            for (int i = 0; i < -needLength; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb + key;
        } else if (needLength > 0) {
            return key.substring(0, 16);
        }
        return key;
    }


    public static String encrypt(String content, String keyString, String ivString) throws Exception {
        ivString = padKey(ivString);
        keyString = padKey(keyString);
        // getBytes uses the platform default charset, so the key is 16 bytes only when each of its
        // 16 characters encodes to a single byte.
        byte[] key = keyString.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivString.getBytes()));

        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));


        // NO_WRAP keeps the Base64 on one line, and trim then strips any surrounding whitespace.
        String b64Encrypted = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);


        return b64Encrypted.trim();
    }

    public static String decrypt(String content, String keyString, String ivString) throws Exception {
        ivString = padKey(ivString);
        keyString = padKey(keyString);
        byte[] key = keyString.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivString.getBytes()));

        // DEFAULT decoding accepts wrapped or unwrapped Base64, and any failure from decoding or
        // doFinal propagates to the caller as the declared Exception.
        byte[] toDecrypt = Base64.decode(content, Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(toDecrypt);

        return new String(decrypted, StandardCharsets.UTF_8);
    }


}
