/*
 * Throttles repeated requests: recordEvent stamps the time for a module and type, and queryStatus
 * answers CODE_TOO_FREQUENT while less than the configured interval has passed since that stamp,
 * else 0. configure sets the interval and the exempt modules and turns the check on only for a
 * positive interval.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告请求去重：同一模块的同类请求在最小间隔内不再发起；名单中的模块不受限制。
 */
public class DailyDedupFilter implements CacheEventSink {

    /** 请求过于频繁时 queryStatus 返回的结果码 */
    public static final int CODE_TOO_FREQUENT = 7;

    private static final String KEY_SEPARATOR = "#";

    private int minIntervalMs = 0;
    private boolean enabled = false;
    private final List<String> exemptModules = new ArrayList<>();
    /**
     * Keyed by module#type; source is not part of the key, so requests from different sources
     * share one interval.
     */
    private final Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();

    private String buildKey(String module, String type) {
        return module + KEY_SEPARATOR + type;
    }

    private boolean isExempt(String module) {
        synchronized (exemptModules) {
            // A null module counts as exempt, so it is never throttled or recorded.
            return module == null || exemptModules.contains(module);
        }
    }

    /**
     * 配置去重
     *
     * @param minIntervalMs  同类请求的最小间隔（毫秒），不大于 0 时关闭
     * @param noCacheModules 不受限制的模块
     */
    public void configure(int minIntervalMs, List<String> noCacheModules) {
        this.minIntervalMs = minIntervalMs;
        synchronized (exemptModules) {
            exemptModules.clear();
            if (noCacheModules != null) {
                exemptModules.addAll(noCacheModules);
            }
        }
        enabled = minIntervalMs > 0;
        if (!enabled) {
            // Turning the check off drops all stamps, so a later re-enable starts with no request
            // counted as recent.
            lastRequestTimes.clear();
        }
    }

    @Override
    public int queryStatus(String module, String type, String source, boolean override, boolean isWarning) {
        if (!enabled || override || isExempt(module)) {
            return 0;
        }
        Long last = lastRequestTimes.get(buildKey(module, type));
        // elapsedRealtime is monotonic, so wall-clock changes neither shorten nor extend the wait.
        // With a 5000 ms interval and a stamp at 10000, a query at 13000 gives 7, and one at 15000
        // gives 0 because the comparison is strict.
        if (last != null && SystemClock.elapsedRealtime() - last < minIntervalMs) {
            return CODE_TOO_FREQUENT;
        }
        return 0;
    }

    /**
     * 请求结果返回时无需处理：间隔从发起请求时算起
     */
    @Override
    public void saveRecord(String module, String type, String source, int id, String resultId) {
    }

    /**
     * 发起请求时记录时间
     */
    @Override
    public void recordEvent(String module, String type, String source) {
        if (!enabled || isExempt(module)) {
            return;
        }
        lastRequestTimes.put(buildKey(module, type), SystemClock.elapsedRealtime());
    }
}
