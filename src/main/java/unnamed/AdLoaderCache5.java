/*
 * A keyed store of AdLoader objects addressed by placement key string, adding to AdCacheBase
 * operations to count, look up, set, put, remove and conditionally create loaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache5 extends AdCacheBase {

    /**
     * Interface constant, decoded once when the interface is initialized and shared by every
     * implementer.
     */
    String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    int getLoaderCount(String placementKey, boolean includeIdle);

    AdLoader getLoader(String placementKey);

    void setLoader(String placementKey, AdLoader loader);

    void removeLoader(String placementKey);

    AdLoader getOrCreateLoader(String placementKey, @Nullable AdLoader loader, boolean allocateIfMissing);

    AdLoader peekLoader(String placementKey);

    AdLoader[] getLoaders(String placementKey, @Nullable AdLoader loader, boolean allocateIfMissing);

    boolean hasLoader(String placementKey, boolean allocateIfMissing);

    void putLoader(String placementKey, AdLoader loader);
}
