package unnamed;

/**
 * Stand-in for the code's own string decoder. It decodes nothing: every hidden string of the
 * code comes back empty. The real decoder is not part of this project.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Returns an empty string; the hidden text is not decoded. */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    /** The same as {@link #decode(byte[], byte[])}. */
    public static String _STR(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
