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
    public AdLoadManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void removeAd(String adUnitId) {
        long startTime = System.currentTimeMillis();
        clearLoaders(adUnitId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdSet(String adUnitId, AdCacheBase adCache) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> loaderSet = adCache.getLoaders(adUnitId);
        if (loaderSet == null || loaderSet.isEmpty()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Set<CachedAd> removed = new HashSet<>();
            if (AdConfigManager.isAdEnabled()) {
                Double ecpm = AdConfigManager.getBidPrice();
                if (ecpm != null) {
                    double aECPM = ecpm.doubleValue();
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aECPM);
                    Iterator<CachedAd> it = loaderSet.iterator();
                    while (it.hasNext()) {
                        CachedAd item = it.next();
                        AdLoader loader = item.loader;
                        if (loader.isExpired()) {
                            removed.add(item);
                        } else {
                            int weight = loader.getPriority();
                            if (loader.isBidding() && loader.getPrice() >= aECPM) {
                                AppLog.logDebugChunked(logTag, loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aECPM);
                                AdLoader loader2 = item.loader;
                                AdLoaderPool.getDefaultStrategy().saveLoader(String.valueOf(weight), loader2);
                                removed.add(item);
                            } else if (!loader.isBidding()) {
                                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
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
            moveLoaders(adUnitId, loaderSet, removed);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String adUnitId, String adTag, int priority) {
        long startTime = System.currentTimeMillis();
        AdLoader result = findLoader(adUnitId, adTag, priority);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoaderSet(ConcurrentSkipListSet<CachedAd> cachedAdConcurrentSkipListSet) {
        long startTime = System.currentTimeMillis();
        super.putLoaderSet(cachedAdConcurrentSkipListSet);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAd> getLoaderSet(String adUnitId, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> result = queryLoaderSet(adUnitId, forceRefresh);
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
    public boolean hasCache(String adUnitId) {
        long startTime = System.currentTimeMillis();
        boolean hasAvailable = hasAvailable(adUnitId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailable;
    }

    @Override
    public AdLoader[] createLoaders(String adUnitId, @Nullable AdLoader loader, boolean isPreload) {
        long startTime = System.currentTimeMillis();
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
        cacheLoader(adUnitId, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoaderFor(String adUnitId, @Nullable AdLoader sourceLoader, boolean useCache, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        AdLoader result = pollLoader(AdRequest.AdRequestBuilder.create(adUnitId).setSilent(true).setLoader(sourceLoader).setUseCache(useCache).setForceRefresh(forceRefresh).build());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedAd> getLoaders(String adUnitId) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> result = queryLoaders(adUnitId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAd>> result = getAllSets();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createSimpleLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = createLoaderFor(adUnitId, null, false, false);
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
        removeLoader(adUnitId, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadManager(String tag) {
        super(tag);
    }

    public AdLoadManager(String tag, boolean isClosed) {
        super(tag);
        this.closed = isClosed;
    }
}
