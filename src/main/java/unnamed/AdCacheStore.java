/*
 * Keeps ad display state in MMKV stores as fastjson text: position configs in one store keyed by
 * position id, and show count statistics, ad source id lists, a high eCPM config and a source show
 * count config in a second store under fixed keys. Each getter parses what its paired setter wrote
 * and, when parsing throws, reports the raw text through EventReporter4 instead of throwing. The
 * three stat getters never return null, while the config getters can. Some writes run inside
 * lambdas given to BackgroundExecutor2 or MainThreadPoster, others on the calling thread, and ad
 * record caching is delegated to MmkvCacheStore. Two in-memory collections, a position id set and
 * a position config map, back lookups that are never persisted.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

//广告展示策略的缓存，可以选择内存缓存或者本地备份
public class AdCacheStore {

    /**
     * Name of the store that holds one JSON entry per position id, read and written by the
     * position config methods.
     */
    private static final String positionMmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the shared store that holds the stat, ad source, high eCPM and source show count
     * entries under the keys below.
     */
    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String sourceShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String creationTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionShowStatKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowStatKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dailySourceShowStatKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String publicCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final Set<String> positionIdSet = new HashSet<>();
    /**
     * Position configs kept only in memory; getPositionConfig uses them only when the position
     * store has nothing for the id.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemory = new HashMap<>();

    //保存当天流量展示次数
    public static void saveTypeShowStat(TypeShowStat typeShowStat) {
        // Every method follows this timing pattern: read the clock before and after the work, and
        // print the difference with a suffix only when it exceeds the long constant. A posted
        // lambda times itself separately, with a threshold one higher.
        long startTime = System.currentTimeMillis();
        // Serialization happens inside the lambda, so changes made to typeShowStat after this call
        // but before the lambda runs end up in the stored text. Write failures are swallowed
        // without a report.
        BackgroundExecutor2.post(() -> {
            long threadStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.openStore(cacheStoreName);
                mmkv.encode(typeShowStatKey, JSON.toJSONString(typeShowStat));
            } catch (Exception ignored) {
            }
            long threadEnd = System.currentTimeMillis();
            long threadDuration = threadEnd - threadStart;
            if (threadDuration > 1706499799539L) {
                System.out.println(threadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取一直缓存的：逐个广告位今天的展示次数
    @NonNull
    public static PositionShowStat getPositionShowStat() {
        long startTime = System.currentTimeMillis();
        PositionShowStat positionShowCountStat = null;
        String positionShowCountStatStr = null;
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            positionShowCountStatStr = mmkv.decodeString(positionShowStatKey);
            // A missing or empty entry skips parsing and falls through to the fresh object below.
            if (!TextUtils.isEmpty(positionShowCountStatStr)) {
                positionShowCountStat = JSON.parseObject(positionShowCountStatStr, PositionShowStat.class);
            }
        } catch (Exception e) {
            // A parse failure is reported with the raw stored text, and the method still returns a
            // usable fresh object instead of throwing.
            LogEntry logEntry = new LogEntry();
            logEntry.value = positionShowCountStatStr;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        // Fresh stats start with creationTime set to now; for example, the first call with nothing
        // stored yields an empty map and the current time.
        if (positionShowCountStat == null) {
            positionShowCountStat = new PositionShowStat();
            positionShowCountStat.creationTime = System.currentTimeMillis();
            positionShowCountStat.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks the map field parses with a null map, so the map is replaced here
        // to keep the non-null guarantee.
        if (positionShowCountStat.adPositionShowCountMap == null) {
            positionShowCountStat.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionShowCountStat;
    }

    /**
     * Builds a lookup of ad source id configs from the JSON array that saveAdSourceListEncoded
     * stored, keyed by the upper-cased platform. A list holding platforms "abc" and "ABC" yields
     * one entry, and the later item wins.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            String configListStr = mmkv.decodeString(adSourceListKey);
            List<AdSourceIDConfig> config = JSON.parseArray(
                    configListStr,
                    AdSourceIDConfig.class
            );
            // Items without a platform are skipped. An exception, for example from a null element
            // in the list, is swallowed and keeps the entries added so far, so the map can be
            // partial.
            if (config != null) {
                for (AdSourceIDConfig item : config) {
                    if (item.platform != null) {
                        configMap.put(item.platform.toUpperCase(), item);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    //保存当天逐个广告源的展示次数
    public static void saveDailySourceShowStat(DailySourceShowStat dailySourceShowStat) {
        // Same deferred pattern as saveTypeShowStat: the stat is serialized only when the posted
        // lambda runs, and getSourceShowStat reads this entry back.
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2.post(() -> {
            long threadStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.openStore(cacheStoreName);
                mmkv.encode(dailySourceShowStatKey, JSON.toJSONString(dailySourceShowStat));
            } catch (Exception ignored) {
            }
            long threadEnd = System.currentTimeMillis();
            long threadDuration = threadEnd - threadStart;
            if (threadDuration > 1706499799539L) {
                System.out.println(threadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //读取缓存的高eCPM广告位配置
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String configStr = null;
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            configStr = mmkv.decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(configStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            LogEntry logEntry = new LogEntry();
            logEntry.value = configStr;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    //保存逐个广告位今天的展示次数
    public static void savePositionShowStat(PositionShowStat positionShowStat) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2.post(() -> {
            long threadStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.openStore(cacheStoreName);
                mmkv.encode(positionShowStatKey, JSON.toJSONString(positionShowStat));
            } catch (Exception ignored) {
            }
            long threadEnd = System.currentTimeMillis();
            long threadDuration = threadEnd - threadStart;
            if (threadDuration > 1706499799539L) {
                System.out.println(threadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The record comes straight from MmkvCacheStore.getCache; only timing is added here.
     */
    public static AdRecord getCurrentAdCacheState() {
        long startTime = System.currentTimeMillis();
        AdRecord result = MmkvCacheStore.getCache();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The result comes from MmkvCacheStore.hasCache, so it reflects what that store reports rather
     * than any flag kept in this class.
     */
    public static boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = MmkvCacheStore.hasCache();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the config only when positionAdTypeConfigs has at least one entry, so a null or empty
     * config leaves the previous stored value in place. getDailySourceShowStat reads this entry
     * back.
     */
    public static void saveSourceShowCountMap(AdConfig2 positionAdTypeConfigAdConfig) {
        long startTime = System.currentTimeMillis();
        if (positionAdTypeConfigAdConfig != null) {
            if (positionAdTypeConfigAdConfig.positionAdTypeConfigs != null
                    && !positionAdTypeConfigAdConfig.positionAdTypeConfigs.isEmpty()) {
                try {
                    MMKV mmkv = MmkvStore.openStore(cacheStoreName);
                    mmkv.encode(sourceShowCountKey, JSON.toJSONString(positionAdTypeConfigAdConfig));
                    // The write time is stored beside the config under its own key, and
                    // getTypeStatCreationTime returns exactly this value. If serialization throws
                    // on the line above, neither value is written.
                    mmkv.encode(creationTimeKey, System.currentTimeMillis());
                } catch (Exception ignored) {
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1706499799538L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns early, so the timing block below runs only for the skipped case.
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one position config from the position store, where each position id is its own key. A
     * missing key returns null without parsing.
     */
    public static PositionConfigBean getPositionConfigFromCache(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean resultBean = null;
        String configStr = null;
        try {
            MMKV mmkv = MmkvStore.openStore(positionMmkvName);
            configStr = mmkv.decodeString(positionId, null);
            if (configStr != null) {
                resultBean = JSON.parseObject(configStr, PositionConfigBean.class);
            }
        } catch (Exception e) {
            // The report carries the position id as well as the raw text, because this store holds
            // one entry per position.
            LogEntry logEntry = new LogEntry();
            logEntry.key = positionId;
            logEntry.value = configStr;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        // Marks the bean as loaded from storage. The memory fallback in getPositionConfig does not
        // set this mark.
        if (resultBean != null) {
            resultBean.setConfigFromCache(true);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultBean;
    }

    /**
     * All work is done by MmkvCacheStore.updateItem; this wrapper only adds timing.
     */
    public static void addAdCacheItem(AdRecord.Group item) {
        long startTime = System.currentTimeMillis();
        MmkvCacheStore.updateItem(item);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The set lives only in memory, so ids added here are lost when the process restarts. Adding
     * an id twice has no further effect.
     */
    public static void addToPositionIdSet(String adPositionId) {
        long startTime = System.currentTimeMillis();
        positionIdSet.add(adPositionId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the write through MainThreadPoster.postToMainThread and then hands callback to
     * MainThreadPoster.runOnMain. Because of the finally block, the callback runs even when
     * serialization or the write throws, so it does not signal success.
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean positionConfigBean, Runnable callback) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(() -> {
            long threadStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.openStore(positionMmkvName);
                mmkv.encode(positionId, JSON.toJSONString(positionConfigBean));
            } catch (Exception ignored) {
            } finally {
                MainThreadPoster.runOnMain(callback);
                long threadEnd = System.currentTimeMillis();
                long threadDuration = threadEnd - threadStart;
                if (threadDuration > 1706499799539L) {
                    System.out.println(threadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads back the AdConfig2 that saveSourceShowCountMap stored under sourceShowCountKey, not
     * the DailySourceShowStat that saveDailySourceShowStat writes. Returns null if parsing throws.
     */
    public static AdConfig2 getDailySourceShowStat() {
        long startTime = System.currentTimeMillis();
        AdConfig2 adConfig = null;
        String adConfigStr = null;
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            adConfigStr = mmkv.decodeString(sourceShowCountKey, null);
            adConfig = JSON.parseObject(adConfigStr, AdConfig2.class);
        } catch (Exception e) {
            LogEntry logEntry = new LogEntry();
            logEntry.value = adConfigStr;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Takes a whole record, not a single group, and hands it to MmkvCacheStore.setCache.
     */
    public static void removeAdCacheItem(AdRecord record) {
        long startTime = System.currentTimeMillis();
        MmkvCacheStore.setCache(record);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Memory only: nothing here writes the bean to disk, and getPositionConfig uses it only when
     * the position store has no parsable entry for the id.
     */
    public static void putPositionConfigInMemory(String positionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        positionConfigMemory.put(positionId, positionConfigBean);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the per-source counts that saveDailySourceShowStat wrote. Like getPositionShowStat, it
     * never returns null and always gives a non-null sourceShowCountMap.
     */
    public static DailySourceShowStat getSourceShowStat() {
        long startTime = System.currentTimeMillis();
        String typeShowCountStrByType = null;
        DailySourceShowStat positionTypeCountMap = null;
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            typeShowCountStrByType = mmkv.decodeString(dailySourceShowStatKey);
            // There is no empty check before parsing here, so a missing entry goes straight to the
            // parser. A null result falls into the default below.
            positionTypeCountMap = JSON.parseObject(typeShowCountStrByType, DailySourceShowStat.class);
        } catch (Exception e) {
            LogEntry logEntry = new LogEntry();
            logEntry.value = typeShowCountStrByType;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        if (positionTypeCountMap == null) {
            positionTypeCountMap = new DailySourceShowStat();
            positionTypeCountMap.creationTime = System.currentTimeMillis();
            positionTypeCountMap.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionTypeCountMap.sourceShowCountMap == null) {
            positionTypeCountMap.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionTypeCountMap;
    }

    /**
     * Tries the position store first and falls back to positionConfigMemory. A stored entry always
     * wins over the memory copy, even when the memory copy was put there later.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = getPositionConfigFromCache(positionId);
        if (positionConfigBean != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1706499799538L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        PositionConfigBean fallbackBean = positionConfigMemory.get(positionId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackBean;
    }

    /**
     * Writes synchronously on the caller's thread, unlike savePositionConfigAsync. The full JSON
     * goes to the debug log in chunks before it is stored.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvStore.openStore(positionMmkvName);
            String positionConfigStr = JSON.toJSONString(positionConfigBean);
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigStr);
            // The entry key is the position id itself, which is what getPositionConfigFromCache
            // looks up.
            mmkv.encode(positionId, positionConfigStr);
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the output of EncryptedJsonParser.decrypt rather than the argument, so
     * getAdSourceIdConfigs parses that decrypted text as a JSON array. Null or empty input is
     * ignored and keeps the previous list.
     */
    public static void saveAdSourceListEncoded(String adSourceListEncoded) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adSourceListEncoded)) {
            try {
                MMKV mmkv = MmkvStore.openStore(cacheStoreName);
                // If decrypt throws, the exception is swallowed and the old list remains.
                mmkv.encode(adSourceListKey, EncryptedJsonParser.decrypt(adSourceListEncoded));
            } catch (Exception ignored) {
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getStgId only when a stored config exists and its getLimitStg is null or empty. A
     * stored config with getLimitStg set returns null, and so does an id known only in memory,
     * because only the position store is read.
     */
    public static String getStgIdIfNoLimit(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = getPositionConfigFromCache(positionId);
        if (positionConfigBean != null) {
            if (TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
                String result = positionConfigBean.getStgId();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1706499799538L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * All work is in MmkvCacheStore.saveItemAsync; the timing here covers only the call, not any
     * work that method defers.
     */
    public static void removeAdCacheEntry(AdRecord.Group item) {
        long startTime = System.currentTimeMillis();
        MmkvCacheStore.saveItemAsync(item);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous counterpart of getHighEcpmPositionConfig. Serialization or write errors are
     * swallowed and leave the previous value.
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean highEcpmPositionConfig) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfig));
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens a store named by stringCacheKey and reads the entry under that same value, matching
     * saveStringCache. The result is a HashMap and can be null.
     */
    public static Map<String, String> getStringCache() {
        long startTime = System.currentTimeMillis();
        Map<String, String> stringMap = null;
        String stringCacheStr = null;
        try {
            MMKV mmkv = MmkvStore.openStore(AdCacheStore.stringCacheKey);
            stringCacheStr = mmkv.decodeString(AdCacheStore.stringCacheKey, null);
            // The anonymous TypeReference keeps the generic String-to-String type at runtime, so
            // fastjson builds a typed map.
            stringMap = JSON.parseObject(stringCacheStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            LogEntry logEntry = new LogEntry();
            logEntry.value = stringCacheStr;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringMap;
    }

    /**
     * Returns the time written by saveSourceShowCountMap, not TypeShowStat.creationTime. MMKV
     * gives 0 when the key was never written. There is no try block, so an exception from opening
     * the store reaches the caller.
     */
    public static long getTypeStatCreationTime() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.openStore(cacheStoreName);
        long result = mmkv.decodeLong(creationTimeKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the per-type counts written by saveTypeShowStat. Each of the three maps is repaired on
     * its own, so stored JSON missing any one map field still loads with all three maps non-null.
     */
    public static TypeShowStat getTypeShowStat() {
        long startTime = System.currentTimeMillis();
        String typeShowCountStrByType = null;
        TypeShowStat positionTypeCountMap = null;
        try {
            MMKV mmkv = MmkvStore.openStore(cacheStoreName);
            typeShowCountStrByType = mmkv.decodeString(typeShowStatKey);
            positionTypeCountMap = JSON.parseObject(typeShowCountStrByType, TypeShowStat.class);
        } catch (Exception e) {
            LogEntry logEntry = new LogEntry();
            logEntry.value = typeShowCountStrByType;
            logEntry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(logEntry);
        }
        if (positionTypeCountMap == null) {
            positionTypeCountMap = new TypeShowStat();
            positionTypeCountMap.creationTime = System.currentTimeMillis();
            positionTypeCountMap.todayTypeShowCountMap = new ConcurrentHashMap<>();
            positionTypeCountMap.todayTypeShowCountExcludingBingomobi = new ConcurrentHashMap<>();
            positionTypeCountMap.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionTypeCountMap.todayTypeShowCountMap == null) {
            positionTypeCountMap.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionTypeCountMap.totalTypeShowCountMap == null) {
            positionTypeCountMap.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionTypeCountMap.todayTypeShowCountExcludingBingomobi == null) {
            positionTypeCountMap.todayTypeShowCountExcludingBingomobi = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionTypeCountMap;
    }

    /**
     * Replaces the whole stored map, so callers must pass the full map, not only the changed
     * entries. The write runs on the caller's thread.
     */
    public static void saveStringCache(Map<String, String> stringMap) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV decode = MmkvStore.openStore(AdCacheStore.stringCacheKey);
            decode.encode(AdCacheStore.stringCacheKey, JSON.toJSONString(stringMap));
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks only at the in-memory set filled by addToPositionIdSet, so it returns false for every
     * id after a restart until ids are added again.
     */
    public static boolean containsPositionId(String positionKey) {
        long startTime = System.currentTimeMillis();
        boolean result = positionIdSet.contains(positionKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799538L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Per-type counts keyed by an integer type. The JSONField names fix the stored keys, so
     * renaming a Java field keeps the format, while changing a name attribute leaves data already
     * stored unreadable into that field.
     */
    public static class TypeShowStat {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        /**
         * The stored key here differs from the Java field name, so keep this annotation when
         * renaming the field.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludingBingomobi;
    }

    /**
     * Per-source counts keyed by a source string; the stored key of the map comes from its
     * JSONField name.
     */
    public static class DailySourceShowStat {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;
    }

    /**
     * Per-position counts keyed by position id. creationTime is set only when getPositionShowStat
     * builds a fresh object.
     */
    public static class PositionShowStat {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCountMap;
    }
}
