/*
 * Preloads ads through one shared instance. requestAds fetches a preload configuration, allowing
 * one fetch at a time, and doPreload starts loads for up to maxQueueSize entries of its position
 * list. Each load's success or failure callback starts the next entry, so the number of queued
 * loads in flight stays at or below that count until the list runs out. Ids being loaded are kept
 * in loadingIds under a read-write lock, and an entry whose id is already there is skipped. When
 * auto-preload is on and cacheList (the queued entries still in flight) becomes empty, a one-time
 * batch load is handed to HighEcpmPreloader; preloadRequest and loadFromTask handle single
 * positions outside that queue. Each method times its own body and prints the elapsed milliseconds
 * only when they pass a fixed threshold constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载
 * 各方法均带耗时检测，耗时超过阈值时打印耗时
 */
public class AdPreloader2 {
    /**
     * Log tag passed to the AppLog calls in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ids with a load in flight: vAdPosId or adPosId from loadPosition, and requestId from
     * preloadRequest, all in one set. A plain HashSet, so every access goes through cacheLock. Ids
     * are added before a load starts and removed by that load's success or failure callback.
     */
    private final Set<String> loadingIds = new HashSet<>();
    /**
     * Queue entries whose loads have started but not yet reported back. Callbacks remove entries
     * and log its contents while loadPosition may add on another thread; CopyOnWriteArrayList
     * allows that without extra locking. checkAndPreload treats an empty list as the end of the
     * current wave.
     */
    private final List<PreLoadBean.AdConfigBean> cacheList = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingIds only: isLoading takes the read lock, and addLoadingId and removeLoadingId
     * take the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Set by startPreloadOnce. No method in this class sets it back to false, so the batch load is
     * handed off at most once per instance.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Set when a config fetch starts and cleared in that fetch's onError, which lets a later
     * requestAds fetch again.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Set by startPrefetch. No method in this class clears it, so loadPoolItems runs at most once
     * per instance.
     */
    private final AtomicBoolean prefetching = new AtomicBoolean(false);
    /**
     * Starts at 3 and is replaced by adLoadQueueSize from each config that doPreload handles. It
     * caps how many queued loads doPreload starts, and it is the count passed to startBatchLoad.
     */
    private int maxQueueSize = 3;

    /**
     * Holder idiom: the JVM initializes this nested class on first use, so INSTANCE is built once
     * and thread-safely, without explicit locking.
     */
    public static class InstanceHolder {
        private static final AdPreloader2 INSTANCE = new AdPreloader2();

        private InstanceHolder() {
        }

