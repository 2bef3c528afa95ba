package unnamed;

/**
 * 按广告源创建加载通道。
 */
public interface SourceLoader {

    /**
     * 为该广告源创建加载通道
     */
    LoadChannel load(String key);

    /**
     * 该广告源同时加载的最大数量
     */
    int getPriority(String key);
}
