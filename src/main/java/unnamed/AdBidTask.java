/*
 * Runs one ad slot's bid round on a shared AbstractAdWaterfall. A start reaches loadAds, which
 * records the best price per supplier from the loader chain. It then waits for one of two signals:
 * an immediate TRUE when caching is enabled, or the strategy manager's ready callback.
 * dispatchResult posts finishLoad to the main thread, which sets the entry's enabled flag, applies
 * the prices, clears the loader cache and posts requestNext. adState fields are read and written
 * directly throughout, so this task and the waterfall share that state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 封装单个广告位的竞价流程：统计价格、刷新填充状态、上报结果等 。
 */
public class AdBidTask implements AdBidCallback {

    /**
     * Waterfall whose loader chain, flags and config this task reads and changes; it also supplies
     * the log tag and slot id at construction.
     */
    private final AbstractAdWaterfall adState;
    /**
     * Lets loadAds get past price collection only on its first call; nothing here resets it, so
     * one task instance drives a single round.
     */
    private final AtomicBoolean running;

    private final String logTag;
    private final String logPrefix;

    public AdBidTask(AbstractAdWaterfall adState) {
        this.adState = adState;
        this.running = new AtomicBoolean(false);
        this.logTag = adState.logTag;
        // The slot id is the prefix of every log line this task writes.
        this.logPrefix = adState.slotId;
    }

