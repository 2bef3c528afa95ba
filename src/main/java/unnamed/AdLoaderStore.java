package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @description:广告加载器容器
 */

public interface AdLoaderStore extends AdCacheBase{

    String DEFAULT_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 返回广告加载器的数量
     */
    int getLoaderCount(String codeId, boolean includeIdle);

    /**
     * 放入该代码位ID的广告加载器
     *
     * @param adloader   广告加载器
     */
    void putLoader(String codeId, AdLoader adloader);

    /**
     * 获取该代码位ID的广告加载器
     *
     * @return 广告加载器
     */
    AdLoader getLoader(String codeId);

    /**
     * 是否存在该该代码为ID的广告加载器
     */
    boolean hasLoader(String codeId);

    /**
     * 获取该代码位ID的广告加载器列表
     *
     * @return 广告加载器列表
     */
    AdLoader[] getLoaders(String codeId, @Nullable AdLoader newLoader, boolean waitSame);

    /**
     * 移除代码位ID的广告加载器
     */
    void removeLoader(String codeId);

    /**
     * 替换代码位ID的广告加载器
     *
     * @param newLoader 新的广告加载器
     */
    void replaceLoader(String codeId, AdLoader newLoader);

    /**
     * 获取或创建该该代码位ID的广告加载器
     *
     * @return 广告加载器
     */
    AdLoader getOrCreateLoader(String codeId, @Nullable AdLoader newLoader, boolean waitSame, boolean associate);

    /**
     * 获取该代码位ID的广告加载器
     *
     * @param remove 是否移除加载器
     * @return 广告加载器数据
     */
    AdLoader takeLoader(String codeId, boolean remove);

}
