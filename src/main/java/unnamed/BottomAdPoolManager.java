/*
 * Keeps the ad loader cache for each bottom-pool position type topped up to its configured
 * minimum, using one eagerly created shared instance. A pool config must first be stored through
 * updateConfig or updateHighEcpmConfig; until then loadPoolItems logs and returns. A load
 * optionally refreshes the high-eCPM config, then merges success and error items into one list and
 * consumes it one item at a time, each ad callback resuming the same list. When the list is
 * drained, every known position type is rechecked and, while any is short, a 30-second delayed
 * reload is posted a limited number of times. The loading and scheduled flags and a lock-guarded
 * in-flight count per type are shared by these steps and stop overlapping runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理类
 * <p>
 * 负责加载和管理底部广告池的广告，支持：
 * 1. 高 eCPM 配置过期时先重新拉取配置
 * 2. 之后加载广告池配置中的广告项
 * 3. 按顺序逐个加载广告，一次只处理列表中的第一个
 * 4. 全部处理完后，若仍有广告位缓存不足 minCacheAdCount，则延迟重试
 */
public class BottomAdPoolManager {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 重试延迟时间（毫秒）：30秒
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /**
     * 默认缓存空余量
     */
    private static final int DEFAULT_CACHE_PADDING = 2;

    public static final int DEFAULT_RETRY_LIMIT = DEFAULT_CACHE_PADDING;

    /**
     * Created when the class initialises, so getInstance never returns null and never builds a
     * second manager.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * Null until updateConfig or updateHighEcpmConfig stores one; each call replaces the whole
     * object rather than merging into it.
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * A plain boolean, set by scheduleReload and cleared only when the posted reload runs; while
     * true, loadPoolItems refuses to start.
     */
    private boolean scheduled = false;

    /**
     * Counts consecutive drained runs that still left some type short; reset to 0 when every type
     * is satisfied or when the limit is hit.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Guards only loadingCounts; the other fields are read and written without it.
     */
    private final ReadWriteLock loadingLock = new ReentrantReadWriteLock();

    /**
     * Position types taken from the success items only, rebuilt by updatePositionTypes;
     * retryOrReset checks just these types.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Starts at 2 and is only ever raised by updateHighEcpmConfig, never lowered, so it keeps the
     * largest limit seen so far.
     */
    private int maxRetryCount = DEFAULT_RETRY_LIMIT;

    /**
     * Number of ad loads started but not yet called back, keyed by String.valueOf(positionType),
     * so that a type is not over-requested while loads are in flight.
     */
    private final Map<String, Integer> loadingCounts = new HashMap<>();

