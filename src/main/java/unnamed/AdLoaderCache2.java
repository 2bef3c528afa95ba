/*
 * Wraps an inherited loader pool so each operation works on keys prefixed with a decoded string,
 * giving this cache its own namespace inside the shared loaderSets map. Most public methods build
 * the prefixed key and delegate to one AdLoaderPool method; dumpEntries and isCached read
 * loaderSets directly. Every method records the wall-clock time before and after its work and
 * prints the elapsed milliseconds only past a fixed threshold, so the timing never changes any
 * result. The inherited logTag is extended once in the constructor and reused for logging in
 * isCached.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderPool implements AdLoaderCache {

    public AdLoaderCache2() {
        // Appends a decoded suffix to the inherited logTag; isCached later passes this tag to
        // AppLog.
        logTag += StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String dumpEntries(String name) {
        long a = System.currentTimeMillis();
        // The builder starts with a decoded header, so the result is never empty even when the key
        // has no set.
        StringBuilder sb = new StringBuilder(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        // Reads the set directly rather than through getLoaders, so only an existing set is dumped
        // and nothing is created for a missing key.
        ConcurrentSkipListSet<CachedAd> loaders = loaderSets.get(key);
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each loader's toString is followed by a decoded separator, in the set's sorted
            // iteration order.
            for (CachedAd loader : loaders) {
                sb.append(loader.loader.toString());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String ret = sb.toString();
        long b = System.currentTimeMillis();
        long c = b - a;
        // The elapsed time is printed only when it exceeds this constant; below it the measurement
        // is discarded.
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void bindCache(String key, AdCacheBase entries) {
        long a = System.currentTimeMillis();
        final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The source cache is queried with the raw key, while the loaders are stored here under
        // this class's prefixed key.
        putLoaders(cacheKey, entries.findEntries(key));

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String cacheKey, AdLoader loader) {
        long a = System.currentTimeMillis();
        // Delegates to removeLoader with the prefixed key and the given loader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, loader);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String key, String cacheKey, int state) {
        long a = System.currentTimeMillis();
        AdLoader ret = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheKey, state);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public Set<CachedAd> getCachedAds(String cacheKey, boolean strictPlatform) {
        long a = System.currentTimeMillis();
        // The strictPlatform flag is passed through unchanged; only the key gets the prefix.
        Set<CachedAd> ret = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey,
                strictPlatform);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public boolean hasLoader(String prefix, @Nullable String platform, @Nullable String compatibleProduct) {
        long a = System.currentTimeMillis();
        boolean ret = isLoaderAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix, platform,
                compatibleProduct);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void cacheLoader(String placementId, AdLoader loader) {
        long a = System.currentTimeMillis();
        // The loader is marked cached before it enters the pool, so it already carries that mark
        // when the set sees it.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String tag, @Nullable String userId, @Nullable String prefId,
                                 @Nullable AdLoader extra, boolean strict) {
        long a = System.currentTimeMillis();
        // Builds a silent request that always forces a refresh; the userId argument is set as the
        // ad tag, prefId as the user id, and strict controls use of the cache.
        AdLoader[] ret = pollLoaders(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + tag)
                .setSilent(true)
                .setAdTag(userId)
                .setUserId(prefId)
                .setLoader(extra)
                .setUseCache(strict)
                .setForceRefresh(true)
                .build());

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void saveLoader(String tag, AdLoader root) {
        long a = System.currentTimeMillis();
        // Delegates to cacheLoader, which applies the prefix itself, so the tag is passed here
        // without a prefix to avoid prefixing it twice.
        cacheLoader(tag, root);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearLoaders(String placementId) {
        long a = System.currentTimeMillis();
        // Calls the pool's version explicitly with the prefixed key; this override shares its name
        // with the inherited method.
        super.clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAd> findEntries(String name) {
        long a = System.currentTimeMillis();
        Set<CachedAd> ret = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public AdLoader getOrCreateLoader(String platform, @Nullable String userId, @Nullable String platformId,
                                      @Nullable AdLoader extra, boolean strict, boolean avoidPlatformId) {
        long a = System.currentTimeMillis();
        // Same request shape as getLoaders, but it polls a single loader and avoidPlatformId
        // decides whether the refresh is forced.
        AdLoader ret = pollLoader(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + platform)
                .setSilent(true)
                .setAdTag(userId)
                .setUserId(platformId)
                .setLoader(extra)
                .setUseCache(strict)
                .setForceRefresh(avoidPlatformId)
                .build());

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public AdLoader getLoader(String platform, @Nullable String userId, @Nullable String platformId) {
        long a = System.currentTimeMillis();
        // The only lookup here that builds a non-silent request; it sets neither the cache flag
        // nor force refresh.
        AdLoader ret = pollLoader(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + platform)
                .setSilent(false)
                .setAdTag(userId)
                .setUserId(platformId)
                .build());

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public AdLoader obtainLoader(String source, @Nullable String userId, @Nullable String platformId,
                                 boolean forceRefresh) {
        long a = System.currentTimeMillis();
        // Silent request whose refresh is controlled by the caller; no extra loader or cache flag
        // is set.
        AdLoader ret = pollLoader(AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + source)
                .setSilent(true)
                .setAdTag(userId)
                .setUserId(platformId)
                .setForceRefresh(forceRefresh)
                .build());

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public boolean isCached(String key, String platform) {
        long a = System.currentTimeMillis();
        // A null platform can never match, so the method returns false before touching the map.
        if (platform == null) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1706499799534L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The prefixed key is built from platform; key is used only later, to compare against each
        // loader's ad unit id.
        final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform;
        if (loaderSets.containsKey(cacheKey)) {
            ConcurrentSkipListSet<CachedAd> ads = loaderSets.get(cacheKey);
            Set<CachedAd> targets = ads;
            if (targets != null && !ads.isEmpty()) {
                // Expired entries are pruned in place before logging and matching, so stale
                // loaders can neither be reported nor match.
                pruneExpired(ads);
            }
            // Logs the key and the set contents only when AppBootstrap reports agreement.
            if (AppBootstrap.isAgreed()) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cacheKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ads.toString());
            }
            // When loading is enabled, matching runs on a copy without idle loaders; otherwise
            // every remaining loader in the set is checked.
            if (AdConfigManager.getInstance().isLoadEnabled()) {
                // Skip idle loaders
                Set<CachedAd> adSet = new HashSet<>();
                for (CachedAd loaderWrapper : ads) {
                    if (!isIdle(loaderWrapper.loader)) {
                        adSet.add(loaderWrapper);
                    }
                }
                targets = adSet;
            }
            for (CachedAd ad : targets) {
                AdPositionLoader2 controller = ad.loader.getPositionLoader();
                // A loader without a position loader is skipped; the first loader whose ad unit id
                // equals key ends the search with true.
                if (controller != null && controller.getAdUnitId().equals(key)) {
                    long b = System.currentTimeMillis();
                    long c = b - a;
                    if (c > 1706499799534L) {
                        System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getSortedSets() {
        long a = System.currentTimeMillis();
        // Returns whatever getAllSets yields, one sorted set per stored key.
        Collection<? extends SortedSet<CachedAd>> ret = getAllSets();

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1706499799534L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
