package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器缓存池的公共接口：按广告位（或策略、层级）键保存已加载的广告加载器集合。
 * 各缓存池（AdLoaderCache / AdLoaderCache5 / AdLoaderStore / AdCache）都继承它。
 */
public interface AdCacheBase {

    /**
     * 缓存池内容的描述（用于日志与统计上报）
     *
     * @param key 缓存键
     * @return 该键下缓存的加载器描述
     */
    String dumpEntries(String key);

    /**
     * 该键下缓存的全部广告对象，供另一个缓存池拷贝
     */
    Set<CachedAd> findEntries(String key);

    /**
     * 该键下的广告对象集合
     *
     * @param key          缓存键
     * @param clearInvalid 是否先清理失效的广告对象
     */
    Set<CachedAd> getCachedAds(String key, boolean clearInvalid);

    /**
     * 缓存池内全部键的广告对象集合
     */
    Collection<? extends SortedSet<CachedAd>> getSortedSets();

    /**
     * 把另一个缓存池在该键下的广告对象移入本缓存池
     */
    void bindCache(String key, AdCacheBase source);

    /**
     * 取出该键下缓存标识一致、状态匹配的广告加载器
     *
     * @param key      缓存键
     * @param cacheKey 加载器的缓存标识
     * @param state    1：竞价加载器，其它：非竞价加载器
     */
    AdLoader createLoader(String key, String cacheKey, int state);

    /**
     * 把广告加载器存入该键下的缓存
     */
    void saveLoader(String key, AdLoader loader);
}
