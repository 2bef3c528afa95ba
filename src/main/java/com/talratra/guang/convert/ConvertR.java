package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA helper: decrypts Base64 text with a Base64 PKCS#8 private key (RSA/ECB/PKCS1Padding, block by block).
 */
public final class ConvertR {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private ConvertR() {
    }

    /**
     * @param encrypted  Base64 of the RSA cipher text (one or more key-sized blocks)
     * @param privateKey Base64 of the PKCS#8-encoded private key
     * @return the plain text (UTF-8), or an empty string when it cannot be decrypted
     */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        if (encrypted == null || encrypted.isEmpty() || privateKey == null || privateKey.isEmpty()) {
            return "";
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance(KEY_ALGORITHM)
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            int blockSize = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
            for (int offset = 0; offset < data.length; offset += blockSize) {
                int length = Math.min(blockSize, data.length - offset);
                out.write(cipher.doFinal(data, offset, length));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
