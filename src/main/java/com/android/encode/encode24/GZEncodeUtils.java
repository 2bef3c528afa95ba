package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip + Base64 coding of request and response bodies: a body goes out as Base64(gzip(UTF-8 text)).
 */
public final class GZEncodeUtils {

    private static final int GZIP_MAGIC_1 = 0x1f;
    private static final int GZIP_MAGIC_2 = 0x8b;

    private GZEncodeUtils() {
    }

    /** Gzips the UTF-8 bytes of the text and returns them as one line of Base64. */
    public static String aEn3(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] zipped = gzip(text.getBytes(StandardCharsets.UTF_8));
            return new String(Base64.encode(zipped, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // gzip into memory does not fail; keep the signature free of checked exceptions
            throw new IllegalStateException(e);
        }
    }

    /** Reverses {@link #aEn3(String)}: Base64-decodes the text and gunzips it to UTF-8 text. */
    public static String aDe3(String encoded) throws IOException {
        if (encoded == null) {
            return null;
        }
        byte[] zipped;
        try {
            zipped = Base64.decode(encoded.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
        return new String(gunzip(zipped), StandardCharsets.UTF_8);
    }

    /**
     * Decodes a response body: gzip bytes are gunzipped directly, anything else is taken as the
     * Base64 text that {@link #aEn3(String)} writes.
     */
    public static String aDe3(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        if (isGzip(data)) {
            return new String(gunzip(data), StandardCharsets.UTF_8);
        }
        return aDe3(new String(data, StandardCharsets.UTF_8));
    }

    private static boolean isGzip(byte[] data) {
        return data.length >= 2 && (data[0] & 0xff) == GZIP_MAGIC_1 && (data[1] & 0xff) == GZIP_MAGIC_2;
    }

    private static byte[] gzip(byte[] input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(32, input.length / 2));
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            gzip.write(input);
        } finally {
            gzip.close();
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] input) throws IOException {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(input));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, input.length * 2));
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
