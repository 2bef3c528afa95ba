/*
 * Keeps a concurrent map from unit or placement keys to skip-list sets of CachedAd wrappers, and
 * manages each loader's life in those sets: adding with a cache level and size trimming, polling
 * one or two loaders for an AdRequest, answering availability and count queries, and removing or
 * moving entries. Most read paths first call pruneExpired on the key's set. That drops expired and
 * shown entries, reports each one through notifyLoaderState, and passes expired loaders to
 * onLoaderReplaced, which can start a reload through AdLoadFlow when loading is enabled. Order
 * inside a set comes from CachedAd's natural ordering, and selectBestLoader refines a pick among
 * entries of equal priority by tag, cache key and load time. Static methods hand out the shared
 * instances held by the nested Singletons class or build new keyed objects.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Both constructors only adjust logTag, so each instance starts with an empty map and closed set
 * to false; all cache state lives in the three public fields below.
 */
public abstract class AdLoaderPool {
    /** 广告对象集合 */
    public final Map<String, ConcurrentSkipListSet<CachedAd>> loaderSets = new ConcurrentHashMap();
    /**
     * Used as the tag for AppLog calls in this class; the named constructor appends a separator
     * and the given name to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only by trimLoaders, where true makes it return before any trimming; no method in this
     * class assigns it.
     */
    public boolean closed = false;

    /** 获取单例 */
    public static AdLoaderCache getDefaultStrategy() {
        // The holder's field is static final, so every call returns the same AdLoaderCache2
        // object; the timing lines around the lookup do not affect the result.
        long startTime = System.currentTimeMillis();
        AdLoaderCache adLoaderCache = Singletons.getStrategyInstance();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache;
    }

