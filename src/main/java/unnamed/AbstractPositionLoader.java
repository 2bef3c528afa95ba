package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractPositionLoader extends BaseAdLoadController {
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 策略 */
    public final AdLoadStrategy cacheHelper;
    /** 广告位  */
    public String adPositionId;

    public AdListLoader loadController;

    /** 已加载的广告列表 */
    public List<AdCandidate> loadedItems;

    public AbstractPositionLoader(Options context, PositionConfigBean bean) {
        super(context);
        this.completed = true;
        this.cacheHelper = new AdLoadScheduler(this);
    }

    public abstract boolean hasPendingWork();

    public abstract boolean isPreloadPending();

    /*
     * 处理加载的广告列表。
     * @param list 已加载的广告列表
     */
    private void handleLoadedList(List list) {
        long startTime = System.currentTimeMillis();
        this.loadedItems = list;
        cacheHelper.setLoaders(list);
        prepareLoad();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 在加载广告时调用的方法。
     */
    @Override
    public void onLoad() {
        long startTime = System.currentTimeMillis();
        if (this.isLogEnabled()) {
            AppLog.logDebugChunked(this.getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 遍历加载链并输出每个加载器的信息
            for (AdLoader loader = this.head; loader != null; loader = loader.getNext()) {
                String cacheInfo = this.cacheHelper.describeLoader(loader);
                AppLog.logDebugChunked(this.getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheInfo);
            }
            final AdLoader currentLoader = this.currentLoader;
            if (currentLoader != null) {
                AppLog.logInfoSimple(this.getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.logDebugChunked(this.getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onLoad();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleLoadCycle() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onBegin() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * Handles the loading process for an AdLoader,
     * wrapping the superclass call with cache helper operations.
     *
     * @param adLoader AdLoader to be loaded.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        cacheHelper.onLoadCompleted(adLoader, false);

        // Delegates loading process to the superclass
        super.doLoad(adLoader);

        cacheHelper.startLoad(adLoader, false);

        // Calculates and logs the time taken for this process
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * Checks if the current state of the loader is empty.
     * The state is considered empty if the loadedItems list is null or has no elements,
     * or the superclass determines it to be empty.
     *
     * @return boolean indicating whether the state is empty.
     */
    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis(); // Records the start time for measuring execution time

        // Checks if the current state is empty
        boolean isEmpty = super.isEmpty() || this.loadedItems == null || this.loadedItems.size() == 0;

        // Calculates the elapsed time and logs it if it exceeds a certain threshold
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isEmpty;
    }

    /*
     * Compares the reference loader's priority with the instance's priority level.
     * If it is lower and the chain is valid, the cache helper is notified;
     * otherwise the priority situation is logged.
     *
     * @param adLoader The AdLoader being checked.
     */
    @Override
    public void checkShowPriority(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // Records the start time
        if (this.strategy.getCounter() < this.priorityLevel && this.isChainValid()) {
            AppLog.logInfoBlock(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.strategy.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.cacheHelper.startCountdown(adLoader, this.strategy.getCounter());
        } else if (this.isChainValid() && this.priorityLevel > 1 && this.strategy.getCounter() >= this.priorityLevel) {
            AppLog.logInfoBlock(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.strategy.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.isChainValid() && this.priorityLevel <= 1) {
            AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Calculate and log execution time
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canRetry() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void clearChain(boolean isAppInForeground) {
        long startTime = System.currentTimeMillis(); // Start time for execution

        long executionTime = System.currentTimeMillis() - startTime; // Execution time calculation

        // Conditional logging based on execution time
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 准备加载过程。如果列表非空，则开始加载.
     * 如果列表为空，则释放
     */
    public void prepareLoad() {
        long startTime = System.currentTimeMillis();
        if (this.destroyed) {
            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799504L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loaders.clear();
        if (this.isEmpty()) {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onRelease();
            final long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799504L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final StringBuffer sb = this.log;
        sb.append(this.adPositionId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cacheHelper.retryLoad();
        this.loaderState.nextLoader = this.head;
        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 判断日志是否可用
     * 用于控制日志输出的开关
     * @return AppLog.isEnabled()
     */
    public boolean isLogEnabled() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        boolean isLogging = AppLog.isEnabled();

        long executionTime = System.currentTimeMillis() - startTime; // 计算执行时间
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isLogging;
    }

    @Override
    public void onPreLoad() {
        long startTime = System.currentTimeMillis();
        this.cacheHelper.start();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * Determines if an AdLoader can be reached, using the cache helper.
     *
     * @param adLoader The AdLoader in question.
     * @return boolean indicating whether the AdLoader can be reached.
     */
    @Override
    public boolean canReachLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // Record the start time

        // Check AdLoader's reachability using cacheHelper
        boolean isReachable = this.cacheHelper.dispatchLoader(adLoader);

        // Calculate the execution time
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isReachable;
    }

    /*
     * Checks if a loader is valid.
     * A loader is valid if it is valid from the perspective of the superclass
     * or if its own check passes.
     *
     * @param adLoader AdLoader to be checked.
     * @return boolean indicating whether the loader is valid.
     */
    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // Record the start time

        boolean isValid = super.isLoaderValid(adLoader) || adLoader.isTimedOut();

        long executionTime = System.currentTimeMillis() - startTime; // Calculate execution time
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        this.cacheHelper.destroy();
        this.loadedItems = null;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.initLoad();
        if (this.canRetry()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799503L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.isPreloadPending()) {
            AppLog.logWarning(logTag, this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onBegin();
            this.onRelease();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799503L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loadController.loadAdsAsync(list -> {
            handleLoadedList(list);
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initLoad() {
        long startTime = System.currentTimeMillis();
        this.cacheHelper.clearPending();
        this.cacheHelper.setTags(logTag, slotId, this.getTag());
        this.loadController.setLogTag(this.getTag(), slotId);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * Determines if a newer loader is available:
     * the cache helper is active and the priority level is greater than 1.
     *
     * @return boolean indicating whether a newer loader is available.
     */
    @Override
    public boolean isNewerLoaderAvailable() {
        long startTime = System.currentTimeMillis(); // Records the start time

        // Check if a newer loader should be replaced based on conditions
        boolean isAvailable = this.cacheHelper.isActive() && this.priorityLevel > 1;

        long executionTime = System.currentTimeMillis() - startTime; // Calculates execution time
        if (executionTime > 1706499799504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public void onStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.cacheHelper.onLoadCompleted(adLoader, true);
        super.onStart(adLoader);
        this.cacheHelper.startLoad(adLoader, true);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * Compares two AdLoaders using the cache helper.
     *
     * @param adLoader AdLoader1
     * @param adLoader2 AdLoader2
     * @return the cache helper's comparison result.
     */
    @Override
    public boolean isHigherPriced(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis(); // Record the start time
        boolean isHigherPriced = this.cacheHelper.isHigherPriority(adLoader, adLoader2);
        long executionTime = System.currentTimeMillis() - startTime; // Calculate the time taken for execution
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigherPriced;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        final String log_TAG = AbstractPositionLoader.logTag2;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799503L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return log_TAG;
    }
}
