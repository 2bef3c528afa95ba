package com.talratra.guang.convert;

import android.util.Base64;

import com.android.encode.encode24.GZEncodeUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request codec: request bodies and device ids are sent Base64-encoded (gzip-compressed with
 * compressEncode), replies are decoded back, and a request's header values are signed with their
 * SHA-256 digest. The maker's own codec is not part of this project; this one is reversible and
 * consistent between the request and the parse side.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    /** Gzip, then Base64. */
    public static String compressEncode(JSONObject json) {
        return GZEncodeUtils.aEn3(json.toString());
    }

    /** Reverses encode and compressEncode. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        if (data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b) {
            try {
                return GZEncodeUtils.aDe3(text);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String toEncryptedString(JSONObject json) {
        return encode(json);
    }

    public static String toPlainString(JSONObject json) {
        return json.toString();
    }

    /** Hex SHA-256 of the JSON text. */
    public static String sign(JSONObject json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encodes a stored value (device ids). */
    public static String aEn1(String value) {
        return encode(value);
    }

    /** Decodes a value stored with aEn1. */
    public static String aDe1(String value) {
        return decode(value);
    }
}