    /**
     * Returns the single AdLoaderCache3 kept by Singletons, typed as AdLoaderCache5, so all
     * callers share it.
     */
    public static AdLoaderCache5 getDefaultKeyedLogger() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache5 adLoaderCache5 = Singletons.getKeyedLoggerInstance();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache5;
    }

    /**
     * Returns the single AdLoaderCache4 kept by Singletons, typed as AdLoaderStore, shared by all
     * callers.
     */
    public static AdLoaderStore getDefaultConfig() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore adLoaderStore = Singletons.getConfigInstance();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderStore;
    }

    /**
     * Returns the single AdLoadManager kept by Singletons, typed as AdCache, shared by all
     * callers.
     */
    public static AdCache getDefaultSpec() {
        long startTime = System.currentTimeMillis();
        AdCache adCache = Singletons.getSpecInstance();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCache;
    }

    /**
     * Unlike the getDefault methods, this builds a new AdLoaderCache3 on every call, named by a
     * decoded prefix joined with unitKey; string concatenation turns a null unitKey into the text
     * "null" instead of failing.
     */
    public static AdLoaderCache5 createKeyedLogger(String unitKey) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 adLoaderCache3 = new AdLoaderCache3(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache3;
    }

    /**
     * A new AdLoadManager is built for each call with the given placementId and the flag true;
     * nothing here reuses an earlier instance for the same id.
     */
    public static AdCache createSpec(String placementId) {
        long startTime = System.currentTimeMillis();
        AdLoadManager adLoadManager = new AdLoadManager(placementId, true);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadManager;
    }

    /**
     * A new AdLoaderCache4 is built for each call, named by a decoded prefix joined with unitKey,
     * mirroring createKeyedLogger.
     */
    public static AdLoaderStore createConfig(String unitKey) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache4 adLoaderCache4 = new AdLoaderCache4(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache4;
    }

    /** 是否存在加载数大于0的缓存广告对象 */
    private boolean hasLoadersFor(String key) {
        // Answers whether the key's set, after pruning, still holds at least one loader whose
        // getRefCount is above zero; a null key or a key absent from the map gives false without
        // touching any set.
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // ConcurrentHashMap.get rejects a null key, so the null check above has to come before
        // this lookup.
        if (loaderSets.containsKey(key) == false) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(key);
        if (loaderSet != null && loaderSet.isEmpty() == false) {
            // Pruning first keeps expired and shown entries out of the count, but it also fires
            // notifyLoaderState, onLoaderReplaced and possibly notifyEmpty as side effects of this
            // query.
            pruneExpired(loaderSet);
        }
        // The list is built only to test for emptiness; for entries with ref counts 0, 2 and 0 it
        // ends with one element, so the method returns true.
        List<CachedAd> loaders = new ArrayList();
        if (loaderSet != null) {
            for (CachedAd adCachedAd : loaderSet) {
                AdLoader loader = adCachedAd.loader;
                if (loader == null) continue;

                if (loader.getRefCount() > 0) {
                    loaders.add(adCachedAd);
                }
            }
        }
        boolean hasLoaders = loaders.isEmpty() == false;

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    /** 打印所有缓存广告对象 */
    public String dumpCache() {
        // Lists every set whose key does not start with the decoded prefix, each as key,
        // separator, the set's toString and a blank line; dumpPrefixedCache covers the other keys,
        // so between them every key seen during iteration is printed once.
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Iteration over a ConcurrentHashMap key set is weakly consistent, so a key added or
        // replaced while dumping may or may not appear.
        Iterator keyIterator = loaderSets.keySet().iterator();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet loaders = loaderSets.get(key);
                // The set is fetched again by key after iteration, so a key whose set cannot be
                // read is skipped rather than printed as null.
                if (loaders != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    buffer.append(loaders.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }

        String result = buffer.toString();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** 打印所有缓存广告对象 */
    public String dumpPrefixedCache() {
        // Complement of dumpCache: only keys that do start with the decoded prefix are printed, in
        // the same key, separator, set and blank-line format.
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator keyIterator = loaderSets.keySet().iterator();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet loaderSet = loaderSets.get(key);
                if (loaderSet != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    buffer.append(loaderSet.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }

        String result = buffer.toString();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** 获取广告对象集合 */
    public Collection<? extends SortedSet<CachedAd>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap.values() is a live view, not a copy, so later changes to the map show
        // through the returned collection, and removing from it removes map entries.
        Collection<? extends SortedSet<CachedAd>> values = loaderSets.values();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /** 放入广告对象集合 */
    public void putLoaders(String unitKey, Set<CachedAd> loaders) {
        long startTime = System.currentTimeMillis();
        // Passing null as the used set makes moveLoaders add every entry of loaders to the key's
        // set, trim it, and then clear the caller's set.
        moveLoaders(unitKey, loaders, null);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取全部广告对象集合 */
    public Set<CachedAd> getLoaders(String unitKey) {
        long startTime = System.currentTimeMillis();
        // Calls getLoaderSet without pruning, so the returned live set can still hold expired or
        // shown entries, and changing it changes the cache directly.
        Set<CachedAd> loaderSet = getLoaderSet(unitKey, false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    private void logSortedList(List<CachedAd> sortedList, String placementId, String adSourceName, String cacheKey) {
        // Writes one info log: the request's placement id, tag and cache key, then for each entry
        // in list order its source name, cache key, position id, feature source name, eCPM and
        // load time. Each entry's loader and getFeature() result are dereferenced without checks,
        // so both must be non-null; selectBestLoader calls this right after sorting.
        long startTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(placementId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adSourceName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(cacheKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (CachedAd cachedAd : sortedList) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cachedAd.loader.getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cachedAd.loader.getCacheKey());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cachedAd.loader.getPositionId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cachedAd.loader.getFeature().getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cachedAd.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cachedAd.getLoadTime());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(logTag, sb.toString());

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void replaceSetEntry(String unitKey, ConcurrentSkipListSet<CachedAd> loaders, CachedAd pickLoader) {
        //替换缓存条目
        long startTime = System.currentTimeMillis();
        if (pickLoader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // pickLoader is non-null past the check above, so its loader is read here for the warning;
        // callers pass a wrapper built around the loader to remove.
        AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.loader.getPositionId());

        // A list copy is used because the match below is by loader identity, while set removal
        // goes through CachedAd's compareTo, which found no equal entry for the caller.
        List<CachedAd> loaderList = new ArrayList(loaders);
        CachedAd toRemove = null;
        for (CachedAd cachedAd : loaderList) {
            AdLoader aLoader = cachedAd.loader;
            // Reference comparison: two wrappers around distinct loader objects do not match here,
            // even if their position ids are the same.
            if (aLoader == pickLoader.loader) {
                toRemove = cachedAd;
                break;
            }
        }
        // Only the first identity match is dropped; if no entry matches, the list keeps every
        // element.
        if (toRemove != null) {
            loaderList.remove(toRemove);
        }

        // A new set is built from the remaining list and re-sorted by natural ordering; it
        // replaces the map value even when nothing was dropped, so any holder of the old set is
        // left with a detached copy.
        loaderSets.put(unitKey, new ConcurrentSkipListSet(loaderList));

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 根据key获取缓存加载器集合 */
    public Set<CachedAd> getLoaderSet(String key, boolean clearInvalidCache) {
        // Returns null, not an empty set, for a null key or a key absent from the map; with
        // clearInvalidCache true the live set is pruned of expired and shown entries before being
        // returned.
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (loaderSets.containsKey(key) == false) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(key);
        // ConcurrentSkipListSet.size() walks the whole set, so this check costs time linear in the
        // number of entries.
        if (clearInvalidCache && loaderSet != null && loaderSet.size() > 0) {
            pruneExpired(loaderSet);
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    public boolean isLoaderAvailable(String placementId, String adSourceName, String cacheKey) {
        // Passes the negation of isStrictMode: when loading is enabled, hasMatchingLoader skips
        // idle entries on the prefixed whitelist path and otherwise requires a ref count above
        // zero; when it is disabled, any remaining entry counts.
        long startTime = System.currentTimeMillis();
        boolean hasAvailableAd = hasMatchingLoader(placementId, adSourceName, cacheKey, !isStrictMode());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailableAd;
    }

    /** 是否存在可用广告 */
    public boolean hasAvailable(String placementId) {
        long startTime = System.currentTimeMillis();
        // Passes null tag and cache key; if the prefixed whitelist branch of hasMatchingLoader is
        // taken, no entry can match, because equals(null) is false for any non-empty source name
        // or cache key.
        boolean hasAvailableAd = hasMatchingLoader(placementId, null, null, !isStrictMode());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailableAd;
    }

    /** 广告加载器日志信息 */
    public String dumpEntries(String placementId) {
        // Produces a header, then the placement id and each entry's position id with a separator,
        // in set order; when no set exists only the initial text is returned. notifyLoaderState
        // stores this text as queue info, and placementId must be non-null because
        // ConcurrentHashMap.get rejects null keys.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(placementId);
        if (loaderSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(placementId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd adCacheBean : loaderSet) {
                sb.append(adCacheBean.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** 是否严格模式 */
    public boolean isStrictMode() {
        long startTime = System.currentTimeMillis();
        // Re-read from AdConfigManager on each call, so a config change applies from the next
        // check; onLoaderReplaced gates its reload on the same isLoadEnabled flag.
        boolean loadEnabled = AdConfigManager.getInstance().isLoadEnabled();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadEnabled;
    }

    private CachedAd findFallbackEntry(CachedAd expired) {
        // Builds up to three candidate keys from the expired entry's position loader: prefix plus
        // position level, prefix plus priority string, and the ad unit id. It returns the head of
        // whichever non-empty matching set has the highest-eCPM head; for heads with eCPM 1.5 and
        // 2.0 it returns the 2.0 one, and on a tie the set seen first is kept.
        long startTime = System.currentTimeMillis();
        AdPositionLoader2 config = expired.loader.getPositionLoader();
        String unitKey = "";
        // Without a position loader all three keys fall back to empty text, and the unit key stays
        // empty as well.
        String levelKey = config != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + expired.loader.getPositionLoader().getPositionLevel() : "";
        String priorityKey = expired.loader.getPositionLoader() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + expired.loader.getPositionLoader().getPriorityString() : "";
        if (expired.loader.getPositionLoader() != null) {
            unitKey = expired.loader.getPositionLoader().getAdUnitId();
        }
        CachedAd replacement = null;

        try {
            Iterator keyIterator = loaderSets.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                // A key is scanned only if it equals one of the three candidate keys; the
                // iteration still walks every key in the map.
                if (!key.equals(levelKey) && !key.equals(priorityKey) && !key.equals(unitKey)) {
                    continue;
                }

                ConcurrentSkipListSet loaderSet = loaderSets.get(key);
                // size() and first() are separate reads; if the set empties in between, first()
                // throws NoSuchElementException, which the catch below swallows, returning the
                // best head found so far.
                if (loaderSet != null && loaderSet.size() != 0) {
                    if (replacement == null) {
                        replacement = (CachedAd) loaderSet.first();
                    } else if (replacement.loader.getEcpm() < ((CachedAd) loaderSet.first()).loader.getEcpm()) {
                        replacement = (CachedAd) loaderSet.first();
                    }
                }
            }
        } catch (NoSuchElementException ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return replacement;
    }

    /** 清理过期缓存 */
    public void pruneExpired(ConcurrentSkipListSet<CachedAd> adSet) {
        // Walks the given set once, removing expired entries and shown entries; the weakly
        // consistent skip-list iterator tolerates these removals during the loop. Each removal is
        // reported through notifyLoaderState, with 1 for expired and 2 for shown, and only expired
        // loaders are passed to onLoaderReplaced.
        long startTime = System.currentTimeMillis();

        // 集合为空则直接返回，不进行清理。
        if (adSet == null) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean hasRemoved = false;
        // Ends as the status of the last entry visited, removed or not, and goes to notifyEmpty;
        // it stays -1 only when the set is empty at the start.
        int state = -1;
        for (CachedAd wrapper : adSet) {
            AdLoader loader = wrapper.loader;
            state = loader.getStatus();
            if (wrapper.isExpired()) {
                hasRemoved = true;

                // The state report comes before removal, so the queue dump it attaches still lists
                // the expired entry.
                notifyLoaderState(loader, 1);

                // The fallback is looked up while the expired entry is still in its set; its
                // loader, if any, becomes the newLoader argument for the reload.
                CachedAd replacement = findFallbackEntry(wrapper);
                boolean removed = adSet.remove(wrapper);

                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);

                CachedAd expiredWrapper = wrapper;

                AdLoader fallbackLoader = (replacement != null) ? replacement.loader : null;
                onLoaderReplaced(expiredWrapper.loader, fallbackLoader);

            } else if (loader.isShown()) {
                // Shown but unexpired entries are dropped without a reload request, unlike the
                // expired branch.
                notifyLoaderState(loader, 2);
                adSet.remove(wrapper);
                hasRemoved = true;
            }
        }

        // notifyEmpty fires only when this pass removed something and left the set empty; a set
        // that was already empty triggers nothing.
        if (hasRemoved && adSet.size() == 0) {
            notifyEmpty(state);
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清空缓存广告对象 */
    public void clearLoaders(String placementId) {
        // Empties the set in place but leaves the key mapped, so containsKey checks still pass and
        // getLoaderSet returns an empty set rather than null. Cleared entries get no
        // notifyLoaderState report and no reload request.
        long startTime = System.currentTimeMillis();
        if (placementId == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (loaderSets.containsKey(placementId)) {
            // ConcurrentHashMap.containsKey rejects null, so the null guard above has to come
            // first.
            ConcurrentSkipListSet loaderSet = loaderSets.get(placementId);
            if (loaderSet != null) {
                loaderSet.clear();
                if (DebugConfig.isDebug()) {
                    AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 统计缓存广告对象数量，includeIdle 为 false 时不计闲置的广告对象 */
    public int countLoaders(String key, boolean includeIdle) {
        // Counts the loaders left in the key's set after pruning; a null or absent key gives 0.
        // For entries where one has ref count 0 and is not picked, one has ref count 0 and is
        // picked, and one has ref count 1, includeIdle true gives 3 and false gives 2, because
        // only the first is idle.
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(key);
            if (loaderSet != null && !loaderSet.isEmpty()) {
                // Pruning also fires reports and reload requests, so counting has side effects on
                // the cache.
                pruneExpired(loaderSet);
            }
            List<CachedAd> loaders = new ArrayList<>();
            if (loaderSet != null) {
                for (CachedAd cachedAd : loaderSet) {
                    AdLoader loader = cachedAd.loader;
                    if (loader != null) {
                        if (includeIdle) {
                            loaders.add(cachedAd);
                            continue;
                        }
                        if (isIdle(loader)) {
                            continue;
                        }
                        loaders.add(cachedAd);
                    }
                }
            }
            int size = loaders.size();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /** 加载广告对象 */
    public AdLoader pollLoader(AdRequest request) {
        // Returns at most one loader or null. After pruning it walks the set in order: expired
        // entries are reported, removed and sent for reload; shown entries are reported and
        // removed; the first eligible entry is refined through selectBestLoader and returned.
        // getPlacementId must be non-null, since ConcurrentHashMap.containsKey rejects null keys.
        String placementId = request.getPlacementId();
        boolean silent = request.isSilent();
        String adSourceName = request.getAdTag();
        // The request's user id is used as the cache key for matching against each loader's
        // getCacheKey.
        String cacheKey = request.getUserId();
        AdLoader targetLoader = request.getLoader();
        boolean cacheAdEnabled = request.isUseCache();
        boolean forceRefresh = request.isForceRefresh();
        long startTime = System.currentTimeMillis();

        if (loaderSets.containsKey(placementId) == false) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(placementId);
        if (loaderSet != null && !loaderSet.isEmpty()) {
            pruneExpired(loaderSet);
            // Pruning can empty the set, in which case there is nothing to pick and null is
            // returned before any matching.
            if (loaderSet.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1706499799535L) {
                    // 当处理时间超过阈值时，输出报警信息
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // True only when the placement id starts with the decoded prefix and the request tag
            // is in the config's white list; only then must entries match the tag or the cache
            // key.
            boolean isAdUnitIdEmpty = placementId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhiteList(adSourceName);
            Iterator<CachedAd> iterator = loaderSet.iterator();
            int state = -1;
            boolean hasRemoved = false;
            boolean targetSkipped = false;

            while (iterator.hasNext()) {
                CachedAd wrapper = iterator.next();
                AdLoader cachedLoader = wrapper.loader;
                // Tracks the status of the most recently visited entry, which is passed to
                // notifyEmpty if the loop leaves the set empty.
                state = cachedLoader.getStatus();
                // 需要匹配时，广告标识与缓存key都不一致则继续判断下一个缓存
                if (isAdUnitIdEmpty) {
                    boolean isSameAdTag = (!TextUtils.isEmpty(cachedLoader.getSourceName()) && cachedLoader.getSourceName().equals(adSourceName));
                    boolean isSameCacheKey = (!TextUtils.isEmpty(cachedLoader.getCacheKey()) && cachedLoader.getCacheKey().equals(cacheKey));
                    // An entry is skipped only if neither field matches: with source "a" and key
                    // "k1", a request with tag "b" and key "k1" keeps the entry through its cache
                    // key.
                    if (!isSameAdTag && !isSameCacheKey) {
                        continue;
                    }
                }

                if (wrapper.isExpired()) {
                    hasRemoved = true;

                    if (DebugConfig.isDebug()) {
                        if (silent) {
                            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cachedLoader.getPositionLoader() != null ? cachedLoader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cachedLoader.getPositionLoader() != null ? cachedLoader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    notifyLoaderState(cachedLoader, 1);

                    // The iterator's own remove is used so the loop can go on; the reload request
                    // gets no replacement loader.
                    iterator.remove();
                    onLoaderReplaced(cachedLoader, null);
                } else if (!cachedLoader.isShown()) {
                    AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);

                    // 严格模式下跳过闲置的广告对象
                    if (!forceRefresh && isStrictMode() && isIdle(cachedLoader)) {
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cachedLoader.getPositionLoader() != null ? cachedLoader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // 选择最优的缓存广告
                    AdLoader result = selectBestLoader(request, wrapper, loaderSet).loader;

                    // A loader still valid in AdLoadCache is not handed out while caching is on,
                    // and the scan moves on. If it is the request's own loader, targetSkipped is
                    // set with no report; otherwise its statistics are reported with status 1.
                    if (cacheAdEnabled && AdLoadCache.isStillValid(result)) {
                        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (targetLoader != null && result == targetLoader) {
                            targetSkipped = true;
                            continue;
                        }
                        EventReporter4.reportStatus(result.getStatistics(), 1);
                        continue;
                    }

                    // targetSkipped is set only when targetLoader was non-null, so the dereference
                    // here is covered; the request's own loader is reported once a different
                    // loader wins.
                    if (targetSkipped && result != targetLoader) {
                        EventReporter4.reportStatus(targetLoader.getStatistics(), 1);
                    }

                    if (DebugConfig.isDebug()) {
                        if (silent) {
                            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result.getPositionLoader() != null ? result.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result.getPositionLoader() != null ? result.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (DebugConfig.isDebug()) {
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                    }

                    // Silent requests skip markPicked, so a loader with ref count 0 stays idle
                    // under isIdle and can be picked again later.
                    if (silent == false) {
                        result.markPicked();
                    }
                    // String.valueOf(-1.0) gives the text "-1.0", which is stored as the returned
                    // loader's price.
                    result.getStatistics().setPrice(String.valueOf(-1.0));

                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    // This branch holds entries that are shown: they are reported with state 2 and
                    // removed without a reload request.
                    hasRemoved = true;

                    if (DebugConfig.isDebug()) {
                        if (silent) {
                            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cachedLoader.getPositionLoader() != null ? cachedLoader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cachedLoader.getPositionLoader() != null ? cachedLoader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    notifyLoaderState(cachedLoader, 2);
                    iterator.remove();
                }
            }

            // Checked only when the loop ends without returning; a successful pick returns before
            // reaching this.
            if (hasRemoved && loaderSet.size() == 0) {
                notifyEmpty(state);
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the set is missing or empty or when every entry was skipped, removed or
        // held back as still valid in the cache.
        return null;
    }

    /** 加载广告对象 */
    public AdLoader[] pollLoaders(AdRequest request) {
        // 最多取出两个广告对象
        String placementId = request.getPlacementId();
        // Returns the two-slot array on every path; empty slots stay null. Unlike pollLoader it
        // has no idle filter and no forceRefresh, reports no state changes through
        // notifyLoaderState, and does not call notifyEmpty when removals empty the set.
        boolean silent = request.isSilent();
        String adTag = request.getAdTag();
        String cacheKey = request.getUserId();
        AdLoader targetLoader = request.getLoader();
        boolean cacheAdEnabled = request.isUseCache();
        long startTime = System.currentTimeMillis();

        // Two slots match the foundCount limit in the loop below; callers have to check each slot
        // for null.
        AdLoader[] results = new AdLoader[2];
        if (loaderSets.containsKey(placementId) == false) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(placementId);
        int foundCount = 0;
        CachedAd selectedWrapper = null;
        if (loaderSet != null && !loaderSet.isEmpty()) {
            // Pruning can leave the set empty, and then the empty array is returned before any
            // matching.
            pruneExpired(loaderSet);
            if (loaderSet.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1706499799535L) {
                    // 当处理时间超过阈值时，输出报警信息
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return results;
            }
            Iterator<CachedAd> iterator = loaderSet.iterator();

            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Same rule as pollLoader: matching on tag or cache key is required only for keys with
            // the decoded prefix whose tag is on the config white list.
            boolean placementIdPreCache = placementId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhiteList(adTag);

            // The loop stops as soon as two loaders are collected, so later entries are not pruned
            // or reported in this call.
            while (iterator.hasNext() && foundCount < 2) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + foundCount);
                CachedAd wrapper = iterator.next();
                AdLoader loader = wrapper.loader;

                if (placementIdPreCache) {
                    // 需要判断广告标识/缓存key是否一致，否则继续判断下一个缓存
                    boolean isSameAdTag = (TextUtils.isEmpty(loader.getSourceName()) == false && loader.getSourceName().equals(adTag));
                    boolean isSameCacheKey = (TextUtils.isEmpty(loader.getCacheKey()) == false && loader.getCacheKey().equals(cacheKey));
                    if (isSameAdTag == false && isSameCacheKey == false) {
                        continue;
                    }
                }

                if (wrapper.isExpired()) {
                    if (DebugConfig.isDebug()) {
                        if (silent) {
                            AppLog.logInfoSimple(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(placementId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        } else {
                            AppLog.logInfoSimple(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(placementId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        }
                    }

                    // Expired entries are removed through the iterator and sent for reload with no
                    // replacement loader; unlike pollLoader, no state report is made first.
                    iterator.remove();
                    onLoaderReplaced(loader, null);
                } else if (loader.isShown()) {
                    if (DebugConfig.isDebug()) {
                        if (silent) {
                            AppLog.logInfoSimple(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(placementId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        } else {
                            AppLog.logInfoSimple(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(placementId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        }
                    }
                    // Shown entries are dropped quietly, with no report and no reload request.
                    iterator.remove();
                } else if (cacheAdEnabled && AdLoadCache.isStillValid(loader)) {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (targetLoader != null && loader == targetLoader) {
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter4.reportStatus(loader.getStatistics(), 1);
                    }
                } else {
                    if (DebugConfig.isDebug()) {
                        if (silent) {
                            AppLog.logInfoSimple(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(placementId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        } else {
                            AppLog.logInfoSimple(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(placementId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        }
                    }

                    if (DebugConfig.isDebug()) {
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                    }
                    // Each collected loader's price is set to the text "-1.0" before it goes into
                    // the array.
                    loader.getStatistics().setPrice(String.valueOf(-1.0));

                    results[foundCount] = loader;

                    foundCount++;

                    // After the loop this holds the last collected entry, the second one when two
                    // were found, and it becomes the baseline for selectBestLoader.
                    selectedWrapper = wrapper;
                }
            }
        }

        // Reordering runs only when at least one loader was found and the request has a tag or a
        // cache key; otherwise the array keeps scan order.
        if (foundCount > 0 && (TextUtils.isEmpty(adTag) == false || TextUtils.isEmpty(cacheKey) == false)) {
            // selectedWrapper is non-null here because foundCount above zero means at least one
            // entry was assigned to it.
            AdLoader result = selectBestLoader(request, selectedWrapper, loaderSet).loader;

            if (foundCount == 2) {
                AdLoader firstLoader = results[0];
                AdLoader secondLoader = results[1];

                // 情况1：result 已包含在数组中，优先级相同时把 result 放到第一个
                if (result == firstLoader || result == secondLoader) {
                    if (firstLoader.getPriority() == secondLoader.getPriority()) {
                        if (secondLoader == result) {
                            AdLoader temp = results[0];
                            results[0] = results[1];
                            results[1] = temp;
                        }
                    }
                }
                // 情况2：result 既不是第一个，也不是第二个
                else {
                    // For a result C outside the array: equal priorities give [C, A], dropping B;
                    // unequal priorities give [A, C], replacing B.
                    if (firstLoader.getPriority() == secondLoader.getPriority()) {
                        // 把result 放到第一个
                        results[0] = result;
                        results[1] = firstLoader;
                    } else {
                        // 把result 放到第二个
                        results[1] = result;
                    }
                }
            } else {
                // With one loader found, the slot takes the selected result, which may be a
                // different same-priority entry from the one scanned.
                results[0] = result;
            }
        }

        // Marks every filled slot as picked unless the request is silent, which takes those
        // loaders out of the idle state tested by isIdle.
        if (silent == false) {
            for (int i = 0; i < results.length; i++) {
                if (results[i] != null) {
                    results[i].markPicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    /** 获取一个广告加载器 */
    public AdLoader findLoader(String unitKey, String cacheKey, int state) {
        // Returns the first entry in set order that is not expired, has a non-null loader that is
        // not shown, has a cache key equal to cacheKey, and passes isLoaderUsable for the given
        // state; it neither prunes nor removes anything. unitKey must be non-null, since
        // ConcurrentHashMap.containsKey rejects null keys.
        long startTime = System.currentTimeMillis();
        if (cacheKey == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (loaderSets.containsKey(unitKey) == false) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedAd> aSet = loaderSets.get(unitKey);
        if (aSet == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Iterator iterator = aSet.iterator();

        AdLoader aLoader;
        while (iterator.hasNext()) {
            CachedAd wrapper = (CachedAd) iterator.next();
            if (wrapper.isExpired()) {
                continue;
            }
            aLoader = wrapper.loader;

            if (aLoader == null) {
                continue;
            }
            if (aLoader.isShown()) {
                continue;
            }
            // cacheKey is non-null past the first guard, so calling equals on it is covered even
            // when a loader's cache key is null.
            if (cacheKey.equals(aLoader.getCacheKey()) == false) {
                continue;
            }

            if (isLoaderUsable(aLoader, state)) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1706499799535L) {
                    // 当处理时间超过阈值时，输出报警信息
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return aLoader;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** 判断加载器是否可用 */
    private boolean isLoaderUsable(AdLoader loader, int state) {
        // State 1 accepts a loader that is bidding or holds a valid ad; any other state accepts
        // only one that is neither. For instance, bidding true with a valid ad false passes for 1
        // and fails for 0.
        long startTime = System.currentTimeMillis();
        if (state == 1) {
            boolean ad = loader.isBidding() || loader.isAdValid();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        } else {
            boolean ad = loader.isBidding() == false && loader.isAdValid() == false;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        }
    }

    /** 判断是否有可用加载器 */
    public boolean hasLoaders(String unitKey, boolean strict) {
        long startTime = System.currentTimeMillis();
        // Passes strict straight through, unlike isLoaderAvailable and hasAvailable, which pass
        // the negation of isStrictMode.
        boolean hasAvailableAd = hasMatchingLoader(unitKey, null, null, strict);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailableAd;
    }

    /**
     * 判断是否有匹配的缓存
     *
     * @param unitKey  缓存key
     * @param adTag    广告标识
     * @param cacheKey 广告缓存key
     * @param strict   为 true 时不排除闲置的广告对象
     * @return 是否有缓存
     */
    public boolean hasMatchingLoader(String unitKey, String adTag, String cacheKey, boolean strict) {
        long startTime = System.currentTimeMillis();
        if (unitKey == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loaderSets.containsKey(unitKey) == false) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(unitKey);
        if (loaderSet != null && !loaderSet.isEmpty()) {
            // Pruning here can remove entries, report them and request reloads, so an availability
            // check has side effects on the cache.
            pruneExpired(loaderSet);
        }

        if (loaderSet == null || loaderSet.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean hasAvailableAd = false;
        // True only for keys with the decoded prefix whose tag is on the config white list; the
        // loop then needs an entry whose source name equals adTag or whose cache key equals
        // cacheKey, skipping idle entries when strict is false.
        boolean isAdUnitIdEmpty = unitKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhiteList(adTag);
        if (isAdUnitIdEmpty) {
            boolean isSameAdTag, isSameCacheKey;
            for (CachedAd aCachedAd : loaderSet) {
                AdLoader aLoader = aCachedAd.loader;

                if (strict == false && isIdle(aLoader)) {
                    continue;
                }

                if (!TextUtils.isEmpty(aLoader.getSourceName()) && aLoader.getSourceName().equals(adTag)) {
                    isSameAdTag = true;
                } else {
                    isSameAdTag = false;
                }

                if (!TextUtils.isEmpty(aLoader.getCacheKey()) && aLoader.getCacheKey().equals(cacheKey)) {
                    isSameCacheKey = true;
                } else {
                    isSameCacheKey = false;
                }

                // The first matching entry ends the loop; for an entry with source "a" and key
                // "k1", a query with tag "b" and key "k1" returns true.
                if (isSameAdTag || isSameCacheKey) {
                    hasAvailableAd = true;
                    break;
                }
            }
        } else if (strict) {
            // 只要存在缓存的广告对象，就认为有可用广告
            hasAvailableAd = true;
        } else {
            // Non-strict fallback: an entry counts only while its loader's ref count is above
            // zero, so a set of loaders with counts 0 and 0 gives false and one with counts 0 and
            // 3 gives true.
            int loadingSize = 0;
            for (CachedAd aCachedAd : loaderSet) {
                if (aCachedAd.loader.getRefCount() > 0) {
                    loadingSize++;
                }
            }

            hasAvailableAd = loadingSize > 0;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailableAd;
    }

    private AdLoader pickHigherPriority(AdLoader left, AdLoader right) {
        // Picks the loader with the higher eCPM, and a tie goes to left; if one side is null the
        // other is returned, and two nulls give null.
        long startTime = System.currentTimeMillis();
        if (left == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return right;
        }
        if (right == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return left;
        }

        AdLoader highPriorityLoader;
        if (left.getEcpm() >= right.getEcpm()) {
            highPriorityLoader = left;
        } else {
            highPriorityLoader = right;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highPriorityLoader;
    }

    /** 判断广告对象是否闲置 */
    public boolean isIdle(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader counts as not idle; idle means ref count zero and not yet picked, and
        // markPicked in the poll methods is what moves a loader out of this state.
        boolean isIdle = (loader != null && loader.getRefCount() == 0 && loader.isPicked() == false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isIdle;
    }

    /** 新增缓存加载器 */
    public void addLoader(String unitKey, AdLoader loader) {
        // Ignores null, non-reusable and already shown loaders. It tags the loader with a cache
        // level from its position config, stores a wrapper of toCacheLoader() in the key's set,
        // trims the set unless the level step set state to 0, and renumbers the entries. The
        // stored object is what toCacheLoader returns, and the level is applied to the argument
        // before that conversion.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 不可缓存的广告对象不放入缓存。
        if (loader.isReusable() == false) {
            if (DebugConfig.isDebug()) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionLoader() != null ? loader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader.isShown()) {
            if (DebugConfig.isDebug()) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionLoader() != null ? loader.getPositionLoader().getAdUnitId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stays -1 when the loader has no position config, and -1 is treated like 1 below, so such
        // loaders also trigger trimming.
        int state = -1;
        AdPositionLoader2 adUnitConfig = loader.getPositionLoader();

        // 根据配置设置缓存等级，并决定是否需要裁剪缓存集合
        if (adUnitConfig != null) {
            // The first matching flag wins: flag four or cacheEnabled2 gives the high level and
            // state 1; the show flag gives the low level and state 0; cacheEnabled gives the mid
            // level and state 0; none of them gives state 1 with no level change.
            if (adUnitConfig.isFlagFour() || adUnitConfig.isCacheEnabled2()) {
                loader.applyHighLevel();
                state = 1;
            } else if (adUnitConfig.isShowFlagSet()) {
                loader.applyLowLevel();
                state = 0;
            } else if (adUnitConfig.isCacheEnabled()) {
                loader.applyMidLevel();
                state = 0;
            } else {
                state = 1;
            }
        }

        AdLoader newLoader = loader.toCacheLoader();
        ConcurrentSkipListSet<CachedAd> loaderSet;
        if (loaderSets.containsKey(unitKey)) {
            // 找到
            loaderSet = loaderSets.get(unitKey);
            if (loaderSet == null) {
                loaderSet = new ConcurrentSkipListSet();
            }
        } else {
            loaderSet = new ConcurrentSkipListSet();
            // 把新建的缓存，放入Map缓存
            loaderSets.put(unitKey, loaderSet);
        }

        // Set semantics apply: a wrapper that compares equal to an existing entry under CachedAd's
        // ordering is not added a second time.
        loaderSet.add(CachedAd.wrap(newLoader));

        if (DebugConfig.isDebug()) {
            AppLog.logInfoSimple(logTag, new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(unitKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(newLoader.getPositionId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(newLoader.getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(newLoader.getPositionLoader() != null ? newLoader.getPositionLoader().getAdUnitId() : "")
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
        }

        // Only states -1 and 1 trim; the trim target is the original argument, whose position
        // loader is tried for attachment during trimming.
        if (state != 0) {
            trimLoaders(loaderSet, loader);
        }

        int startIndex = 0;
        // With flag four and non-null bid statistics, numbering starts at 1 instead of 0, so the
        // head gets index 1.
        if (adUnitConfig != null && adUnitConfig.isFlagFour() && loader.bidStatistics != null) {
            startIndex = 1;
        }
        assignIndices(loaderSet, startIndex);

        // Putting the set again makes it the mapped value even when it was created locally on the
        // path where the map returned null.
        loaderSets.put(unitKey, loaderSet);

        if (DebugConfig.isDebug()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 缓存数量超出上限时，按价格和加载时间排序，移除多余的缓存广告 */
    private void trimLoaders(ConcurrentSkipListSet<CachedAd> loaderSet, AdLoader targetLoader) {
        // Runs only when the pool is not closed, the set is non-empty, and its size exceeds
        // AdConfigManager.getMaxRetries(). It then keeps non-trimmable and in-use entries, removes
        // expired ones with a reload request, and trims idle unshown entries beyond the limit
        // after sorting them by eCPM.
        long startTime = System.currentTimeMillis();
        // 当前对象被关闭，直接返回
        if (closed) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 加载缓存为空，直接返回。
        if (loaderSet == null || loaderSet.size() < 1) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader defaultReplaceLoader = null;
        if (targetLoader == null) {
            // 选取缓存集合中的第一个
            defaultReplaceLoader = loaderSet.first().loader;
        } else {
            defaultReplaceLoader = targetLoader;
        }

        int maxCacheSize = AdConfigManager.getInstance().getMaxRetries();

        // Only the count of trimmable idle candidates is capped at the limit; kept non-trimmable
        // and in-use entries do not count against it, so with a limit of 3 and 2 in-use entries
        // plus 3 candidates the set still holds 5.
        if (loaderSet.size() > maxCacheSize) {
            ConcurrentSkipListSet<CachedAd> keptLoaders = new ConcurrentSkipListSet<>();

            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.size());

            // Captured before any removal, so every reload request in this pass names the head
            // seen at the start as its replacement.
            CachedAd firstCachedAd = loaderSet.first();

            List<CachedAd> sortedLoaderSets = new ArrayList<>();
            for (CachedAd selectLoaderEntity : loaderSet) {
                AdLoader selectLoader = selectLoaderEntity.loader;

                // 不参与裁剪的直接保留
                if (selectLoader.isTrimmable() == false) {
                    keptLoaders.add(selectLoaderEntity);
                    continue;
                }

                // 过期的广告直接清除
                if (selectLoaderEntity.isExpired()) {
                    // Removing from the set while iterating it is allowed by the skip-list set's
                    // weakly consistent iterator.
                    boolean isRemoved = loaderSet.remove(selectLoaderEntity);
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemoved
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(selectLoaderEntity.hashCode()));

                    // 回调
                    onLoaderReplaced(selectLoader, firstCachedAd.loader);
                } else if (selectLoader.getRefCount() == 0 && !selectLoader.isShown()) {
                    sortedLoaderSets.add(selectLoaderEntity);
                } else {
                    keptLoaders.add(selectLoaderEntity);
                }
            }

            // Sorts by eCPM, highest first; on equal eCPM the entry with the larger load time
            // comes first, so for eCPM 2.0 loaded at 50 and at 80, the one loaded at 80 sorts
            // ahead.
            Collections.sort(sortedLoaderSets, (ad1, ad2) -> {
                long startTime2 = System.currentTimeMillis();
                // 价格高的在前，价格相同时按加载时间排序
                if (ad1.loader.getEcpm() > ad2.loader.getEcpm()) {
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (ad1.loader.getEcpm() < ad2.loader.getEcpm()) {
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else {
                    int result = ad1.getLoadTime() <= ad2.getLoadTime() ? 1 : -1;
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            });

            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoaderSets.size());
            // The first maxCacheSize sorted candidates are kept; each one after that gets a chance
            // to be attached elsewhere before it is removed.
            if (sortedLoaderSets.size() > maxCacheSize) {
                int index = 0;
                for (CachedAd sortedLoaderEntity : sortedLoaderSets) {
                    index++;
                    if (index <= maxCacheSize) {
                        keptLoaders.add(sortedLoaderEntity);
                        continue;
                    }

                    AdLoader sortedLoader = sortedLoaderEntity.loader;

                    // Both tryAttachLoader calls run for every surplus entry, the second even when
                    // the first succeeds, so any side effect of attaching happens on both position
                    // loaders.
                    boolean canLoaderEntityHandleBid = defaultReplaceLoader.getPositionLoader() != null && defaultReplaceLoader.getPositionLoader().tryAttachLoader(sortedLoader);
                    boolean canBidEntityHandleLoader = sortedLoader.getParentPositionLoader() != null && sortedLoader.getParentPositionLoader().tryAttachLoader(sortedLoader);

                    // The ref count is read again here because it can change after the partition
                    // step; an entry that gained a reference is kept.
                    if (!canLoaderEntityHandleBid && !canBidEntityHandleLoader && sortedLoader.getRefCount() <= 0) {
                        // 清除，不算入缓存中
                        boolean isRemoved = loaderSet.remove(sortedLoaderEntity);

                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemoved
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(sortedLoaderEntity.hashCode()));

                        // Removed surplus entries get a reload request naming the head captured at
                        // the start as the replacement.
                        onLoaderReplaced(sortedLoader, firstCachedAd.loader);
                    } else {
                        keptLoaders.add(sortedLoaderEntity);
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(sortedLoaderEntity.hashCode()));
                    }
                }
            } else {
                keptLoaders.addAll(sortedLoaderSets);
            }

            // The set's contents are replaced only when the kept count is non-zero and differs
            // from the current size. Example with limit 3 and 6 entries: 1 non-trimmable, 1
            // expired (removed, size 5), 4 candidates; the top 3 are kept and the fourth removed
            // (size 4); kept is 4, equal to the size, so nothing is rebuilt.
            if (keptLoaders.size() > 0) {
                boolean isChanged = keptLoaders.size() != loaderSet.size();
                if (isChanged) {
                    loaderSet.clear();
                    loaderSet.addAll(keptLoaders);
                }
            }

            if (DebugConfig.isDebug()) {
                for (CachedAd entity : loaderSet) {
                    AdLoader loader = entity.loader;
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getSourceName())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(Integer.toHexString(entity.hashCode()))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getRefCount() == 0)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append((SystemClock.elapsedRealtime() - entity.getLoadTime()) / 1000L)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getEcpm())
                            .toString());
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the given entry and returns it unchanged when the request has neither tag nor
     * cache key. Otherwise it collects same-priority rivals in set order, sorts them with the
     * baseline by match and load time, logs the sorted list, and returns the first.
     */
    private CachedAd selectBestLoader(AdRequest request, CachedAd bestLoaderEntity, ConcurrentSkipListSet<CachedAd> loaderSet) {
        // 在同等级的缓存中按广告标识与缓存key选择最合适的广告对象
        CachedAd result = bestLoaderEntity;
        long startTime = System.currentTimeMillis();

        String placementId = request.getPlacementId();
        String adTag = request.getAdTag();
        String cacheKey = request.getUserId();
        boolean forceRefresh = request.isForceRefresh();
        boolean cacheAdEnabled = request.isUseCache();

        if (TextUtils.isEmpty(adTag) && TextUtils.isEmpty(cacheKey)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        List<CachedAd> loaderList = new ArrayList<>();

        // Priorities are doubles compared with exact inequality, so values that differ only in the
        // last digits count as different levels.
        double maxPriority = bestLoaderEntity.loader.getPriority();
        for (CachedAd cachedAd : loaderSet) {
            AdLoader loader = cachedAd.loader;
            // Expired, shown and null-loader entries and the baseline itself are never collected
            // as rivals.
            if (loader == null || cachedAd.isExpired() || loader.isShown() || cachedAd == bestLoaderEntity) {
                continue;
            }

            if (forceRefresh == false) {
                // 严格模式。排除掉闲置的广告对象
                if (isStrictMode() && isIdle(loader)) {
                    AppLog.logInfoSimple(logTag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }
            }

            // Loaders still valid in AdLoadCache are skipped when caching is enabled, matching how
            // the poll methods hold such loaders back.
            if (cacheAdEnabled && AdLoadCache.isStillValid(loader)) {
                continue;
            }

            // 只跟同等级的缓存进行比较，遇到不同等级即停止
            if (maxPriority != loader.getPriority()) {
                break;
            }

            // The baseline is added once, just before the first rival, so the list holds either
            // nothing or the baseline plus at least one rival.
            if (loaderList.size() == 0) {
                loaderList.add(bestLoaderEntity);
            }

            loaderList.add(cachedAd);
        }

        if (loaderList.size() > 0) {
            // Order: entries whose source name equals adTag first, then entries whose cache key
            // equals cacheKey, and the smaller load time first within each group. Baseline B (tag
            // match, load 100), C (key match, load 50) and D (tag match, load 80) sort as D, B, C,
            // so D is returned.
            Collections.sort(loaderList, (ad1, ad2) -> {
                long startTime2 = System.currentTimeMillis();
                // getSourceName is called on every listed loader without a null check, so each
                // must return a non-null name; cache keys are null-checked.
                boolean isFirstSameAdTag = ad1.loader.getSourceName().equals(adTag);
                boolean isSecondSameAdTag = ad2.loader.getSourceName().equals(adTag);
                boolean isFirstSameCacheKey = (ad1.loader.getCacheKey() != null && ad1.loader.getCacheKey().equals(cacheKey));
                boolean isSecondSameCacheKey = (ad2.loader.getCacheKey() != null && ad2.loader.getCacheKey().equals(cacheKey));

                if (isFirstSameAdTag && isSecondSameAdTag) {
                    int order = ad1.getLoadTime() >= ad2.getLoadTime() ? 1 : -1;
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return order;
                } else if (isFirstSameAdTag) {
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (isSecondSameAdTag) {
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }

                if (isFirstSameCacheKey && isSecondSameCacheKey) {
                    int order = ad1.getLoadTime() >= ad2.getLoadTime() ? 1 : -1;
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return order;
                } else if (isFirstSameCacheKey) {
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (isSecondSameCacheKey) {
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1706499799535L) {
                        // 当处理时间超过阈值时，输出报警信息
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }

                int order = ad1.getLoadTime() >= ad2.getLoadTime() ? 1 : -1;
                long endTime2 = System.currentTimeMillis();
                long elapsedTime2 = endTime2 - startTime2;
                if (elapsedTime2 > 1706499799535L) {
                    // 当处理时间超过阈值时，输出报警信息
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return order;
            });

            logSortedList(loaderList, placementId, adTag, cacheKey);
            // After sorting, slot 0 is the winner; the baseline is returned only if it sorts
            // first.
            result = loaderList.get(0);
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.loader.getPositionId());
        } else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderEntity.loader.getPositionId());
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 从给定的起始值开始，依次给每个广告对象设置位置索引 */
    private void assignIndices(ConcurrentSkipListSet<CachedAd> loaderSet, int index) {
        // Numbers the entries in set order starting from index; for three entries and a start of 1
        // the loaders get 1, 2 and 3. A null set is left alone.
        long startTime = System.currentTimeMillis();
        if (loaderSet == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (CachedAd bean : loaderSet) {
            bean.loader.setIndex(index);
            index++;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a reload for a loader leaving the cache: nothing is loaded while isLoadEnabled is
     * false; otherwise a loader with ref count zero and a position loader goes to
     * AdLoadFlow.loadAd together with the proposed replacement, which the poll methods pass as
     * null. Both log paths dereference oldLoader, so callers need to pass a non-null loader.
     */
    private void onLoaderReplaced(AdLoader oldLoader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isLoadEnabled() == false) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + " " + oldLoader.getPositionId() + " " + oldLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + " " + oldLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A loader still referenced, with ref count above zero, is only logged and not reloaded.
        if (oldLoader != null && oldLoader.getRefCount() == 0) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + " " + oldLoader.getPositionId() + " " + oldLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (oldLoader.getPositionLoader() == null) {
                AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoadFlow.loadAd(oldLoader, newLoader);
            }

            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + " " + oldLoader.getPositionId() + " " + oldLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + " " + oldLoader.getPositionId() + " " + oldLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 缓存集合被清空时的回调 */
    public void notifyEmpty(int state) {
        // Does nothing beyond timing; the method is public and non-final, so a subclass can
        // override it to react when a pass empties a set. state is the status of the last loader
        // visited in that pass.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 上报缓存广告对象的状态变化 */
    private void notifyLoaderState(AdLoader loader, int state) {
        // Attaches the queue dump for the loader's position id to its statistics, then reports the
        // state via EventReporter4.reportIndexed; callers in this class pass 1 for expired and 2
        // for shown. A null or empty position id skips the dump but is still passed to the report.
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader oldLoader = loader;
        MediaItem2 baiduAdInfo = oldLoader.getStatistics();
        String placementId = oldLoader.getPositionLoader() != null ? oldLoader.getPositionLoader().getPositionId() : null;
        // The emptiness check also keeps dumpEntries from being called with a null key, which
        // ConcurrentHashMap.get rejects.
        if (!TextUtils.isEmpty(placementId)) {
            // 记录描述
            baiduAdInfo.setQueueInfo(dumpEntries(placementId));
        }

        EventReporter4.reportIndexed(baiduAdInfo, placementId, state, oldLoader.getPositionId());

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 从缓存中移除指定的广告对象 */
    public void removeLoader(String unitKey, AdLoader loader) {
        // Removes a loader by wrapping it afresh and removing that wrapper by set equality; if
        // that fails, replaceSetEntry matches by loader identity and rebuilds the set. A null key
        // or empty set changes nothing, and the first log line runs even for a null key.
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey);
        if (unitKey == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderSets.containsKey(unitKey)) {
            ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(unitKey);
            if (DebugConfig.isDebug()) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
            }
            if (!loaderSet.isEmpty()) {
                // The new wrapper has to compare equal to the stored one under CachedAd's ordering
                // for remove to succeed; a mismatch, for example in load time if the ordering uses
                // it, sends control to the identity fallback.
                CachedAd wrapper = CachedAd.wrap(loader);
                boolean removed = loaderSet.remove(wrapper);
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    AppLog.logInfoSimple(logTag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitKey)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getAdUnitId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (DebugConfig.isDebug()) {
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                    }
                } else {
                    // After this call the map holds a new set object for unitKey, which is why the
                    // debug log reads it from the map again instead of using loaderSet.
                    replaceSetEntry(unitKey, loaderSet, wrapper);
                    if (DebugConfig.isDebug()) {
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSets.get(unitKey).toString());
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 把广告对象移入缓存，跳过 usedLoaders 中已使用的对象，并清空来源集合 */
    public void moveLoaders(String unitKey, Set<CachedAd> loaders, Set<CachedAd> usedLoaders) {
        // Moves entries from a caller's set into the key's cache set, creating and mapping that
        // set if missing, then trims it and clears the source. Shown entries from the source are
        // first recorded in usedLoaders when one is given, and entries found in usedLoaders are
        // skipped with a warning. An empty or null source only logs.
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaders != null && !loaders.isEmpty()) {
            for (CachedAd cachedAd : loaders) {
                // With usedLoaders null, shown entries are not recorded and the addAll branch
                // below adds them along with the rest.
                if (cachedAd != null && cachedAd.loader.isShown() && usedLoaders != null) {
                    usedLoaders.add(cachedAd);
                }
            }
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            ConcurrentSkipListSet<CachedAd> loaderSet = loaderSets.get(unitKey);
            if (loaderSet == null) {
                loaderSet = new ConcurrentSkipListSet<>();
                loaderSets.put(unitKey, loaderSet);
            }
            // An empty usedLoaders after the loop above means no shown entries were found, so
            // every source entry is added in one call.
            if (usedLoaders != null && usedLoaders.size() != 0) {
                for (CachedAd cachedAd : loaders) {
                    if (!usedLoaders.contains(cachedAd)) {
                        loaderSet.add(cachedAd);
                        continue;
                    }
                    AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                loaderSet.addAll(loaders);
            }
            // The source is non-empty here, so next() has an element; its loader becomes the trim
            // target whose position loader is offered surplus entries.
            trimLoaders(loaderSet, loaders.iterator().next().loader);
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
            // The source set is cleared even for entries skipped as already used, so after the
            // call the caller's set is empty either way.
            loaders.clear();
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
        } else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1706499799535L) {
            // 当处理时间超过阈值时，输出报警信息
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the four shared instances returned by the getDefault methods; the static finals are
     * created once when this nested class is first initialized, and each getter returns the same
     * object every time.
     */
    public static class Singletons {
        /**
         * Each field is built with a no-argument constructor, unlike the create methods in the
         * outer class, which name their instances by key.
         */
        private static final AdLoaderStore loaderStore = new AdLoaderCache4();
        private static final AdCache specCache = new AdLoadManager();
        private static final AdLoaderCache strategyCache = new AdLoaderCache2();
        private static final AdLoaderCache5 keyedCache = new AdLoaderCache3();

        /**
         * A private constructor keeps the class from being instantiated; only its static getters
         * are used.
         */
        private Singletons() {
        }

        public static AdLoaderCache getStrategyInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache adLoaderCacheStrategy = strategyCache;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCacheStrategy;
        }

        public static AdLoaderCache5 getKeyedLoggerInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache5 adLoaderCache5 = keyedCache;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache5;
        }

        public static AdLoaderStore getConfigInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore adLoaderStore = loaderStore;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799535L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderStore;
        }

        public static AdCache getSpecInstance() {
            long startTime = System.currentTimeMillis();
            AdCache adCache = specCache;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499799534L) {
                // 当处理时间超过阈值时，输出报警信息
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCache;
        }
    }

    /**
     * Leaves logTag at its field initializer.
     */
    public AdLoaderPool() {

    }

    public AdLoaderPool(String name) {
        // Appends a decoded separator and the given name to the default tag, so log lines from
        // different pools can be told apart; a null name is appended as the text "null".
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }
}
