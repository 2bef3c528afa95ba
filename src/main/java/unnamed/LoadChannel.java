package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载通道：限制同一广告源同时加载的广告数量。
 */
public interface LoadChannel {

    /**
     * 占用一个加载名额并准备加载
     *
     * @return true：已加入通道，false：通道已满
     */
    boolean addLoader(AdLoader loader);

    /**
     * 正在加载的广告数量
     */
    int getLoaderCount();

    /**
     * 通道名称（广告源）
     */
    String getChannelName();

    /**
     * 设置通道同时加载的最大数量
     */
    void setMaxCount(int maxCount);

    /**
     * 加载结束，释放占用的名额
     *
     * @param loader        广告加载器
     * @param isLoadSuccess 是否加载成功
     */
    void removeLoader(AdLoader loader, boolean isLoadSuccess);
}
