/*
 * Maps string keys to the wall-clock time, in milliseconds, at which each was last recorded.
 * getInstance lazily creates one shared instance with double-checked locking, but the constructor
 * is public, so other instances with their own maps can still exist.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存时间戳管理器
 * 使用ConcurrentHashMap实现线程安全的时间戳存取
 */
public class TimestampCache {
    /**
     * Declared volatile so the unlocked null check never sees a partly built instance.
     */
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps;

    public TimestampCache() {
        timestamps = new ConcurrentHashMap<>();
    }

    /**
     * 获取单例实例
     */
    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    /**
     * 记录当前时间戳
     *
     * @param key 缓存键
     */
    public void recordTime(String key) {
        if (key != null) {
            // A later call overwrites the earlier time. Null keys are skipped because
            // ConcurrentHashMap rejects them.
            timestamps.put(key, System.currentTimeMillis());
        }
    }

    /**
     * 获取记录的时间戳
     *
     * @param key 缓存键
     * @return 时间戳，如果不存在则返回0
     */
    public long getTimestamp(String key) {
        if (key == null) {
            return 0;
        }
        Long timestamp = timestamps.get(key);
        // Returns 0 both for null keys and for keys that were never recorded.
        return timestamp != null ? timestamp : 0;
    }

}
