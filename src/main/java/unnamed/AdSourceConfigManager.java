/*
 * Keeps one shared map from ad source name to its ID config, filled from AdCacheStore. init, or
 * preload (which calls init with null), creates the single instance if needed and then replaces
 * its map with what the cache returns. getInstance throws until that has happened, so init or
 * preload must run first. clear empties the current map and reloads it through preload. Each
 * method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    /**
     * Replaced as a whole on every init, so a map handed out earlier by getAdSourceConfigs keeps
     * pointing at the old object rather than the reloaded one; it can also be null if the cache
     * returns null.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();

    /**
     * Set only inside init; stays null until the first init or preload call.
     */
    private static AdSourceConfigManager instance;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdSourceConfigManager() {
    }

    /**
     * The context argument is never read, which is why preload can pass null; a repeated call
     * reuses the existing instance and only refreshes its map.
     */
    @Deprecated
    public static void init(Context context) {
        // The start time feeds the check in the finally block, which runs whether the body returns
        // normally or throws.
        final long __ctStartTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                instance = new AdSourceConfigManager();
            }
            instance.adSourceConfigs = AdCacheStore.getAdSourceIdConfigs();
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.adSourceConfigs.toString());
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            // Prints only when the elapsed milliseconds exceed this constant; the check never
            // changes the method's result or rethrows anything.
            if (__ctCost > 1706499799490L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdSourceConfigManager getInstance() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                // The instance is not created here because only init loads the map, so callers
                // must run init or preload before using getInstance.
                RuntimeException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw exception;
            } else {
                return instance;
            }
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799490L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 清除缓存，重新初始化
     */
    public static void clear() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            // Guarded because clear may run before any init; in that case the preload below
            // creates the instance.
            if (instance != null) {
                instance.adSourceConfigs.clear();
            }
            preload();
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799490L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void preload() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            // Delegates to init with a null context, which init does not read.
            init(null);
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799490L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据广告源名称获取配置
     *
     * @param adSourceName 广告源名称
     * @return 配置对象
     */
    public AdSourceIDConfig getConfig(String adSourceName) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            // A null map, as init can store when the cache returns null, is treated as having no
            // entries.
            if (adSourceConfigs == null) {
                return null;
            }
            // A missing name and a name mapped to null both give null to the caller.
            if (!adSourceConfigs.containsKey(adSourceName)) {
                return null;
            }
            return adSourceConfigs.get(adSourceName);
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799490L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            // On null a fresh empty map is returned, so callers can iterate without a check but
            // writes to it are lost; otherwise the live map is returned and caller changes show up
            // in later getConfig lookups.
            if (adSourceConfigs == null) {
                return new HashMap<>();
            } else {
                return adSourceConfigs;
            }
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799490L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
