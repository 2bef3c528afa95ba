/*
 * Decides whether a log tag may be printed by checking it against a set of enabled LogConfigE
 * categories. One shared instance, created through SingletonHolder, starts with all default
 * categories enabled. isLoggable accepts a tag if it contains the value of any enabled category.
 * setDisabledConfigs rebuilds the enabled set from the defaults and then removes the categories it
 * is given.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {
    /**
     * The full list of categories that can ever be enabled; setDisabledConfigs can only remove
     * entries from it, never add new ones.
     */
    private static final Set<LogConfigE> defaultLogConfigs = new HashSet<>();

    static {
        defaultLogConfigs.add(LogConfigE.USER_TAG);
        defaultLogConfigs.add(LogConfigE.AD_LOAD);
        defaultLogConfigs.add(LogConfigE.AUTO_AD_LOAD);
        defaultLogConfigs.add(LogConfigE.HIGH_ECPM);
        defaultLogConfigs.add(LogConfigE.AD_SOURCE);
        defaultLogConfigs.add(LogConfigE.AD_STATIST_LOG);
        defaultLogConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultLogConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultLogConfigs.add(LogConfigE.NET_REQUEST);
        defaultLogConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultLogConfigs.add(LogConfigE.WIND_CONTROL);
        defaultLogConfigs.add(LogConfigE.BEHAVIOR);
        defaultLogConfigs.add(LogConfigE.PUSH);
        defaultLogConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultLogConfigs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultLogConfigs.add(LogConfigE.AD_CACHE_POOL);
    }

    private final Set<LogConfigE> activeLogConfigs = new HashSet<>();

    private LogFilter() {
        // Copies the defaults so that later removals change only this instance's set, never the
        // shared default list.
        activeLogConfigs.addAll(defaultLogConfigs);
    }

    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class, and with it the single instance, is initialized by the JVM on first
        // access, so the first call here creates the filter.
        LogFilter instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Matching is by substring, not equality: a tag passes if a category's value appears
        // anywhere inside it. A null tag, or a filter with every category disabled, always yields
        // false.
        for (LogConfigE logConfigE : activeLogConfigs) {
            if (tag.contains(logConfigE.getValue())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499798882L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 只能设置这里定义的
     */
    public void setDisabledConfigs(LogConfigE[] configs) {
        long startTime = System.currentTimeMillis();
        // Refilling from the defaults before removing makes each call replace the previous
        // disabled list instead of adding to it; a null or empty array re-enables every default
        // category. Removing a category that is not in the defaults has no effect.
        activeLogConfigs.clear();
        activeLogConfigs.addAll(defaultLogConfigs);
        if (configs != null) {
            for (LogConfigE config : configs) {
                activeLogConfigs.remove(config);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single LogFilter instance in a nested class so that it is built only when
     * getInstance is first called.
     */
    public static class SingletonHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private SingletonHolder() {
        }

        public static LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
