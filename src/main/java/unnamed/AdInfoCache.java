/*
 * Process-wide cache from string keys to MediaItem2 values, created lazily with double-checked
 * locking in getInstance. Callers store entries with put and read them with get. get treats a null
 * or empty key as a miss. Neither put nor get takes a lock, so callers on several threads share
 * the same map without guarding.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdInfoCache {
    private LinkedTreeMap<String, MediaItem2> cache;
    
    /**
     * volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * cache, not a partly built one.
     */
    private static volatile AdInfoCache resourceCache;
    
    public static AdInfoCache getInstance() {
        // Elapsed milliseconds are measured around the body and printed only if they exceed the
        // constant below. The returned instance does not depend on this check.
        long startTime = System.currentTimeMillis();
        if (resourceCache == null) {
            synchronized (AdInfoCache.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a cache.
                if (resourceCache == null) {
                    resourceCache = new AdInfoCache();
                }
            }
        }
        AdInfoCache resourceCache3 = resourceCache;
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799540L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resourceCache3;
    }
    
    public void put(String key, MediaItem2 MediaItem2) {
        long startTime = System.currentTimeMillis();
        // A later put under the same key replaces the earlier MediaItem2.
        this.cache.put(key, MediaItem2);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799540L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public MediaItem2 get(String requestId) {
        long startTime = System.currentTimeMillis();
        // A null or empty id returns null without touching the map, so callers cannot tell a
        // rejected id from a key that was never stored.
        if (TextUtils.isEmpty(requestId)) {
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1706499799540L) {
                System.out.println(timeConsumed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        MediaItem2 mediaItem2 = this.cache.get(requestId);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799540L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mediaItem2;
    }
    
    public AdInfoCache() {
        this.cache = new LinkedTreeMap();
    }
}