    /**
     * True while a dispatch chain is consuming an item list; set by dispatchItems and cleared when
     * that list runs empty.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    public static BottomAdPoolManager getInstance() {
        long tS = System.currentTimeMillis();
        BottomAdPoolManager r = INSTANCE;
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    private BottomAdPoolManager() {
    }

    /**
     * 检查高 eCPM 配置是否过期，如果过期则先重新拉取配置，之后加载广告池
     */
    public void loadHighEcpmConfig() {
        // When the stored high-eCPM config is expired, the pool load waits for the asynchronous
        // fetch; otherwise it runs at once on the caller's thread.
        long tStart = System.currentTimeMillis();
        if (shouldUseHighEcpm()) {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both onError and a successful fetch end in loadPoolItems, so the pool is still
            // loaded when the config refresh fails, just with whatever poolConfig already holds.
            HighEcpmPreloader.getInstance().fetchConfigs(new ResultCallback4() {
                @Override
                public void onError(String message) {
                    long tS = System.currentTimeMillis();
                    loadPoolItems();
                    long t = System.currentTimeMillis() - tS;
                    if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long tS = System.currentTimeMillis();
                    loadPoolItems();
                    long t = System.currentTimeMillis() - tS;
                    if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // The success payload is passed on as a raw List, but onConfigsLoaded ignores it
                // and only triggers the pool load.
                @Override
                public void onSuccess(Object data) {
                    long tS = System.currentTimeMillis();
                    onConfigsLoaded((List) data);
                    long t = System.currentTimeMillis() - tS;
                    if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            loadPoolItems();
        }
        long t = System.currentTimeMillis() - tStart;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载广告池配置中的所有广告项
     */
    public void loadPoolItems() {
        long tStart = System.currentTimeMillis();
        // Without a config there is nothing to merge, so the call is a logged no-op rather than a
        // failure.
        if (poolConfig == null) {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis() - tStart;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Refuses while an earlier chain is still running, so two chains never consume lists at
        // the same time and double-count in-flight loads.
        if (isLoading()) {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis() - tStart;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // While a delayed reload is pending, a direct call is dropped; the pending reload will
        // start the next run itself.
        if (isScheduled()) {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis() - tStart;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A fresh list is built on each run, so removing items during dispatch never touches the
        // config's own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = mergeConfigItems(poolConfig);
        if (!items.isEmpty()) {
            dispatchItems(items);
        } else {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t = System.currentTimeMillis() - tStart;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断是否应该使用高 eCPM（配置是否过期）
     *
     * @return true 表示配置已过期，应先拉取高 eCPM 配置；false 表示配置未过期，直接加载广告池
     */
    private boolean shouldUseHighEcpm() {
        long tS = System.currentTimeMillis();
        HighEcpmPositionConfigBean c = AdCacheStore.getHighEcpmPositionConfig();
        boolean r = HighEcpmPreloader.getInstance().isConfigExpired(c);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * 判断是否正在加载广告池
     *
     * @return true 表示正在加载，false 表示未加载
     */
    private boolean isLoading() {
        long tS = System.currentTimeMillis();
        boolean r = loading.get();
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * 合并成功和错误的广告池配置项
     *
     * @param poolConfig 广告池配置对象
     * @return 合并后的广告池配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergeConfigItems(BottomAdPoolConfig poolConfig) {
        long tS = System.currentTimeMillis();
        // A LinkedList keeps the head removal done in loadFirstItem cheap.
        List items = new LinkedList<>();
        // Success items go first and error items after them; null or empty lists are skipped, so
        // the result may be empty.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = poolConfig.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            items.addAll(successConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = poolConfig.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            items.addAll(errorConfigs);
        }
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    /**
     * 按顺序加载广告项
     * 列表不为空时处理第一个广告项；列表为空时结束加载，并检查是否需要延迟重试
     *
     * @param items 广告池配置项列表
     */
    private void dispatchItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long tS = System.currentTimeMillis();
        // End of a chain: the flag is cleared before retryOrReset, so a reload started from there
        // is not rejected by isLoading.
        if (items == null || items.isEmpty()) {
            loading.set(false);
            AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryOrReset();
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the first item is processed, so a concurrent loadPoolItems sees the chain as
        // busy.
        loading.set(true);
        loadFirstItem(items);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载列表中的第一个广告项
     * <p>
     * 功能：
     * 1. 检查缓存数量是否低于 minCacheAdCount
     * 2. 检查该广告位的计数是否已达 minCacheAdCount
     * 3. 满足加载条件时加载该广告，回调中继续处理剩余列表
     * 4. 否则跳过该广告项并处理下一个
     *
     * @param items 广告池配置项列表（处理后从列表中移除该项）
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long tS = System.currentTimeMillis();
        // Only the head item is handled here; the rest of the list is handled later by
        // dispatchItems, either right away when this item is skipped or from the ad callbacks.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // 检查缓存是否不足以及计数是否已达上限
        final String key = String.valueOf(positionType);
        // Cache count below the type's minimum means a load is wanted. Error-only types get a
        // minimum of 0, so they are skipped unless the pool count is negative.
        boolean belowMin = isCountBelowMin(positionType);
        // Skips when the cache is already full or when in-flight loads alone would fill it. For
        // example, with a minimum of 3, a cache of 1 and 3 loads in flight, no fourth load is
        // started.
        if (!belowMin || isLoadingLimitReached(key, positionType)) {
            String reason = !belowMin ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // A skipped item is dropped and the chain continues synchronously, so a run of skipped
            // items recurses once per item.
            items.remove(item);
            // When this call empties the list, it also ends the chain and runs the retry check.
            dispatchItems(items);
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 记录该广告位正在加载的数量，加载成功或失败的回调中减少
        incrementLoading(key);
        // Success and failure both release the in-flight slot and then resume the same list, so
        // one failed ad never stalls the remaining items.
        new AdPositionLoader2(AppBootstrap.getAppContext(), new NamedValue(poolId), new ViewStateHolder(), new TimedAdListener() {
            @Override
            public void onAdLoaded() {
                long tS = System.currentTimeMillis();
                super.onAdLoaded();
                BottomAdPoolManager.decrementLoading(BottomAdPoolManager.this, key);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                dispatchItemsOn(BottomAdPoolManager.this, items);
                long t = System.currentTimeMillis() - tS;
                if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String msg) {
                long tS = System.currentTimeMillis();
                super.onAdFailed(msg);
                BottomAdPoolManager.decrementLoading(BottomAdPoolManager.this, key);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                dispatchItemsOn(BottomAdPoolManager.this, items);
                long t = System.currentTimeMillis() - tS;
                if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setAdListener(new BottomAdPoolHolder(item));

        // The item is removed only after the loader has been created and its listener set; the
        // callbacks continue from whatever the list holds when they run.
        items.remove(item);
        AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 安排延迟重试
     *
     * @param delayMs 延迟时间（毫秒）
     */
    private void scheduleReload(long delayMs) {
        long tS = System.currentTimeMillis();
        // Marked before posting, so any loadPoolItems call that arrives before the delay ends is
        // rejected.
        scheduled = true;
        // The reload runs on the main thread after delayMs, whichever thread scheduled it.
        MainThreadPoster.postDelayedOnMain(() -> onScheduledReload(), delayMs);
        // Logged in whole seconds: 30000 ms prints as 30.
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onScheduledReload() {
        long tS = System.currentTimeMillis();
        // Cleared before reloading, otherwise loadPoolItems would see its own pending flag and
        // return without loading.
        scheduled = false;
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Goes through the config-expiry check again, so a config that expired during the delay is
        // refreshed before the retry.
        loadHighEcpmConfig();
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isScheduled() {
        long tS = System.currentTimeMillis();
        boolean r = scheduled;
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    private void retryOrReset() {
        long tS = System.currentTimeMillis();
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;
        // Every tracked type is checked without breaking early, so each one's counts are logged; a
        // single short type is enough to request a retry.
        for (Integer positionType : positionTypes) {
            if (isCountBelowMin(positionType)) {
                needRetry = true;
            }
        }

        // The retry counter is cleared only when every type is at or above its minimum, so retries
        // count across consecutive short runs.
        if (needRetry) {
            scheduleRetry();
        } else {
            AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void scheduleRetry() {
        long tS = System.currentTimeMillis();
        // Counted before the limit test. With the default limit of 2, the first short run gets
        // count 1 and schedules a reload, and the next short run gets count 2 and stops. At most
        // limit minus one delayed reloads happen in a row.
        int count = retryCount.incrementAndGet();
        if (count >= maxRetryCount) {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reset after giving up, so a later externally started run gets a full set of retries
            // again.
            retryCount.set(0);
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Always the fixed 30-second delay, with no backoff between attempts.
        scheduleReload(RETRY_DELAY_MS);
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 增加该广告位的计数
     */
    private void incrementLoading(String key) {
        long tS = System.currentTimeMillis();
        // A write lock because this is a read-modify-write; an absent key starts at 1.
        loadingLock.writeLock().lock();
        try {
            Integer currentCount = loadingCounts.get(key);
            int newCount = currentCount == null ? 1 : currentCount + 1;
            loadingCounts.put(key, newCount);
        } finally {
            loadingLock.writeLock().unlock();
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 减少该广告位的计数（在加载成功和失败的回调中调用）
     */
    public static void decrementLoading(BottomAdPoolManager outer, String key) {
        long tS = System.currentTimeMillis();
        // Static bridge so the ad listener can release a slot through the given instance; the
        // callbacks pass the enclosing manager.
        outer.decrementLoadingCount(key);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchItemsOn(BottomAdPoolManager outer, List items) {
        long tS = System.currentTimeMillis();
        // Static bridge used by the ad callbacks to resume the shared item list on the given
        // instance.
        outer.dispatchItems(items);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void decrementLoadingCount(String key) {
        long tS = System.currentTimeMillis();
        loadingLock.writeLock().lock();
        try {
            // Unboxed without a null check; the key is present because incrementLoading stored it
            // before the loader was created.
            int currentCount = loadingCounts.get(key);
            // Clamped at 0, so an extra callback cannot drive the count negative.
            loadingCounts.put(key, Math.max(0, currentCount - 1));
        } finally {
            loadingLock.writeLock().unlock();
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断该广告位的计数是否已达最小缓存数量
     */
    private boolean isLoadingLimitReached(String key, int positionType) {
        long tS = System.currentTimeMillis();
        try {
            loadingLock.readLock().lock();
            // A type with no loads ever started counts as 0 in flight.
            Integer c = loadingCounts.get(key);
            int fc = c == null ? 0 : c;
            // An in-flight count at or above the minimum counts as reached. With a minimum of 0
            // this is always true.
            int mc = getMinCacheCount(positionType);
            return fc >= mc;
        } finally {
            loadingLock.readLock().unlock();
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定广告位的缓存数量是否低于 minCacheAdCount
     *
     * @param positionType 广告位类型
     * @return true 表示缓存数量 < minCacheAdCount，false 表示缓存数量 >= minCacheAdCount
     */
    private boolean isCountBelowMin(int positionType) {
        long tS = System.currentTimeMillis();
        // The cache count and the minimum are read separately, so in-flight loads are not part of
        // this comparison; isLoadingLimitReached covers those.
        int c = queryPoolCount(positionType);
        int mc = getMinCacheCount(positionType);
        boolean r = c < mc;
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}) + mc + StringDecoder.decode(new byte[]{}, new byte[]{}) + r);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * 查询缓存中指定广告位的广告数量
     */
    private int queryPoolCount(int positionType) {
        long tS = System.currentTimeMillis();
        // The loader pool is queried under the same string form of the position type that
        // loadingCounts uses.
        int r = AdLoaderPool.getDefaultKeyedLogger().getLoaderCount(String.valueOf(positionType), false);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isAdAllowed(String sceneName, PositionConfigBean item) {
        long tS = System.currentTimeMillis();
        // Decides whether a scene may show an ad of the item's type, using a per-type list of
        // blocked scene ids from the daily show stats.
        AdConfig2 config = AdCacheStore.getDailySourceShowStat();
        // Missing input or an empty rule list allows the ad rather than blocking it.
        if (item == null || config == null || config.basePoolConfigList == null || config.basePoolConfigList.isEmpty()) {
            AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // The full rule dump is built and logged only once AppBootstrap reports agreement.
        if (AppBootstrap.isAgreed()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig2.PoolConfig c : config.basePoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(c.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (c.positionId != null) {
                    for (String s : c.positionId) {
                        sb.append(s).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.logDebugChunked(LOG_TAG, sb.toString());
        }

        int pt = item.getAdPositionType();
        // Only the first rule whose adType matches is used; later rules for the same type are
        // ignored.
        for (AdConfig2.PoolConfig c : config.basePoolConfigList) {
            if (pt == c.adType) {
                // A matching rule with no ids blocks nothing, so the ad is allowed.
                if (c.positionId == null || c.positionId.isEmpty()) {
                    AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long t = System.currentTimeMillis() - tS;
                    if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }

                // Blocked only on an exact match. For example, with ids ["a","b"], scene "b" gives
                // false and scene "c" gives true.
                boolean allowed = !c.positionId.contains(sceneName);
                AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneName + StringDecoder.decode(new byte[]{}, new byte[]{}) + pt + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long t = System.currentTimeMillis() - tS;
                if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return allowed;
            }
        }

        // No rule for this type, so the ad is allowed.
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 获取指定广告位类型的最小缓存数量
     *
     * @param positionType 广告位类型
     * @return 最小缓存数量，属于错误配置或未找到配置时返回 0
     */
    private int getMinCacheCount(int positionType) {
        long tS = System.currentTimeMillis();
        // Success items are searched first, so a type listed as both success and error uses the
        // success minCacheAdCount.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem config : poolConfig.poolConfigs) {
                if (positionType == config.getAdPositionType()) {
                    // Taken from the first matching success item, even if later items repeat the
                    // type.
                    int c = config.minCacheAdCount;
                    AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + c);
                    long t = System.currentTimeMillis() - tS;
                    if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return c;
                }
            }
        }
        // A type known only from error items is logged with its pool id and error message.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem configItem : poolConfig.errorPoolConfigs) {
                if (positionType == configItem.getAdPositionType()) {
                    AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long t = System.currentTimeMillis() - tS;
                    if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 2 - 2 = 0, so the cache never counts as short for this type and no load is
                    // requested for it.
                    return DEFAULT_RETRY_LIMIT - DEFAULT_CACHE_PADDING;
                }
            }
        }

        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unknown types also get a minimum of 0, which keeps them out of loading and out of
        // retries.
        return DEFAULT_RETRY_LIMIT - DEFAULT_CACHE_PADDING;
    }

    /**
     * 更新普通广告池配置
     *
     * @param config 广告池配置对象
     */
    public void updateConfig(BottomAdPoolConfig config) {
        long tS = System.currentTimeMillis();
        // A null config is ignored, so the previous poolConfig and type set stay in effect.
        if (config == null) {
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Replaced without resetting loadingCounts, retryCount or maxRetryCount, so in-flight
        // counts carry over to the new config.
        this.poolConfig = config;
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tracked types are rebuilt from the new config so that retryOrReset checks only types
        // it still lists.
        updatePositionTypes(config);
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 更新广告位置类型列表
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long tS = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        // Cleared first, so types missing from the new config stop being tracked; duplicate types
        // collapse in the set.
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int pt = item.getAdPositionType();
                // Error items are never added, so error-only types never trigger a retry.
                positionTypes.add(pt);
                AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pt);
            }
        }
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799525L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据高 eCPM 配置更新广告池配置，并更新最大重试次数
     *
     * @param config 高 eCPM 配置对象
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long tS = System.currentTimeMillis();
        if (config == null) {
            long t = System.currentTimeMillis() - tS;
            if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Builds a pool config from the high-eCPM bean's bottom pool success and error lists,
        // replacing any config stored by updateConfig.
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs before the retry limit is computed, because the loop below walks the rebuilt type
        // set.
        updatePositionTypes(poolConfig);
        // Each type allows its minimum plus 2 attempts. For example, minimums 1 and 4 give limits
        // 3 and 6, so maxRetryCount becomes at least 6.
        for (Integer positionType : positionTypes) {
            int minCount = getMinCacheCount(positionType);
            int retryLimit = minCount + DEFAULT_CACHE_PADDING;
            // Math.max only raises the limit, so a smaller minimum in a later config never lowers
            // it.
            maxRetryCount = Math.max(maxRetryCount, retryLimit);
        }
        long t = System.currentTimeMillis() - tS;
        if (t > 1706499799524L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
