/*
 * Static getters and setters for a text value, a name with its save time, and a counter, all in
 * one MMKV store that is obtained from ProcessMmkvHelper on every call. Each method reads the
 * clock before and after its work and prints the elapsed milliseconds, with a string from
 * StringDecoder.decode, when that time exceeds a fixed threshold. The store id and keys are built
 * once, at class load, by StringDecoder.decode.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore2 {
    /**
     * Store id passed to ProcessMmkvHelper.getMmkv on every getStore call.
     */
    private static final String STORE_ID = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String KEY_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String KEY_COUNTER = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String KEY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static String getText() {
        long stamp = System.currentTimeMillis();
        // An absent key reads as the empty string.
        String ans = getStore().getString(KEY_TEXT, "");
        long diff = System.currentTimeMillis() - stamp;
        // Every method here has the same threshold check; only the work between the two clock
        // reads differs.
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ans;
    }

    public static void setText(String newValue) {
        long stamp = System.currentTimeMillis();
        getStore().encode(KEY_TEXT, newValue);
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void setCounter(long counter) {
        long stamp = System.currentTimeMillis();
        getStore().encode(KEY_COUNTER, counter);
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void setNameAndTimestamp(String newValue) {
        long stamp = System.currentTimeMillis();
        getStore().encode(KEY_NAME, newValue);
        // Stores the time of the write itself, in epoch milliseconds, so getTimestamp reports when
        // the name was last set.
        getStore().encode(KEY_TIMESTAMP, System.currentTimeMillis());
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static long getTimestamp() {
        long stamp = System.currentTimeMillis();
        // Absent keys read as 0, for both the timestamp and the counter.
        long ans = getStore().getLong(KEY_TIMESTAMP, 0L);
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ans;
    }

    public static long getCounter() {
        long stamp = System.currentTimeMillis();
        long ans = getStore().getLong(KEY_COUNTER, 0L);
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ans;
    }

    public static String getName() {
        long stamp = System.currentTimeMillis();
        String ans = getStore().getString(KEY_NAME, "");
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ans;
    }

    /**
     * Nothing is cached here: each accessor asks the helper for the store again, and
     * setNameAndTimestamp asks twice.
     */
    public static MMKV getStore() {
        long stamp = System.currentTimeMillis();
        MMKV ans = ProcessMmkvHelper.getMmkv(STORE_ID);
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799616L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ans;
    }
}
