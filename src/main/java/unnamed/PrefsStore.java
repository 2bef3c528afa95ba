/*
 * Singleton that saves and loads one string under a fixed key in MediaStorePrefs; loadValue
 * returns an empty string when nothing is stored.
 */
package unnamed;

public class PrefsStore {

    private PrefsStore() {
    }

    private static volatile PrefsStore INSTANCE;

    /**
     * Double-checked locking on a volatile field creates one instance across threads.
     */
    public static PrefsStore getInstance() {
        if (INSTANCE == null) {
            synchronized (PrefsStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrefsStore();
                }
            }
        }
        return INSTANCE;
    }


    private final static String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void saveValue(String value) {

        MediaStorePrefs.getInstance().putValue(cacheKey, value);
    }

    public String loadValue() {
        return MediaStorePrefs.getInstance().getStringValue(cacheKey,"");
    }


}