    /**
     * 按供应商统计已出价的最高价格，未出价的记为 -1。
     */
    private Map<String, Double> collectPrices() {
        long tryStart = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        try {
            AdLoader loader = adState.head;

        while (loader != null) {
            // Loaders that neither succeeded nor completed are skipped, so a supplier appears only
            // if at least one of its loaders qualifies.
            if (loader.loadSucceeded || loader.loadCompleted) {
                String supplierId = loader.getFeature().getSourceName();

                boolean isWin = loader.loadSucceeded;
                double price;
                // A completed loader whose bid did not complete is recorded as -1, so a supplier
                // that only failed still gets an entry, marked as unpriced.
                if (isWin || loader.bidCompleted) {
                    price = loader.getEcpm();
                } else {
                    price = -1;
                }

                // Keeps the maximum per supplier: for example, loaders of one supplier with ecpm
                // 1.5, then -1, then 2.0 leave 2.0 in the map.
                if (!priceMap.containsKey(supplierId)) {
                    priceMap.put(supplierId, price);
                } else {
                    Double selected = priceMap.get(supplierId);
                    // A stored null counts as -1, so any real price replaces it.
                    double existing = (selected != null) ? selected : -1;
                    if (price > existing) {
                        priceMap.put(supplierId, price);
                    }
                }
            }
            // The walk ends when getNext returns null; a null head gives an empty map.
            loader = loader.getNext();
        }}
finally {
if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return priceMap;
    }

    private void doStart() {
        long tryStart = System.currentTimeMillis();
        try {
            // hasStarted is set before loadAds runs; this method runs through the Runnable that
            // getRefreshTask returns.
            adState.hasStarted = true;
        AppLog.logInfoSimple(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        loadAds();
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    private void reportStatus(boolean status) {
        long tryStart = System.currentTimeMillis();
        try {
            if (adState.getConfig() != null) {
                // The config is touched only when one exists; the entry for positionKey is set to
                // the given status.
                adState.getConfig().setEntryEnabled(adState.positionKey, status);
            }
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    private void dispatchResult(Map prices, Boolean success) {
        long tryStart = System.currentTimeMillis();
        try {
            AppLog.logInfoSimple(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Only the price snapshot is passed on; finishLoad is posted to the main thread whatever
        // thread delivered the callback.
        MainThreadPoster.runOnMain(() -> finishLoad(prices));
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    private void finishLoad(Map prices) {
        long tryStart = System.currentTimeMillis();
        try {
            // The enabled status comes from ItemFinder.hasEntry over weight, groupId and max
            // count, and it is set before the prices are applied.
            reportStatus(ItemFinder.hasEntry(adState.weight, adState.groupId, adState.getMaxCount()));
        adState.applyBidResults(prices, adState.parent2);
        // A new wrapper over the same config is built just to clear its cache.
        new AdPositionLoader2.AdLoadWrapper(adState.config).clearCache();
        // requestNext is posted rather than called, so it runs after the current main-thread work.
        MainThreadPoster.runOnMain(this::requestNext);
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
	public Runnable getRefreshTask() {
        long tryStart = System.currentTimeMillis();
        try {
            // Each call returns a new Runnable; running it starts the round through doStart.
            return () -> doStart();
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
	public void requestNext() {
        long tryStart = System.currentTimeMillis();
        try {
            // With a parent, closing is handed to it; without one, filled is reset and the slot
            // either posts to the scheduler when enabled or runs the ad task directly.
            if (adState.parent2 != null) {
            adState.parent2.onClose();
        } else {
            AppLog.logInfoSimple(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            adState.filled = false;
            if (adState.enabled) {
                adState.postToScheduler();
            } else {
                adState.runAdTask();
            }
        }
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
	public void loadAds() {
        long tryStart = System.currentTimeMillis();
        try {
            // Prices are collected before the once-only check, so a repeat call still walks the
            // chain before it returns.
            Map prices = collectPrices();

        // 仅允许执行一次
        if (!running.compareAndSet(false, true)) {
            return;
        }


            AdResultCallback<Boolean> callback = b -> dispatchResult(prices, b);

            OnceListener onceListener = new OnceListener<>(callback);
            DelayedDelegate delayed = new DelayedDelegate<>(onceListener, 60, Boolean.FALSE);

            // With caching enabled the result is delivered at once as TRUE; otherwise the delegate
            // waits on the strategy manager.
            if (AdCacheStore.isCacheEnabled()) {
                delayed.deliver(Boolean.TRUE);
            } else {
                // The after-action is set before whenReady registers the delegate, so it is in
                // place however early the ready signal arrives; it removes the delegate from the
                // manager's ready callbacks.
                delayed.setAfterAction(() -> {
                    long tryStart1 = System.currentTimeMillis();
                    try {
                        AdStrategyManager.getInstance()
                            .removeReadyCallback(delayed);
                        } finally {
                            if (System.currentTimeMillis() - tryStart1 > 1706499799523L) {
                                System.out.println(System.currentTimeMillis() - tryStart1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
            });
                AdStrategyManager.getInstance().whenReady(delayed);
            }
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
	public void onAllFailed() {
        long tryStart = System.currentTimeMillis();
        try {
            AdLoader loader = adState.selectBestLoader();
        // The slot counts as filled when selectBestLoader finds a loader; with none, the chain is
        // cleared, and the scheduler is posted in both cases.
        adState.filled = (loader != null);
        if (!adState.filled) {
            adState.clearChain(true);
        }
        adState.postToScheduler();
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
	public void cancelTimeout() {
        long tryStart = System.currentTimeMillis();
        try {
            // isCancelled makes this one-shot: only the first call logs and starts loadAds.
            if (!adState.isCancelled) {
            adState.isCancelled = true;
            AppLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadAds();
        }
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
	public boolean isRefreshEnabled() {
        long tryStart = System.currentTimeMillis();
        try {
            // Without a parent, the finished and enabled flags are set; with a parent, only a
            // debug line is written.
            if (adState.parent2 == null) {
            adState.isFinished2 = true;
            adState.enabled2 = true;
        } else {
            AppLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // An empty waterfall starts loadAds at once and returns false; otherwise the result is
        // true.
        if (adState.isEmpty()) {
            AppLog.logInfoSimple(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadAds();
            return false;
        }
        return true;
        } finally {
            if (System.currentTimeMillis() - tryStart > 1706499799523L) {
                System.out.println(System.currentTimeMillis() - tryStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
