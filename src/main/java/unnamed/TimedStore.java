/*
 * Persists one string under a single fixed key in a PrefsHelper store that is built from the
 * application context. putValue overwrites that entry and getValue reads it back.
 */
package unnamed;

public class TimedStore {
    private final PrefsHelper store = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void putValue(String value) {
        long now = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long now = System.currentTimeMillis();
        // The result is whatever PrefsHelper.getString returns for the key, including its behavior
        // when nothing has been stored yet.
        String value = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
