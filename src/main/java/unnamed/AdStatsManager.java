/*
 * Process-wide singleton that keeps the latest count for each key in a concurrent map. recordCount
 * overwrites any earlier value, and getCount returns -1 for an unknown or null key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载数量统计：按键记录最近一次的数量。
 */
public class AdStatsManager {

    /** 自动策略瀑布流生成的候选广告数量 */
    public static final String statsKey = "auto_strategy_candidate_count";

    /**
     * ConcurrentHashMap rejects null keys, hence the null checks in both methods.
     */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private AdStatsManager() {
    }

    public static AdStatsManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 记录该键最近一次的数量
     */
    public void recordCount(String key, int count) {
        if (key == null) {
            return;
        }
        counts.put(key, count);
    }

    /**
     * 该键最近一次记录的数量，没有记录时返回 -1
     */
    public int getCount(String key) {
        Integer count = key == null ? null : counts.get(key);
        return count == null ? -1 : count;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, made thread-safe by class
     * initialization.
     */
    private static final class Holder {
        private static final AdStatsManager INSTANCE = new AdStatsManager();
    }
}
