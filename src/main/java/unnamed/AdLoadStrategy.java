package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 瀑布流加载调度：按名次区间分批加载候选广告，处理超时并判定优先级（实现：AdLoadScheduler）。
 */
public interface AdLoadStrategy {

    /**
     * newLoader 是否优先于 oldLoader
     */
    boolean isHigherPriority(AdLoader newLoader, AdLoader oldLoader);

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 广告加载结束后释放加载名额并继续调度
     *
     * @param loader 广告加载器
     * @param success 是否加载成功
     */
    void startLoad(AdLoader loader, boolean success);

    /**
     * 展示优先级低于要求时开始等待更高优先级的广告
     *
     * @param loader   广告加载器
     * @param priority 参考加载器的优先级
     */
    void startCountdown(AdLoader loader, int priority);

    /**
     * 广告加载结束：取消超时并分发
     *
     * @param loader  广告加载器
     * @param success 是否加载成功
     */
    void onLoadCompleted(AdLoader loader, boolean success);

    /**
     * 是否还有加载中的广告
     */
    boolean isActive();

    /**
     * 重新开始调度
     */
    void retryLoad();

    /**
     * 开始调度
     */
    void start();

    /**
     * 清除未处理的任务
     */
    void clearPending();

    /**
     * 设置日志标签
     */
    void setTags(String logTag, String logPrefix, String errorTag);

    /**
     * 设置候选广告列表
     */
    void setLoaders(List<AdCandidate> waterfallList);

    /**
     * 该加载器是否可以分发
     */
    boolean dispatchLoader(AdLoader loader);

    /**
     * 设置广告位
     */
    void setPlaceId(String placeId);

    /**
     * 加载器在调度中的状态描述（用于日志）
     */
    String describeLoader(AdLoader loader);
}
