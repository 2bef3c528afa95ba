/*
 * Implements the ad cache interface on top of the inherited loader pool. Every override forwards
 * to a pool method (such as clearLoaders, addLoader, pollLoader, pollLoaders, getLoaders or
 * removeLoader) and wraps that call in the same wall-clock timing check. bindCache is the one
 * method with its own logic: it takes another cache's entries for an ad unit, filters them and
 * passes the result to moveLoaders. Some overrides chain into others: saveLoader runs through
 * cacheLoader, and findLoader runs through findCachedLoader. The request-based lookups build a
 * silent AdRequest before polling the pool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 加载池
 */
public final class AdLoadManager extends AdLoaderPool implements AdCache {
    /**
     * Has no explicit super call, so the pool's no-argument constructor runs first. Then a decoded
     * suffix is appended to the inherited logTag.
     */
    public AdLoadManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void removeAd(String adUnitId) {
        // Timing pattern used by each override: read the clock, delegate, read it again. A message
        // goes to standard output only when the difference is greater than the constant.
        long startTime = System.currentTimeMillis();
        clearLoaders(adUnitId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindCache(String adUnitId, AdCacheBase adCache) {
        long startTime = System.currentTimeMillis();
        // The set comes from the given cache and is modified in place below. Removals here
        // therefore affect whatever that cache handed back.
        Set<CachedAd> loaderSet = adCache.findEntries(adUnitId);
        if (loaderSet == null || loaderSet.isEmpty()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Collects entries to take out of loaderSet. It stays empty when ads are disabled or
            // no threshold is configured, and moveLoaders still receives it in those cases.
            Set<CachedAd> removed = new HashSet<>();
            if (AdConfigManager.isAdEnabled()) {
                // A null threshold skips filtering entirely. The set then passes to moveLoaders
                // unchanged.
                Double ecpm = AdConfigManager.getFreqThreshold();
                if (ecpm != null) {
                    double aECPM = ecpm.doubleValue();
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aECPM);
                    Iterator<CachedAd> it = loaderSet.iterator();
                    while (it.hasNext()) {
                        CachedAd item = it.next();
                        AdLoader loader = item.loader;
                        // Expired entries are removed whether or not they bid, so their loaders
                        // never reach the default strategy.
                        if (item.isExpired()) {
                            removed.add(item);
                        } else {
                            int weight = loader.getPriority();
                            // Example: threshold 2.0, a bidding loader with ecpm 3.5 and priority
                            // 5 is saved to the default strategy under key "5" and removed. A
                            // bidding loader with ecpm 1.0 stays in the set.
                            if (loader.isBidding() && loader.getEcpm() >= aECPM) {
                                AppLog.logDebugChunked(logTag, loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aECPM);
                                AdLoaderPool.getDefaultStrategy().saveLoader(String.valueOf(weight), loader);
                                removed.add(item);
                            } else if (!loader.isBidding()) {
                                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // removeAll returns false when the set did not change. Only in that case are
                    // the collected entries removed again one by one.
                    if (!removed.isEmpty() && !loaderSet.removeAll(removed)) {
                        Iterator<CachedAd> it2 = removed.iterator();
                        while (it2.hasNext()) {
                            CachedAd cachedAd = it2.next();
                            loaderSet.remove(cachedAd);
                        }
                    }
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for any non-empty entry set, whichever branch above was taken.
            moveLoaders(adUnitId, loaderSet, removed);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String key, String cacheKey, int state) {
        long startTime = System.currentTimeMillis();
        // Calls the pool's three-argument findLoader, not the one-argument findLoader override
        // further down.
        AdLoader result = findLoader(key, cacheKey, state);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<CachedAd> cachedAdConcurrentSkipListSet) {
        long startTime = System.currentTimeMillis();
        // Pruning itself is the pool's implementation. Only the timing is added here.
        super.pruneExpired(cachedAdConcurrentSkipListSet);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAd> getCachedAds(String adUnitId, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        // forceRefresh is passed through unchanged to the pool's getLoaderSet.
        Set<CachedAd> result = getLoaderSet(adUnitId, forceRefresh);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String adUnitId, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        // The request carries no source loader and disables the cache. isPreload is used as the
        // forceRefresh flag.
        AdLoader result = pollLoader(AdRequest.AdRequestBuilder.create(adUnitId).setSilent(true).setLoader(null).setUseCache(false).setForceRefresh(isPreload).build());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String adUnitId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        addLoader(adUnitId, adLoader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked(String adUnitId) {
        long startTime = System.currentTimeMillis();
        // Returns the pool's hasAvailable result as it is, so true here means the pool reports an
        // available loader for the unit.
        boolean hasAvailable = hasAvailable(adUnitId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailable;
    }

    @Override
    public AdLoader[] findCachedLoaders(String adUnitId, @Nullable AdLoader loader, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        // forceRefresh is always true, and isPreload controls useCache. adTag and userId are
        // explicitly null, and the given loader (possibly null) is attached to the request.
        AdLoader[] result = pollLoaders(AdRequest.AdRequestBuilder.create(adUnitId).setSilent(true).setAdTag(null).setUserId(null).setLoader(loader).setUseCache(isPreload).setForceRefresh(true).build());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void saveLoader(String adUnitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through this class's cacheLoader, so the addLoader call is timed twice, once there
        // and once here.
        cacheLoader(adUnitId, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findCachedLoader(String adUnitId, @Nullable AdLoader sourceLoader, boolean useCache, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        // All four arguments go straight into the request, and setSilent(true) is added.
        AdLoader result = pollLoader(AdRequest.AdRequestBuilder.create(adUnitId).setSilent(true).setLoader(sourceLoader).setUseCache(useCache).setForceRefresh(forceRefresh).build());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedAd> findEntries(String adUnitId) {
        long startTime = System.currentTimeMillis();
        // Returns whatever set the pool's getLoaders yields for the unit. bindCache relies on it
        // possibly being null or empty.
        Set<CachedAd> result = getLoaders(adUnitId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getSortedSets() {
        long startTime = System.currentTimeMillis();
        // Gives access to every per-unit sorted set the pool holds, as returned by getAllSets.
        Collection<? extends SortedSet<CachedAd>> result = getAllSets();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        // Equivalent to a silent request with no source loader, cache off and no forced refresh.
        AdLoader result = findCachedLoader(adUnitId, null, false, false);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String adUnitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite the method name, this delegates to the pool's removeLoader for the given unit
        // and loader.
        removeLoader(adUnitId, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag is handed to the pool constructor. Unlike the no-argument constructor, logTag gets
     * no decoded suffix here.
     */
    public AdLoadManager(String tag) {
        super(tag);
    }

    /**
     * Sets the inherited closed flag after the pool constructor has run, so the pool constructor
     * does not see the passed value.
     */
    public AdLoadManager(String tag, boolean isClosed) {
        super(tag);
        this.closed = isClosed;
    }
}
