package unnamed;

public final class Constants2 {
    public static final boolean ENABLED = false;
    public static final String KEY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String IV_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
}
