package unnamed;

/**
 * 瀑布流加载组的调度策略：决定组内广告何时开始加载、全部结束或关闭时如何继续。
 * 实现：AdTaskController（普通）、AdBidTask（自动策略竞价）、BidLoader（S2S 竞价配置）。
 */
public interface AdBidCallback {

    /**
     * 组关闭后延时重新开始加载的任务
     */
    Runnable getRefreshTask();

    /**
     * 当前组结束，交给下一组（没有下一组时结束加载）
     */
    void requestNext();

    /**
     * 开始本组的竞价/加载请求
     */
    void loadAds();

    /**
     * 组内全部加载器都已结束：选出最优广告并推进调度
     */
    void onAllFailed();

    /**
     * 组内已有广告加载成功：停止等待，开始后续流程（只会生效一次）
     */
    void cancelTimeout();

    /**
     * 关闭时是否需要延时刷新
     *
     * @return true：需要刷新，false：已转交或重新加载，无需刷新
     */
    boolean isRefreshEnabled();
}
