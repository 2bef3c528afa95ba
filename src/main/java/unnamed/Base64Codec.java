/*
 * Converts strings to and from a compressed Base64 text form. encode turns the string into bytes
 * using a charset name from StringDecoder, compresses them through ByteCompressor and
 * Base64-encodes the result with Android's DEFAULT flags; decode runs the same steps in reverse
 * order. Each method times its own work and prints the elapsed milliseconds only when they exceed
 * a fixed threshold. main decodes a string supplied by StringDecoder and prints the result.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
    public static String encode(String str) {
        long startTime = System.currentTimeMillis();
        try {
            // The charset name comes from StringDecoder; an unsupported name throws
            // UnsupportedEncodingException, which is caught below so the method returns null
            // instead of a result.
            byte[] data = str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Compression comes before Base64 here, so decode must Base64-decode first and
            // decompress second for a round trip to work.
            String result = Base64.encodeToString(compress(data), Base64.DEFAULT);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799281L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after the charset exception, so null always follows this timing check.
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1706499799281L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String decode(String str) {
        long startTime = System.currentTimeMillis();
        try {
            // DEFAULT accepts the line breaks that encodeToString with DEFAULT inserts; malformed
            // Base64 makes Android throw IllegalArgumentException, which the catch below does not
            // handle.
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            // The charset must match the one used in encode, or non-ASCII text will not survive
            // the round trip.
            String result = new String(decompress(bytes), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799281L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1706499799281L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static byte[] decompress(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCompressor.uncompress(data);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799281L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static byte[] compress(byte[] data) {
        long startTime = System.currentTimeMillis();
        // The output of this call is what decompress expects as input, so the two must stay
        // paired.
        byte[] result = ByteCompressor.compress(data, 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799281L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null result from decode is printed as the text "null".
        String decoded = Base64Codec.decode(encoded);
        System.out.println(decoded);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799281L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
