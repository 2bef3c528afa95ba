/*
 * Keeps ad loaders stocked for high-eCPM positions. The config item list comes either from the
 * cached high-eCPM config or from a fresh fetch. A fetch happens when the cache is missing or more
 * than twelve hours have passed since the last successful fetch in this process. An item gets a
 * new AdPositionLoader2 only when the loader count for its position is below the item's
 * minCacheCount. startBatchLoad fills pendingItems and starts up to maxConcurrency loaders, and
 * each loader callback starts the next one. When nothing is pending or active, it clears running
 * and calls AdPreloader2 startPrefetch. After each load, handleLoadOutcome may post a delayed
 * retry on the main thread, with a delay that grows with a per-position retry count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class HighEcpmPreloader {


    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to the current time when a config result becomes available: a fetch ends either way, or
     * the cached config is used directly. It is passed with requestStartTime to every
     * applyHighEcpmConfig call, so loaders receive the times of the most recent config request.
     */
    private long loadEndTime;
    /**
     * Set at the start of requestConfig and fetchConfigs. It is shared by every config request, so
     * a later request overwrites the value that subsequent loaders will receive.
     */
    private long requestStartTime;
    /**
     * Updated only after a successful network fetch. It stays at 0 until then, so isConfigExpired
     * reports expiry on every call until the first fetch succeeds. It lives only in memory.
     */
    private long lastSuccessTime;
    /**
     * Batch work queue. setPendingItems replaces it with the callback's list itself. loadBatch
     * removes sufficient items, and loadItem removes each item it starts or skips, so the head is
     * always the next item to start.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Positions that have a loader in flight. An entry is added after applyHighEcpmConfig and
     * removed by the loader's success or failure callback. It is read and written only under
     * cacheLock.
     */
    private final Set<String> activePositionIds = new HashSet<>();
    /**
     * Per-position retry counter that feeds computeDelayMillis. loadPosition stores each retry's
     * number here. markLoading resets it to 0 after a successful load, or when the cache turns out
     * to be sufficient by the time a retry runs.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Positions with a delayed retry posted but not yet run. Membership blocks a second retry from
     * being scheduled and makes requestPosition return early.
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards only activePositionIds. The other collections are accessed without it.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Receives one AdInfo3 for each ad that loads successfully, through notifyListeners.
     */
    private final List<AdEventListener<AdInfo3>> listeners = new ArrayList<>();
    /**
     * True while a batch started by startBatchLoad is in progress. requestPosition refuses to act
     * while it is set. It is cleared when the batch finishes or its config request fails.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Holder-class singleton: the JVM creates the instance when this nested class is first
     * initialised, which Java class initialisation makes happen exactly once, even across threads.
     */
    public static class SingletonHolder {
        private static final HighEcpmPreloader instance = new HighEcpmPreloader();

        public static HighEcpmPreloader getInstance() {
            long startTime = System.currentTimeMillis();
            HighEcpmPreloader result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Removes the first listener equal to the argument and returns whether one was found.
     */
    public boolean removeListener(AdEventListener<AdInfo3> listener) {
        long startTime = System.currentTimeMillis();

        boolean result = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * No duplicate check: a listener added twice receives every event twice and needs two
     * removals.
     */
    public void addListener(AdEventListener<AdInfo3> listener) {
        long startTime = System.currentTimeMillis();

        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads one position outside batch mode. It returns at once, without scheduling anything, when
     * AdPreloader2 reports that it is not preloading. A retry chain that reaches this point
     * through loadPosition therefore ends here. Otherwise it requests config, which may come from
     * cache or a fetch, and hands the first item whose position type matches to preloadItem, but
     * only if that position's cache is below its minimum.
     */
    public void loadAdForPosition(String positionId) {
        long startTime = System.currentTimeMillis();

        if (!AdPreloader2.getInstance().isPreloading()) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

        requestConfig(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            // Shared body for onSuccess. An empty or null list, or a list with no matching item,
            // only logs; no load is started.
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();

                if (items == null || items.isEmpty()) {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Matching is by decimal text of the int position type. For example,
                    // positionId "5" matches type 5, but "05" matches nothing.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!checkCacheSufficient(HighEcpmPreloader.this, item)) {
                            requestPreload(HighEcpmPreloader.this, item);
                        } else {
                            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only the first matching item is handled; later items with the same
                        // position type are ignored.
                        return;
                    }
                }

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                onItemsLoaded(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String errorMessage) {
                long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Batch entry point. It sets running, then requests config; the callback installs the item
     * list as pendingItems and starts loadBatch with the given concurrency. The result of the
     * compareAndSet is not checked, so a call while a batch is running still proceeds and replaces
     * pendingItems.
     */
    public void startBatchLoad(int maxConcurrency) {
        long startTime = System.currentTimeMillis();

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);
        requestConfig(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();

                // The list comes from collectConfigItems, a fresh ArrayList, so loadBatch and
                // loadItem can safely remove from it.
                setPendingItems(HighEcpmPreloader.this, items);
                dispatchLoadBatch(HighEcpmPreloader.this, maxConcurrency);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799504L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                onItemsLoaded(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799504L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String errorMessage) {
                long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Clears running because no batch will start; without this, requestPosition would
                // keep refusing every call.
                getRunning(HighEcpmPreloader.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799504L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Supplies the flattened item list to the callback. If isConfigExpired reports expiry, the
     * config is fetched. On a failed fetch, the cached config is used when it is non-null, even if
     * stale. Otherwise the cached config is used directly, and the callback then runs
     * synchronously before this method returns. Every path that yields items first pushes the
     * config to BottomAdPoolManager.
     */
    private void requestConfig(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();

        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cached = AdCacheStore.getHighEcpmPositionConfig();
        // A null cache always counts as expired, so the else branch below never flattens a null
        // config.
        if (isConfigExpired(cached)) {
            AdPositionConfigLoader.getInstance(AppBootstrap.getAppContext()).fetchHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
                public void onConfigLoaded(HighEcpmPositionConfigBean config) {
                    long startTime = System.currentTimeMillis();

                    // Only a successful fetch restarts the twelve-hour expiry window. Using the
                    // cache, or falling back to it, leaves lastSuccessTime unchanged.
                    setLastSuccessTime(HighEcpmPreloader.this, System.currentTimeMillis());
                    setLoadEndTime(HighEcpmPreloader.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = extractConfigItems(HighEcpmPreloader.this, config);
                    // Items are delivered before the config is saved, so code run from the
                    // callback that reads AdCacheStore can still see the previous config.
                    callback.onSuccess(items);
                    AdCacheStore.saveHighEcpmPositionConfig(config);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onError(String message) {
                    long startTime = System.currentTimeMillis();

                    setLoadEndTime(HighEcpmPreloader.this, System.currentTimeMillis());
                    // Every failed fetch is reported through StatsReporter, whether or not a
                    // cached config can stand in.
                    AdError adError = new AdError();
                    adError.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    adError.message = message;
                    StatsReporter.reportObject(adError);
                    // This is the cached value read before the fetch began. When present, it is
                    // used regardless of its age, so callers get possibly stale items rather than
                    // an error.
                    if (cached != null) {
                        BottomAdPoolManager.getInstance().updateHighEcpmConfig(cached);
                        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = extractConfigItems(HighEcpmPreloader.this, cached);
                        callback.onSuccess(items);
                    } else {
                        callback.onError(message);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {
                    long startTime = System.currentTimeMillis();
                    onConfigLoaded(result);
                    long elapsed = System.currentTimeMillis() - startTime;

                    if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // Cache hit: the load end time is the current time, and lastSuccessTime keeps counting
            // from the last real fetch.
            loadEndTime = System.currentTimeMillis();

            BottomAdPoolManager.getInstance().updateHighEcpmConfig(cached);
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectConfigItems(cached);
            callback.onSuccess(items);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same result handling as the fetch branch of requestConfig, but it always fetches and ignores
     * expiry. refreshPosition uses it to force fresh data. On failure, it falls back to the config
     * cached when the call began, if there is one.
     */
    public void fetchConfigs(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();

        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cached = AdCacheStore.getHighEcpmPositionConfig();

        AdPositionConfigLoader.getInstance(AppBootstrap.getAppContext()).fetchHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
            public void onConfigLoaded(HighEcpmPositionConfigBean config) {
                long startTime = System.currentTimeMillis();

                setLastSuccessTime(HighEcpmPreloader.this, System.currentTimeMillis());
                setLoadEndTime(HighEcpmPreloader.this, System.currentTimeMillis());
                BottomAdPoolManager.getInstance().updateHighEcpmConfig(config);
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = extractConfigItems(HighEcpmPreloader.this, config);
                callback.onSuccess(items);
                AdCacheStore.saveHighEcpmPositionConfig(config);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                long startTime = System.currentTimeMillis();

                setLoadEndTime(HighEcpmPreloader.this, System.currentTimeMillis());
                AdError adError = new AdError();
                adError.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.message = message;
                StatsReporter.reportObject(adError);
                if (cached != null) {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().updateHighEcpmConfig(cached);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = extractConfigItems(HighEcpmPreloader.this, cached);
                    callback.onSuccess(items);
                } else {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(message);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                long startTime = System.currentTimeMillis();
                onConfigLoaded(result);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Flattens a config into one new list, with success pool items first and error pool items
     * after them. For example, poolConfigs [A, B] and errorPoolConfigs [C] give [A, B, C]. A null
     * or empty part is skipped. Each call returns a new mutable list.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = config.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    /**
     * Static forwarder so the anonymous callbacks can reach preloadItem on the given instance.
     */
    public static void requestPreload(HighEcpmPreloader preloader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        preloader.preloadItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts one loader for a single item outside the batch queue. It does nothing if the position
     * already has a loader in flight. Both callbacks free the position and pass the outcome to
     * handleLoadOutcome, which can schedule a delayed retry. Success also notifies listeners
     * first. Unlike loadItem, it never touches pendingItems or chains to another item.
     */
    private void preloadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        final String posKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        NamedValue params = new NamedValue(poolId);

        if (isPositionActive(posKey)) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // This loader is built with null as its third argument, whereas batch loads in loadItem
        // pass a new ViewStateHolder.
        AdPositionLoader2 loader = new AdPositionLoader2(AppBootstrap.getAppContext(), params, null);
        final AdPositionLoader2 finalLoader = loader;
        loader.setAdCallback(new TimedAdListener() {
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                releasePosition(HighEcpmPreloader.this, posKey);

                dispatchLoadOutcome(HighEcpmPreloader.this, false, posKey, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                releasePosition(HighEcpmPreloader.this, posKey);
                broadcastEvent(HighEcpmPreloader.this, finalLoader.getLoaderInfo(), item.getAdPositionType());
                dispatchLoadOutcome(HighEcpmPreloader.this, true, posKey, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The loader gets the request and load-end times of the latest config request, and then
        // the position is marked active.
        loader.applyHighEcpmConfig(item, requestStartTime, loadEndTime);
        addActivePosition(posKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the time it stores, so it can be used inside an expression.
     */
    public static long setLastSuccessTime(HighEcpmPreloader preloader, long time) {
        long startTime = System.currentTimeMillis();

        preloader.lastSuccessTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    /**
     * Compares the number of loaders the default AdLoaderPool store holds for this position,
     * queried with true, against the item's minCacheCount. For example, with minCacheCount 2, a
     * count of 2 gives true and a count of 1 gives false.
     */
    private boolean hasEnoughCached(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        String positionId = String.valueOf(item.getAdPositionType());
        AdLoaderStore store = AdLoaderPool.getDefaultConfig();
        int cachedCount = store.getLoaderCount(positionId, true);
        boolean enough = cachedCount >= item.minCacheCount;
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enough;
    }

    /**
     * Starts one batch round. With nothing pending, the batch ends immediately. It first drops
     * every item whose position is already sufficiently cached. Then it starts min(maxConcurrency,
     * remaining) loads from the head of the queue, and later loads are chained from loader
     * callbacks. For example, 5 pending items with 1 sufficient and maxConcurrency 2 leave 4
     * items: 2 loads start now and 2 wait. With maxConcurrency 0 or less, no load starts and
     * running stays true.
     */
    private void loadBatch(int maxConcurrency) {
        long startTime = System.currentTimeMillis();

        if (pendingItems == null || pendingItems.isEmpty()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloader2.getInstance().startPrefetch();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Sufficient items are collected first and removed together, because removing inside the
        // for-each would throw ConcurrentModificationException.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> loaded = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCached(item)) {
                loaded.add(item);
            }
        }
        pendingItems.removeAll(loaded);
        // If every item was already sufficient, the batch ends here just as if the list had been
        // empty.
        if (pendingItems.isEmpty()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloader2.getInstance().startPrefetch();
            running.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int start = 0;
        int end = maxConcurrency;
        if (pendingItems.size() < maxConcurrency) {
            end = pendingItems.size();
        }
        for (int i = start; i < end; i++) {
            // loadItem can drain several items in one iteration: a skipped, already-active
            // position calls loadNextItem, which starts the next head. The list can therefore
            // empty before the loop bound is reached.
            if (pendingItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Always the head, because each loadItem call removes the item it was given before
            // returning.
            loadItem(pendingItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called after each batch loader finishes or an item is skipped. If items are pending, it
     * starts the head. If none are pending and no position is still in flight, the batch is over:
     * running is cleared and AdPreloader2 prefetching starts. Otherwise it waits, and the last
     * loader to finish arrives here with the active set empty.
     */
    private void loadNextItem() {
        long startTime = System.currentTimeMillis();

        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The loader callbacks call releasePosition before this, so the finishing position no
        // longer counts as active.
        if (!hasActivePositions()) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloader2.getInstance().startPrefetch();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts a batch loader for one item. If the position already has a loader in flight, the item
     * is dropped from the queue and the next one is tried instead. Each loader callback frees its
     * position and chains loadNextItem, keeping the number of concurrent loaders roughly at the
     * batch width. Outcomes then go to handleLoadOutcome for possible retries.
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        final String posKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        if (isPositionActive(posKey)) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(item);
            loadNextItem();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdPositionLoader2 loader = new AdPositionLoader2(AppBootstrap.getAppContext(), new NamedValue(poolId), new ViewStateHolder());
        final AdPositionLoader2 finalLoader = loader;
        loader.setAdCallback(new TimedAdListener() {
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();

                AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                releasePosition(HighEcpmPreloader.this, posKey);
                // The next item is started before the failure is processed, so the batch keeps
                // moving whether or not a retry is scheduled.
                dispatchLoadNext(HighEcpmPreloader.this);

                List<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // A failure leads to retry handling only when the item carries ad configs or bid
                // configs. An item with neither is simply dropped.
                boolean hasConfigs = (adConfigs != null && !adConfigs.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                if (hasConfigs) {
                    dispatchLoadOutcome(HighEcpmPreloader.this, false, posKey, item);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799504L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                releasePosition(HighEcpmPreloader.this, posKey);
                // The next item starts before listeners hear about this ad and before the outcome
                // is handled.
                dispatchLoadNext(HighEcpmPreloader.this);
                broadcastEvent(HighEcpmPreloader.this, finalLoader.getLoaderInfo(), item.getAdPositionType());
                dispatchLoadOutcome(HighEcpmPreloader.this, true, posKey, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799504L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.applyHighEcpmConfig(item, requestStartTime, loadEndTime);
        // The item leaves the queue only after its loader has been given the config, and before
        // its position is marked active.
        pendingItems.remove(item);
        addActivePosition(posKey);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for a single position's demand. It does nothing while a batch runs or while a
     * retry for this position is already posted. A refresh, which always fetches, happens in three
     * cases: the cached config is expired or missing, the position has no item, or its cache is
     * below the minimum. A position that is sufficiently cached is left alone.
     */
    public void requestPosition(final String positionId, String sourceTag) {
        long startTime = System.currentTimeMillis();

        if (running.get()) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (loadingPositions.contains(positionId)) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(positionId);
        if (item == null || !hasEnoughCached(item)) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInstance returns the holder's instance, which is this object when it is called on
            // the singleton.
            getInstance().refreshPosition(positionId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forces a config fetch and then preloads the first item matching positionId if its cache is
     * short. Unlike loadAdForPosition, it does not check whether AdPreloader2 is preloading. If
     * the fetch fails and nothing is cached, it only logs the error.
     */
    public void refreshPosition(final String positionId) {
        long startTime = System.currentTimeMillis();

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        fetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();

                if (items == null || items.isEmpty()) {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Items for other positions are skipped. Only the first match is acted on, and the
                // method returns after it.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (!positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        continue;
                    }
                    if (!checkCacheSufficient(HighEcpmPreloader.this, item)) {
                        requestPreload(HighEcpmPreloader.this, item);
                    } else {
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                onItemsLoaded(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799505L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Looks up a position's item in the cached config without fetching. It returns null when the
     * cache is expired or missing, or when no item's type matches. Success pool items are searched
     * before error pool items, and the first match wins.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String positionId) {
        long startTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean cached = AdCacheStore.getHighEcpmPositionConfig();
        if (isConfigExpired(cached)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectConfigItems(cached);
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            if (String.valueOf(item.getAdPositionType()).equals(positionId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return item;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Resets the position's retry count to 0, so the next scheduled retry uses the shortest delay
     * again.
     */
    private void markLoading(String positionId) {
        long startTime = System.currentTimeMillis();

        retryCounts.put(positionId, 0);
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The read lock lets several threads check membership at once, while writers in
     * addActivePosition and removeActivePosition are excluded.
     */
    private boolean isPositionActive(String positionId) {
        long startTime = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();
            return activePositionIds.contains(positionId);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void removeActivePosition(String positionId) {
        long startTime = System.currentTimeMillis();

        cacheLock.writeLock().lock();
        try {
            activePositionIds.remove(positionId);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addActivePosition(String positionId) {
        long startTime = System.currentTimeMillis();

        cacheLock.writeLock().lock();
        try {
            activePositionIds.add(positionId);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by loadNextItem to decide whether a batch with an empty queue can be declared finished.
     */
    private boolean hasActivePositions() {
        long startTime = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();
            return activePositionIds.size() > 0;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ensureRetryCount runs first so that unboxing the stored Integer never meets a missing or
     * null entry. A position seen for the first time returns 0.
     */
    private int getRetryCount(String positionId) {
        long startTime = System.currentTimeMillis();

        ensureRetryCount(positionId);
        int count = retryCounts.get(positionId).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    private void putRetryCount(String positionId, int count) {
        long startTime = System.currentTimeMillis();

        retryCounts.put(positionId, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Covers both a missing key and a key mapped to null, normalising each to 0.
     */
    private void ensureRetryCount(String positionId) {
        long startTime = System.currentTimeMillis();

        if (!retryCounts.containsKey(positionId)) {
            retryCounts.put(positionId, Integer.valueOf(0));
        } else if (retryCounts.get(positionId) == null) {
            retryCounts.put(positionId, Integer.valueOf(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Spreads retry delays linearly from minDuration to maxDuration, both in seconds, over
     * stepCount values, and returns milliseconds. The step is (max − min) / max(1, stepCount − 1),
     * using integer division. Example: min 5, max 30, stepCount 6 gives a step of 5. Retry 1 waits
     * 5000 ms and retry 3 waits 15000 ms. Retry 7 would reach 35 s, which is clamped to 30000 ms.
     * With stepCount 0 or 1, the second retry already reaches maxDuration.
     */
    public static int computeDelayMillis(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        int steps = Math.max(1, item.stepCount - 1);
        int step = (item.maxDuration - item.minDuration) / steps;
        // handleLoadOutcome always passes a retryCount of at least 1, so the first retry waits
        // exactly minDuration.
        int delaySeconds = Math.min(item.minDuration + (retryCount - 1) * step, item.maxDuration);
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + step + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return delaySeconds * 1000;
    }

    /**
     * Decides whether a finished load needs a follow-up. A success resets the retry count. Nothing
     * more happens if the position now has enough cached loaders, or if a retry is already posted.
     * Otherwise, retry count + 1 sets the delay, and loadPosition is posted on the main thread
     * with that count. For example, three failures in a row schedule retries 1, 2 and 3. A success
     * that leaves the cache short schedules retry 1 again.
     */
    private void handleLoadOutcome(boolean success, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        if (success) {
            markLoading(positionId);
        }
        if (hasEnoughCached(item)) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loadingPositions.contains(positionId)) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int retryCount = getRetryCount(positionId) + 1;
        int delay = computeDelayMillis(retryCount, item);
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);

        MainThreadPoster.postDelayedOnMain(new Runnable() {
            public void run() {
                loadPosition(item, positionId, retryCount);
            }
        }, delay);
        // Marks the retry as posted, so further outcomes and requestPosition for this position are
        // ignored until loadPosition clears the mark.
        loadingPositions.add(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread when a posted retry fires. If the cache has filled in the meantime,
     * it resets the count, clears the posted mark and stops. Otherwise it stores the retry number
     * and clears the mark before calling loadAdForPosition. This order lets the new load's outcome
     * schedule the following retry, which continues the chain until the cache is sufficient.
     */
    private void loadPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, final String positionId, final int retryCount) {
        long startTime = System.currentTimeMillis();

        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCached(item)) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoading(positionId);
            loadingPositions.remove(positionId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        putRetryCount(positionId, retryCount);
        loadingPositions.remove(positionId);
        loadAdForPosition(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each listener gets its own AdInfo3 of kind KIND_SECOND. A listener must not add or remove
     * listeners from inside onEvent, because the ArrayList is being iterated and would throw
     * ConcurrentModificationException.
     */
    private void notifyListeners(AdRequestParams2 loaderInfo, int positionType) {
        long startTime = System.currentTimeMillis();

        for (AdEventListener<AdInfo3> listener : listeners) {
            listener.onEvent(new AdInfo3(loaderInfo, AdInfo3.KIND_SECOND, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides from the daily source show stat config whether an ad may show. If the position
     * config, the stat config or its highPoolConfigList is missing or empty, the answer is true.
     * Otherwise the first pool whose adType equals the position type decides: with no positionId
     * list, show; with a list, show only if adId is absent. Example: a pool with adType 3 and
     * positionId [a, b] gives false for adId a and true for adId c. A type with no pool gives
     * true.
     */
    public boolean shouldShowAd(String adId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        AdConfig2 adConfig = AdCacheStore.getDailySourceShowStat();
        if (config == null || adConfig == null || adConfig.highPoolConfigList == null || adConfig.highPoolConfigList.size() == 0) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // The dump of every pool's type and position ids is built only when AppBootstrap.isAgreed
        // returns true. It affects logging only and has no effect on the result.
        if (AppBootstrap.isAgreed()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig2.PoolConfig pool : adConfig.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(pool.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pool.positionId != null) {
                    for (String posId : pool.positionId) {
                        sb.append(posId);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.logDebugChunked(logTag, sb.toString());
        }
        int positionType = config.getAdPositionType();
        for (AdConfig2.PoolConfig pool : adConfig.highPoolConfigList) {
            if (positionType == pool.adType) {
                if (pool.positionId == null || pool.positionId.isEmpty()) {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                boolean show = !pool.positionId.contains(adId);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + show);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return show;
            }
        }
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * The threshold is 43200000 ms, which is twelve hours. A config counts as expired when it is
     * null or when more than twelve hours have passed since the last successful fetch in this
     * process. For example, after a fetch at time T, a check at T + 11 h is fresh and one at T +
     * 12 h + 1 ms is expired. Because lastSuccessTime starts at 0, a persisted cache still counts
     * as expired until the first successful fetch.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        long expireTime = 43200000L;
        long now = System.currentTimeMillis();
        boolean result = (now - lastSuccessTime) > expireTime || config == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static forwarder used by the startBatchLoad callback to begin a batch round.
     */
    public static void dispatchLoadBatch(final HighEcpmPreloader preloader, final int maxConcurrency) {
        long startTime = System.currentTimeMillis();

        preloader.loadBatch(maxConcurrency);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Frees a position in the active set. Loader callbacks call it before chaining, so the
     * position can be loaded again.
     */
    public static void releasePosition(HighEcpmPreloader preloader, String positionId) {
        long startTime = System.currentTimeMillis();

        preloader.removeActivePosition(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static forwarder that loader callbacks use to chain the next batch item.
     */
    public static void dispatchLoadNext(final HighEcpmPreloader preloader) {
        long startTime = System.currentTimeMillis();

        preloader.loadNextItem();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the caller's list itself, unchecked through the raw type. The batch code then removes
     * from that list, so it must be mutable. A null list is accepted, and loadBatch treats it as
     * empty.
     */
    public static List setPendingItems(HighEcpmPreloader preloader, List items) {
        long startTime = System.currentTimeMillis();

        preloader.pendingItems = items;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    /**
     * Static forwarder that passes a finished loader's info and position type to every listener.
     */
    public static void broadcastEvent(final HighEcpmPreloader preloader, final AdRequestParams2 loaderInfo, final int positionType) {
        long startTime = System.currentTimeMillis();

        preloader.notifyListeners(loaderInfo, positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static forwarder from loader callbacks to the retry decision in handleLoadOutcome.
     */
    public static void dispatchLoadOutcome(final HighEcpmPreloader preloader, final boolean success, final String positionId, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        preloader.handleLoadOutcome(success, positionId, item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static forwarder to hasEnoughCached for the config callbacks.
     */
    public static boolean checkCacheSufficient(HighEcpmPreloader preloader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        boolean result = preloader.hasEnoughCached(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static forwarder to collectConfigItems; each call returns a new list.
     */
    public static List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> extractConfigItems(HighEcpmPreloader preloader, HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = preloader.collectConfigItems(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the shared flag itself rather than its value, so the caller's compareAndSet changes
     * this instance's state.
     */
    public static AtomicBoolean getRunning(HighEcpmPreloader preloader) {
        long startTime = System.currentTimeMillis();

        AtomicBoolean result = preloader.running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long setLoadEndTime(HighEcpmPreloader preloader, long time) {
        long startTime = System.currentTimeMillis();

        preloader.loadEndTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799507L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    /**
     * Static accessor that delegates to the holder class.
     */
    public static HighEcpmPreloader getInstance() {
        long startTime = System.currentTimeMillis();

        HighEcpmPreloader result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799506L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
