/*
 * Keeps this cache's entries apart inside the inherited loader pool: every operation adds a fixed
 * decoded prefix to its key before calling the pool. Each public method hands off to a pool method
 * such as getLoaders, pollLoader, addLoader or clearLoaders, and times that call with
 * System.currentTimeMillis. The pool may choose or create a loader for a request; those requests
 * are built as AdRequest objects carrying silent, cache and previous-loader settings. Loaders are
 * marked cached before they are stored.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3 extends AdLoaderPool implements AdLoaderCache5 {

    public AdLoaderCache3() {
        // The no-argument constructor adds a decoded suffix to the inherited logTag. Instances
        // made with the tag constructor further down keep the tag exactly as the superclass sets
        // it.
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Set<CachedAd> findEntries(String adKey) {
        long e = System.currentTimeMillis();
        // Returns the pool's set for the prefixed key as getLoaders gives it. The timing covers
        // only this single pool call.
        Set<CachedAd> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        // The elapsed milliseconds are printed with a decoded suffix only when they exceed this
        // fixed threshold. The same check ends every method in this class.
        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    @Override
    public Set<CachedAd> getCachedAds(String adKey, boolean cacheable) {
        long e = System.currentTimeMillis();
        // The cacheable flag is passed through unchanged, so the pool decides which of the
        // prefixed key's entries come back.
        Set<CachedAd> set = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, cacheable);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getSortedSets() {
        long e = System.currentTimeMillis();
        Collection allSets = getAllSets();
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return allSets;

    }

    @Override
    public boolean hasLoader(String adKey, boolean cacheable) {
        long e = System.currentTimeMillis();
        boolean hasLoaders = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, cacheable);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasLoaders;
    }

    @Override
    public AdLoader getOrCreateLoader(String posId, @Nullable AdLoader oldLoader, boolean isCacheable) {
        long e = System.currentTimeMillis();
        // Builds a silent request for the prefixed position id that carries the previous loader
        // and the cacheable flag. pollLoader then picks or creates the loader. When oldLoader is
        // null, the request simply carries no loader.
        AdRequest request = AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId)
                .setSilent(true)
                .setLoader(oldLoader)
                .setUseCache(isCacheable)
                .build();
        AdLoader loader = pollLoader(request);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public AdLoader getLoader(String posId) {
        long e = System.currentTimeMillis();
        // Hands off with no previous loader and cacheable false. The call is therefore timed
        // twice, once inside getOrCreateLoader and once here.
        AdLoader loader = getOrCreateLoader(posId, null, false);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public AdLoader createLoader(String key, String cacheKey, int state) {
        long e = System.currentTimeMillis();
        // Unlike the request-building methods, only the key gets the prefix here; cacheKey and
        // state reach findLoader as given.
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheKey, state);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public AdLoader peekLoader(String posId) {
        long e = System.currentTimeMillis();
        // Differs from getOrCreateLoader in building a non-silent request that sets neither a
        // previous loader nor a cache flag.
        AdRequest request = AdRequest.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId)
                .setSilent(false)
                .build();
        AdLoader loader = pollLoader(request);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public void setLoader(String adKey, AdLoader adLoader) {
        long e = System.currentTimeMillis();
        // The loader is marked cached before it enters the pool, so any reader that finds it in
        // the pool's sets already sees it as cached.
        adLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, adLoader);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String requestType, @Nullable AdLoader oldLoader, boolean isCacheable) {
        long e = System.currentTimeMillis();

        // Builds a silent, force-refresh request with the tag and user id set to null, plus the
        // previous loader and the cache flag. pollLoaders answers with an array of loaders rather
        // than one.
        AdLoader[] loader = pollLoaders(AdRequest.AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType)
                .setSilent(true)
                .setAdTag(null)
                .setUserId(null)
                .setLoader(oldLoader)
                .setUseCache(isCacheable)
                .setForceRefresh(true)
                .build());
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long e = System.currentTimeMillis();
        // Calls removeLoader on the pool, so the given loader is taken out of the prefixed key's
        // entries, not added to them.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindCache(String key, AdCacheBase source) {
        long startTime = System.currentTimeMillis();
        String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The source is queried with the unprefixed key, and the entries it returns are stored
        // here under this cache's prefixed key.
        putLoaders(adKey, source.findEntries(key));
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through setLoader, so the loader is marked cached and the prefix is added exactly
        // once. Adding the prefix here as well would store the loader under a doubly prefixed key.
        setLoader(key, loader);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String dumpEntries(String posId) {
        long e = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the superclass's loaderSets map directly. When the prefixed key has no set, the
        // result is only the decoded leading text, with no key and no loader entries.
        ConcurrentSkipListSet<CachedAd> cachedAds = loaderSets.get(key);
        if (cachedAds != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each loader's toString is appended, followed by a decoded separator, in the
            // skip-list set's sort order.
            for (CachedAd ad : cachedAds) {
                sb.append(ad.loader.toString());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String string = sb.toString();
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

    @Override
    public boolean isStrictMode() {
        long e = System.currentTimeMillis();
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Strict mode is always reported as off. The timing around it measures no work.
        return false;
    }


    @Override
    public int getLoaderCount(String adKey, boolean includeIdle) {
        long e = System.currentTimeMillis();
        // The includeIdle flag is passed through, so whether idle loaders count is left to
        // countLoaders.
        int loadersCount = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, includeIdle);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loadersCount;
    }

    @Override
    public void notifyEmpty(int n) {
        long e = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logs under this instance's logTag first, then asks the shared BottomAdPoolManager to
        // load its high-eCPM configuration.
        BottomAdPoolManager.getInstance().loadHighEcpmConfig();
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String posId) {
        long e = System.currentTimeMillis();
        // Drops the prefixed key's entries through clearLoaders. By contrast, putLoader takes out
        // one given loader.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderCache3(String tag) {
        // Passes the tag to the superclass and, unlike the no-argument constructor, adds no suffix
        // to logTag.
        super(tag);
    }
}