        public static AdPreloader2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloader2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            // Timing guard repeated throughout the class: elapsed milliseconds are printed only
            // when they exceed this fixed constant. It never changes the method's result or flow.
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder, so every caller gets the same AdPreloader2.
     */
    public static AdPreloader2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloader2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 请求广告配置
     *
     */
    public void requestAds() {
        long startTime = System.currentTimeMillis();
        // Always passes true, so a fetch started here can end in the one-time HighEcpmPreloader
        // batch load once the queue drains.
        requestAdsInternal(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载
     *
     * @param autoPreLoad 是否自动预加载
     */
    public void requestAdsInternal(boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips requesting from false to true starts a fetch. A call made
        // while it is still true only logs a warning.
        if (requesting.compareAndSet(false, true)) {
            AdTrackReporter.logSimpleEvent();
            // The config arrives asynchronously. onSuccess casts its payload to PreLoadBean, so
            // any other payload type would throw ClassCastException there.
            AdPositionConfigLoader.getInstance(AppBootstrap.getAppContext()).fetchPreLoadConfig(new ResultCallback4() {
                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    handleResult((PreLoadBean) data);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799517L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long startTime = System.currentTimeMillis();
                    // Resets the flag so the next requestAds or requestAdsInternal can fetch
                    // again.
                    getRequesting(AdPreloader2.this).set(false);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799517L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Passes the config to doPreload through the static timedPreload bridge, carrying
                // the autoPreLoad value captured from the enclosing call.
                public void handleResult(PreLoadBean adConfigResponseEntity) {
                    long startTime = System.currentTimeMillis();
                    timedPreload(AdPreloader2.this, adConfigResponseEntity, autoPreLoad);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799517L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            AppLog.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries only the head entry, and does nothing when the list is empty. loadPosition removes
     * that head in every branch, and when it skips an entry it calls back here. Consecutive
     * skipped entries therefore recurse until one load starts or the list runs out. Each completed
     * load calls this once, so it is replaced by at most one new load.
     */
    private void preloadList(List<PreLoadBean.AdConfigBean> adConfigList, boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        if (!adConfigList.isEmpty()) {
            PreLoadBean.AdConfigBean adConfigBean = adConfigList.get(0);
            loadPosition(adConfigList, adConfigBean, autoPreLoad);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases. With autoPreLoad on and no queued load in flight, the one-time batch load
     * starts. With autoPreLoad off, it only logs. With autoPreLoad on but loads still pending, it
     * also only logs. Example: with two loads in flight, the first completion leaves one entry in
     * cacheList and only logs; the second leaves it empty and starts the batch load.
     */
    private void checkAndPreload(boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        if (autoPreLoad && cacheList.isEmpty()) {
            this.startPreloadOnce();
        } else if (!autoPreLoad) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void doPreload(PreLoadBean preLoadBean, boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        //初始化sdk未初始化成功，默认无广告
        if (!AppBootstrap.isInitialized()) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<PreLoadBean.AdConfigBean> adConfigList;
        int queueSize;
        // Each new config overrides the queue cap, and that value is also the one startBatchLoad
        // will receive later.
        maxQueueSize = preLoadBean.adLoadQueueSize;
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);
        adConfigList = preLoadBean.positionList;
        // positionList is dereferenced here without a null check, so the config must carry a
        // non-null list.
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.toString());
        // No positions to load. When autoPreLoad is on and cacheList is also empty, this goes
        // straight to the batch load.
        if (adConfigList.isEmpty()) {
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 检查并预加载
            checkAndPreload(autoPreLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // queueSize = min(list size, maxQueueSize). For example, 5 entries with a cap of 3 start 3
        // loads, and 2 entries start 2. A cap of 0 or less starts none.
        queueSize = adConfigList.size() < maxQueueSize ? adConfigList.size() : maxQueueSize;
        // Each pass takes the current head, which loadPosition always removes. A blocked or
        // already-loading head is dropped, and the following entry is tried inside the same pass,
        // so one pass can use several entries. Example: [A blocked, B, C, D] with a cap of 3
        // starts B, then C, then D. The isEmpty check ends the loop early when skips have used up
        // the list.
        for (int i = 0; i < queueSize; i++) {
            if (adConfigList.isEmpty()) {
                // 预加载完成
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799518L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            PreLoadBean.AdConfigBean adConfigBean = adConfigList.get(0);
            loadPosition(adConfigList, adConfigBean, autoPreLoad);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet makes only the first caller hand off the batch load, whether that comes from
     * checkAndPreload or from startPreload. It uses the maxQueueSize current at that moment.
     */
    private void startPreloadOnce() {
        long startTime = System.currentTimeMillis();
        if (preloading.compareAndSet(false, true)) {
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPreloader.getInstance().startBatchLoad(maxQueueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The read lock lets several threads check at once. It covers only the contains call, and
     * callers add the id afterwards under the write lock.
     */
    private boolean isLoading(final String builderId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            return loadingIds.contains(builderId);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts one queued entry or skips it, and removes it from adConfigList in every branch. A
     * started entry moves into cacheList. Its callback later clears the loading id and the
     * cacheList entry, then pulls the next entry from the same list object.
     */
    private void loadPosition(final List<PreLoadBean.AdConfigBean> adConfigList, final PreLoadBean.AdConfigBean adConfigBean, final boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        final String adPosId = adConfigBean.adPosId;
        final String vAdPosId = adConfigBean.vAdPosId;

        String id;
        // The dedupe and block key is vAdPosId when it is non-empty, otherwise adPosId. For
        // example, adPosId "a" with an empty vAdPosId gives "a", and with vAdPosId "v" gives "v".
        if (TextUtils.isEmpty(vAdPosId)) {
            id = adPosId;
        } else {
            id = vAdPosId;
        }

        // An id blocked by the default AdLoaderPool spec is dropped, and the next entry is tried
        // in its place.
        if (AdLoaderPool.getDefaultSpec().isBlocked(id)) {
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            adConfigList.remove(adConfigBean);
            preloadList(adConfigList, autoPreLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 正在加载中
        if (isLoading(id)) {
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            adConfigList.remove(adConfigBean);
            preloadList(adConfigList, autoPreLoad);
        } else {
            // Marks the id before the loader is built and started, so a later isLoading check for
            // it returns true while this load is pending.
            addLoadingId(id);
            final String loadingId = id;
            // The loader is built with adPosId even when the dedupe key is vAdPosId. The same
            // listener body runs on success and on failure, so the queue moves forward in both
            // cases.
            AdPositionLoader2 adPositionLoader = new AdPositionLoader2(AppBootstrap.getAppContext(), new NamedValue(adPosId), new ViewStateHolder(), new TimedAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Clears the loading id first, so the same position can be queued again later.
                    timedRemoveLoadingId(AdPreloader2.this, loadingId);
                    getCacheList(AdPreloader2.this).remove(adConfigBean);
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheList(AdPreloader2.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheList(AdPreloader2.this).toString());
                    // Order matters here. preloadList may start a replacement, and loadPosition
                    // adds it to cacheList immediately. checkAndPreload runs afterwards, so it
                    // sees cacheList empty only when no replacement started and no other load is
                    // pending.
                    timedPreloadList(AdPreloader2.this, adConfigList, autoPreLoad);
                    timedCheckAndPreload(AdPreloader2.this, autoPreLoad);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799518L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    // A failed load follows exactly the same cleanup and advance path, so one
                    // failure does not stall the queue.
                    super.onAdFailed(errorMessage);
                    timedRemoveLoadingId(AdPreloader2.this, loadingId);
                    getCacheList(AdPreloader2.this).remove(adConfigBean);
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheList(AdPreloader2.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheList(AdPreloader2.this).toString());
                    timedPreloadList(AdPreloader2.this, adConfigList, autoPreLoad);
                    timedCheckAndPreload(AdPreloader2.this, autoPreLoad);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799518L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The entry moves from pending to in-flight before the loader is started. That way any
            // callback, even one delivered during the start call, finds it in cacheList to remove.
            adConfigList.remove(adConfigBean);
            cacheList.add(adConfigBean);
            // Which start method is used depends only on whether the entry has a vAdPosId.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adPositionLoader.prepareSmallBuffers();
            } else {
                adPositionLoader.resetState();
            }
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheList.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新预加载
     */
    public static void timedCheckAndPreload(AdPreloader2 adPreloader2, boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        adPreloader2.checkAndPreload(autoPreLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to the private removeLoadingId, used by every load callback in this class.
     */
    public static void timedRemoveLoadingId(AdPreloader2 adPreloader2, String loadingId) {
        long startTime = System.currentTimeMillis();
        adPreloader2.removeLoadingId(loadingId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载
     *
     * @param adConfig 配置
     */
    public void preload(AdLoaderChain adConfig) {
        // Always takes the preloadNextArchive path, including the position-config checks.
        long startTime = System.currentTimeMillis();
        preloadRequest(adConfig, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载请求
     *
     * @param currConfigLoader   当前加载广告配置
     * @param preloadNextArchive 自动预加载
     */
    public void preloadRequest(AdLoaderChain currConfigLoader, boolean preloadNextArchive) {
        // A null loader only logs. When preloadNextArchive is true, the position config found
        // under the unit id can stop the request: it stops if isCacheEmptyAutoPush is false, or if
        // it is true but isChainValid fails. With no config found, or with the flag false, the
        // request goes on. Deduplication then keys on requestId rather than the unit id.
        long startTime = System.currentTimeMillis();
        if (currConfigLoader == null) {
            AppLog.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionLoader2 adPositionLoader;
        final String builderId = currConfigLoader.getUnitId();

        // requestId is the key in loadingIds for this path, sharing the set with the position ids
        // added by loadPosition.
        final String requestId = currConfigLoader.requestId;

        if (preloadNextArchive) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(builderId);
            if (positionConfigBean != null) {
                if (!positionConfigBean.isCacheEmptyAutoPush()) {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799518L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!currConfigLoader.isChainValid()) {
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799518L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            } else {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A request whose id is still loading is dropped, not queued.
        if (isLoading(requestId)) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marked before the load starts. Both callbacks below remove it, so the id is free again
        // after success or failure.
        addLoadingId(requestId);
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + currConfigLoader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 配置
        adPositionLoader = currConfigLoader.getConfig();
        // The callback is set on the object returned by cloneWithConfig, and that object is the
        // one started below. isCacheLoaded is still read from the chain's own loader.
        AdPositionLoader2 adPositionLoader2 = AdPositionLoader2.cloneWithConfig(adPositionLoader);
        // 添加回调
        adPositionLoader2.setAdCallback(new TimedAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                super.onAdLoaded();
                timedRemoveLoadingId(AdPreloader2.this, requestId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799518L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long startTime = System.currentTimeMillis();
                super.onAdFailed(errorMessage);
                timedRemoveLoadingId(AdPreloader2.this, requestId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799518L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        //是否加载过
        if (adPositionLoader.isCacheLoaded()) {
            if (preloadNextArchive) {
                adPositionLoader2.prepareLargeBuffers();
            } else {
                adPositionLoader2.warmUpSecondary();
            }
        } else {
            if (preloadNextArchive) {
                adPositionLoader2.warmUp();
            } else {
                adPositionLoader2.preload();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The write lock excludes readers in isLoading while the set changes. Adding an id already
     * present leaves the set as it was.
     */
    private void addLoadingId(String builderId) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            loadingIds.add(builderId);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removing an id that is absent is a no-op, so duplicate callback cleanup does no harm.
     */
    private void removeLoadingId(String builderId) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            loadingIds.remove(builderId);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否在请求中
     *
     *
     */
    public boolean isRequesting() {
        // True from the start of a config fetch until that fetch's onError resets it.
        long startTime = System.currentTimeMillis();
        boolean result = requesting.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否在预加载中
     *
     *
     */
    public boolean isPreloading() {
        // True once the batch load has been handed off.
        long startTime = System.currentTimeMillis();
        boolean result = preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 开始预加载
     */
    public void startPreload() {
        long startTime = System.currentTimeMillis();
        // Shares the one-time gate with checkAndPreload, so after the queue has triggered the
        // batch load this call does nothing, and the reverse also holds.
        startPreloadOnce();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启预取加载
     */
    public void startPrefetch() {
        long startTime = System.currentTimeMillis();
        // Only the first call hands off to BottomAdPoolManager.loadPoolItems. Later calls do
        // nothing.
        if (prefetching.compareAndSet(false, true)) {
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().loadPoolItems();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从任务加载
     */
    public void loadFromTask(AdPositionLoader2 task) {
        // A null task is ignored.
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799518L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionName = task.getPositionKey();
        // Nothing is done when the position has no config. When the config exists but
        // isCacheNotEmptyAutoBidding is false, it only logs.
        PositionConfigBean configBean = AdCacheStore.getPositionConfig(positionName);
        if (configBean != null) {
            if (configBean.isCacheNotEmptyAutoBidding()) {

                AdLoader reservoir = null;
                // First looks for a pooled loader through the default strategy, by level, position
                // key and vAdPosId. If none is found, it falls back to the default spec's loader
                // for the task's ad unit id.
                AdLoader adReservoir = AdLoaderPool.getDefaultStrategy().obtainLoader(task.getPositionLevel(), task.getPositionKey(), task.getVAdPosId(), false);
                if (adReservoir != null) {
                    reservoir = adReservoir;
                    AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //第二种缓存池加载器(看有没有广告单元id的加载器)
                    AdLoader idReservoir = AdLoaderPool.getDefaultSpec().findLoader(task.getAdUnitId());
                    if (idReservoir != null) {
                        reservoir = idReservoir;
                        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // With no pooled loader from either source, there is nothing to price, so it
                // returns.
                if (reservoir == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799518L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName, StringDecoder.decode(new byte[]{}, new byte[]{}) + reservoir.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reservoir.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reservoir.getEcpm());
                AdPositionLoader2 chainPositionLoader = AdPositionLoader2.cloneWithConfig(task);
                // Copies the pooled loader's details into a PriceRecord by position: title gets
                // its position id, description the source name, price the ecpm, imageUrl the
                // detail image, and timestamp the load time.
                PriceRecord priceRecord = new PriceRecord();
                priceRecord.setTitle(reservoir.getPositionId());
                priceRecord.setDescription(reservoir.getFeature().getSourceName());
                priceRecord.setPrice(reservoir.getEcpm());
                priceRecord.setImageUrl(reservoir.getDetail().getImageUrl());
                priceRecord.setTimestamp(reservoir.getLoadTime());
                AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reservoir.getEcpm());
                // The record becomes the ad state of a clone of the task, built from the task by
                // cloneWithConfig.
                chainPositionLoader.setAdState(priceRecord);
            } else {
                AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799518L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cacheList field itself, not a new list. The callbacks' removals through it
     * change the live queue state. The raw List type leaves element typing to the caller.
     */
    public static List getCacheList(AdPreloader2 data) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = data.cacheList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Static bridge to the private preloadList. The raw List is passed through unchecked, so it
     * must hold AdConfigBean entries.
     */
    public static void timedPreloadList(AdPreloader2 preloader2, List data, boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        preloader2.preloadList(data, autoPreLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that the config-fetch callback uses to reach the private doPreload.
     */
    public static void timedPreload(AdPreloader2 preloader2, PreLoadBean data, boolean autoPreLoad) {
        long startTime = System.currentTimeMillis();
        preloader2.doPreload(data, autoPreLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the field itself, so the fetch callback's set(false) changes the instance's real
     * requesting state.
     */
    public static AtomicBoolean getRequesting(AdPreloader2 preloader2) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = preloader2.requesting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799519L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
