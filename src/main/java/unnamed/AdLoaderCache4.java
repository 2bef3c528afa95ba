/*
 * Puts the inherited loader pool behind the AdLoaderStore interface: each method turns an ad id
 * into a prefixed pool key and hands it to a base-class method. Methods that take a loader out
 * call pollLoader or pollLoaders with an AdRequest; each method sets the silent, placeholder,
 * cache and refresh flags differently. Stores mark the loader cached before adding it, bindCache
 * copies another store's entries in, and dumpEntries reads the inherited loaderSets map directly
 * to build a text listing. Every method also times itself and prints the elapsed milliseconds when
 * they pass a fixed limit.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存池
 */
public final class AdLoaderCache4 extends AdLoaderPool implements AdLoaderStore {

    /**
     * Appends a decoded suffix to the inherited logTag, so log lines from this pool are told apart
     * from other pools; the tagged constructor below skips this step.
     */
    public AdLoaderCache4() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Lists the loaders held under one ad id as text; if no set exists for the key, only the
     * decoded header is returned.
     */
    @Override
    public String dumpEntries(String adId) {
        long systemTimeStartStamp = System.currentTimeMillis();
        // Builds the key the same way the forwarding methods below do, so the dump looks at the
        // same set they fill.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        StringBuilder cacheDump = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly rather than through a helper; a missing key gives null,
        // which skips the body.
        ConcurrentSkipListSet<CachedAd> entries = loaderSets.get(key);
        if (entries != null) {
            cacheDump.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The set is a ConcurrentSkipListSet, so iteration is in its sort order and does not
            // fail if other threads add or remove entries meanwhile.
            for (CachedAd cachedAd : entries) {
                cacheDump.append(cachedAd.loader.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String cacheContent = cacheDump.toString();
        // Elapsed wall-clock milliseconds since entry; the same timing pattern repeats in every
        // method of this class.
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheContent;
    }

    /**
     * Counts loaders for the prefixed key; whether idle ones are included is left to countLoaders
     * via includeIdle.
     */
    @Override
    public int getLoaderCount(String adId, boolean includeIdle) {
        long systemTimeStartStamp = System.currentTimeMillis();
        int loaderCount = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, includeIdle);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderCount;
    }

    /**
     * Forwards to the base class's two-argument removeLoader with the prefixed key and the given
     * loader.
     */
    @Override
    public void putLoader(String adId, AdLoader adLoader) {
        long systemTimeStartStamp = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, adLoader);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies the entries source holds for the raw adId into this pool under the prefixed key;
     * source applies its own key rule inside findEntries.
     */
    @Override
    public void bindCache(String adId, AdCacheBase source) {
        long systemTimeStartStamp = System.currentTimeMillis();
        putLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, source.findEntries(adId));
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes one loader with a non-silent request that has no placeholder and does not use the
     * cache; forceRefresh is left at the builder's default.
     */
    @Override
    public AdLoader getLoader(String adId) {
        long systemTimeStartStamp = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(AdRequest.AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setSilent(false)
                .setLoader(null)
                .setUseCache(false)
                .build());
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }

    @Override
    public boolean hasLoader(String adId) {
        long systemTimeStartStamp = System.currentTimeMillis();
        boolean hasLoader = hasAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasLoader;
    }

    /**
     * Takes several loaders at once with a silent request that always forces a refresh; isRefill
     * decides whether the cache is used, and adTag and userId are cleared.
     */
    @Override
    public AdLoader[] getLoaders(String adId, @Nullable AdLoader placeholder, boolean isRefill) {
        long systemTimeStartStamp = System.currentTimeMillis();
        AdLoader[] loaders = pollLoaders(AdRequest.AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setSilent(true)
                .setAdTag(null)
                .setUserId(null)
                .setLoader(placeholder)
                .setUseCache(isRefill)
                .setForceRefresh(true)
                .build());
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaders;
    }

    /**
     * Despite its name, this only looks a loader up through findLoader; cacheKey and state are
     * passed on unchanged and only the first key gets the prefix.
     */
    @Override
    public AdLoader createLoader(String key, String cacheKey, int state) {
        long systemTimeStartStamp = System.currentTimeMillis();
        AdLoader adLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheKey, state);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }

    /**
     * Drops all loaders stored under the prefixed key by forwarding to clearLoaders.
     */
    @Override
    public void removeLoader(String adId) {
        long systemTimeStartStamp = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the set for the prefixed key; ignoreLoaded is handed to getLoaderSet to decide which
     * entries count.
     */
    @Override
    public Set<CachedAd> getCachedAds(String adId, boolean ignoreLoaded) {
        long systemTimeStartStamp = System.currentTimeMillis();
        Set<CachedAd> loaderSet = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, ignoreLoaded);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderSet;
    }

    /**
     * Acts only on a positive size: zero or negative sizes do nothing. For example, size 3 logs a
     * message containing 3 and asks the preloader to request position "3".
     */
    @Override
    public void notifyEmpty(int size) {
        long systemTimeStartStamp = System.currentTimeMillis();
        if (size > 0) {
            AppLog.logDebugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // The size is passed as a decimal string, and the second argument is an empty string.
            HighEcpmPreloader.getInstance().requestPosition(String.valueOf(size), "");
        }
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks the loader cached first, so it already carries that mark when addLoader makes it
     * visible in the pool under the prefixed key.
     */
    @Override
    public void replaceLoader(String adId, AdLoader loader) {
        long systemTimeStartStamp = System.currentTimeMillis();
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, loader);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same effect as replaceLoader; it adds only a second timing measurement around the call.
     */
    @Override
    public void saveLoader(String adId, AdLoader loader) {
        long systemTimeStartStamp = System.currentTimeMillis();
        replaceLoader(adId, loader);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes one loader silently; the caller picks the placeholder and both the cache and the
     * refresh flags.
     */
    @Override
    public AdLoader getOrCreateLoader(String adId, @Nullable AdLoader placeholder, boolean useCache, boolean forceRefresh) {
        long systemTimeStartStamp = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(AdRequest.AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setSilent(true)
                .setLoader(placeholder)
                .setUseCache(useCache)
                .setForceRefresh(forceRefresh)
                .build());
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }

    /**
     * Returns the entries under the prefixed key; bindCache on another store calls this to copy
     * them out.
     */
    @Override
    public Set<CachedAd> findEntries(String adId) {
        long systemTimeStartStamp = System.currentTimeMillis();
        Set<CachedAd> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaders;
    }

    /**
     * getAllSets is returned as a raw Collection, so the element type the signature promises is
     * not checked here.
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getSortedSets() {
        long systemTimeStartStamp = System.currentTimeMillis();
        Collection allLoaders = getAllSets();
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return allLoaders;
    }

    /**
     * Takes one loader silently, with no placeholder and without the cache; autoCleanup is passed
     * through as the forceRefresh flag.
     */
    @Override
    public AdLoader takeLoader(String adId, boolean autoCleanup) {
        long systemTimeStartStamp = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(AdRequest.AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setSilent(true)
                .setLoader(null)
                .setUseCache(false)
                .setForceRefresh(autoCleanup)
                .build());
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799537L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }

    /**
     * Passes the tag to the base pool without the decoded suffix that the no-argument constructor
     * adds.
     */
    public AdLoaderCache4(String tag) {
        super(tag);
    }
}
