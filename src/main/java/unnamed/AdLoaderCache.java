/*
 * Declares a store of AdLoader objects keyed by scene. Loaders are put or cached under a scene,
 * looked up by scene with an optional ad id and key, fetched or created on demand, and cleared one
 * scene at a time.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdCacheBase {

    String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    void putLoader(String scene, AdLoader loader);

    boolean hasLoader(String scene, @Nullable String adId, @Nullable String key);

    void cacheLoader(String scene, AdLoader loader);

    /**
     * Returns every loader for the scene that matches the lookup. The nullable parameters let a
     * caller leave out the ad id, the key or the loader to exclude.
     */
    AdLoader[] getLoaders(String scene, @Nullable String adId, @Nullable String key,
                          @Nullable AdLoader excludeDuplicate, boolean excludeInvalid);

    void clearLoaders(String scene);

    /**
     * The two boolean flags go to the implementation along with the lookup arguments. Any loader
     * it creates is returned to the caller.
     */
    AdLoader getOrCreateLoader(String scene, @Nullable String adId, @Nullable String key,
                               @Nullable AdLoader excludeScene, boolean isPreloadCompute,
                               boolean needPreload);

    AdLoader getLoader(String scene, @Nullable String adId, @Nullable String key);

    AdLoader obtainLoader(String scene, @Nullable String adId, @Nullable String key, boolean isPreloadCompute);

    boolean isCached(String adId, String scene);
}
