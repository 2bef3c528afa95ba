package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告单元 ID 直接缓存广告加载器的缓存池（实现：AdLoadManager）。
 */
public interface AdCache extends AdCacheBase {

    /**
     * 广告被使用后，从缓存中移除该加载器
     */
    void putLoader(String adUnitId, AdLoader loader);

    /**
     * 取出该广告单元下可用的一个缓存加载器
     */
    AdLoader findLoader(String adUnitId);

    /**
     * 取出该广告单元下的缓存加载器及其后备加载器
     *
     * @param adUnitId  广告单元 ID
     * @param loader    当前加载器，可为空
     * @param useCache  是否只取缓存可用的加载器
     */
    AdLoader[] findCachedLoaders(String adUnitId, @Nullable AdLoader loader, boolean useCache);

    /**
     * 取出该广告单元下的一个缓存加载器
     *
     * @param adUnitId     广告单元 ID
     * @param loader       当前加载器，可为空
     * @param useCache     是否只取缓存可用的加载器
     * @param forceRefresh 是否强制刷新
     */
    AdLoader findCachedLoader(String adUnitId, @Nullable AdLoader loader, boolean useCache, boolean forceRefresh);

    /**
     * 该广告单元是否已有可用的缓存加载器（有则不必再预加载）
     */
    boolean isBlocked(String adUnitId);

    /**
     * 清空该广告单元的缓存
     */
    void removeAd(String adUnitId);

    /**
     * 静默取出该广告单元下的一个缓存加载器
     *
     * @param adUnitId  广告单元 ID
     * @param isPreload 是否为预加载取用
     */
    AdLoader createLoader(String adUnitId, boolean isPreload);

    /**
     * 缓存该广告单元的加载器
     */
    void cacheLoader(String adUnitId, AdLoader loader);
}
