/*
 * Holds a string key together with a long timestamp. Both are set once in the constructor and only
 * read afterwards through getKey and getTimestamp.
 */
package unnamed;

public class CacheEntry {
    private String key;
    /**
     * No setter exists, so an entry's timestamp stays as given at construction; its unit is
     * whatever the caller passed.
     */
    private long timestamp;

    public CacheEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        long time = System.currentTimeMillis();

        long result;
        result = timestamp;

        time = System.currentTimeMillis() - time;
        if (time > 1706499799563L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getKey() {
        long time = System.currentTimeMillis();

        String result;
        result = key;

        time = System.currentTimeMillis() - time;
        if (time > 1706499799563L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
