/*
 * Holds build flags and strings for preference names, actions and events, each string set by
 * StringDecoder.decode when the class is first used.
 */
package unnamed;

public final class StringConstants6 {
    /**
     * As a compile-time constant false, any code guarded by it is compiled out.
     */
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010200;

    /**
     * Preference file name together with its date and session keys.
     */
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Five action strings, for start, stop, reset, flush and send.
     */
    public static final String ACTION_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_FLUSH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_SEND = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Event name and event type strings.
     */
    public static final String EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
