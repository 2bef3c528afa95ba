/*
 * Keeps the ad configuration that other code asks for, and maps product IDs to ad position IDs.
 * Product-to-position entries come from two places. The remote list fills productPositionMap, and
 * a local cache or bundled asset file fills assetPositionMap; lookups prefer the remote map once
 * it holds anything. A second remote fetch returns an AdConfig2, which applyConfig spreads into
 * whitelists, the sampling threshold, price factors, per-type bid items and the retry limit. The
 * flags loading, lastFetchTime and lastLoadTime stop concurrent fetches and time the twelve-hour
 * refreshes that shouldSample starts. init must run first; when it defers the position fetch, a
 * later initIfPending call runs it.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告配置与位置缓存管理器，封装远端配置拉取、应用与抽样决策。
 */
public class AdConfigManager {

    /**
     * Guards the two position maps: readers take the read lock, and the remote-list and asset
     * loaders take the write lock while filling them.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product ID to position ID pairs from the remote list; when non-empty, this map answers
     * lookups instead of assetPositionMap.
     */
    private final Map<String, String> productPositionMap = new HashMap<>();
    /**
     * Fallback product-to-position pairs from AdCacheStore or the bundled asset file; cleared once
     * the remote list fills productPositionMap.
     */
    private final Map<String, String> assetPositionMap = new HashMap<>();
    /**
     * Per-ad-type settings keyed by PositionAdTypeConfig.adType. A later config with the same
     * adType replaces the entry, but types missing from it are kept.
     */
    private final Map<Integer, AdConfig2.PositionAdTypeConfig> bidItemsById = new HashMap<>();
    /**
     * Ad source IDs that shouldSample accepts without a random draw; comes from
     * uploadMissPosition, or becomes an empty list when the applied config is null.
     */
    public List<String> publicWhiteList;
    /**
     * Compared with a random value from 0 to 98 in shouldSample. At the default of 100 every draw
     * passes; at 30, draws 0 to 29 pass.
     */
    public int sampleThreshold = 100;
    /**
     * Set from bidCacheLimit; getMaxRetries replaces any value below 1 with 3.
     */
    public int maxRetries = 3;
    /**
     * Position list read by isInWhiteList, taken from unusedSharePoolPositionList in the frequency
     * config.
     */
    private List<String> whiteList;
    private boolean bannerEnabled;
    /**
     * Both factors are parsed into BigDecimal by applyConfig and default lazily to 1 in their
     * getters.
     */
    private BigDecimal priceFactor;
    private BigDecimal bidFactor;
    private String appKey;
    /**
     * Cached from one ad source's config by loadBidType; null until a lookup succeeds, and
     * getBidType reports 1 while it stays null.
     */
    private Integer bidType;
    // 远端配置两次加载间隔（毫秒）
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000L;
    /**
     * Five minutes in milliseconds (300,000).
     */
    private static final long retryIntervalMs = 5 * 60 * 1000L;
    /**
     * Boot-relative time of the last config apply. It is -1 until the first load, which blocks the
     * age check in shouldSample. It is set to 0 after fetchAndApply fails.
     */
    private long lastLoadTime = -1;
    /**
     * -1 means no strategy fetch has been timed yet, so refreshIfExpired does nothing. 0 means the
     * last fetch failed, so the next refreshIfExpired call retries. A positive value is the
     * boot-relative time of the last success or skip.
     */
    private long lastFetchTime = -1;
    /**
     * Once set by enableForce, isLoadEnabled returns true without looking at the cached config.
     */
    private boolean forceEnabled;
    /**
     * Static, so it is shared by every instance. Position IDs are added here by requestPosition,
     * and nothing shown removes them, so each ID starts at most one fetch.
     */
    private static final Set<String> pendingRequests = new HashSet<>();
    /**
     * Set by init when the position-list fetch cannot start yet; initIfPending consumes it.
     */
    private boolean pendingInit = false;
    /**
     * True while a strategy-file request is in flight; requestFetch sets it with compareAndSet,
     * and both result callbacks clear it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Raised and lowered inside reloadConfig around its cache check.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE the first time this nested class is
     * used, once, without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            long begin = System.currentTimeMillis();
            AdConfigManager adConfigManager = INSTANCE;
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfigManager;
        }
    }

    private AdConfigManager() {
    }

    /**
     * Returns the single instance created by SingletonHolder, so every caller shares the same maps
     * and flags.
     */
    public static AdConfigManager getInstance() {
        long begin = System.currentTimeMillis();
        AdConfigManager adConfigManager = SingletonHolder.getInstance();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigManager;
    }

    public void initIfPending() {
        long begin = System.currentTimeMillis();
        // The flag is cleared before the task is posted, so a second call made before the posted
        // task runs does not post it again.
        if (pendingInit) {
            pendingInit = false;
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long begins = System.currentTimeMillis();
                    AdConfigManager.runLoadTask(AdConfigManager.this);
                    long release = System.currentTimeMillis();
                    if (release - begins > 1706499799544L) {
                        System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static bridges let the anonymous callbacks below reach private instance members of the outer
     * object.
     */
    private static void runLoadTask(AdConfigManager adConfigManager) {
        long begin = System.currentTimeMillis();
        adConfigManager.fetchRemoteConfig();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void applyConfigFor(AdConfigManager adConfigManager, AdConfig2 cfg) {
        long begin = System.currentTimeMillis();
        adConfigManager.applyConfig(cfg);
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so a caller can chain on it.
     */
    private static long setLastLoadTime(AdConfigManager adConfigManager, long lastLoadTime) {
        long begin = System.currentTimeMillis();
        adConfigManager.lastLoadTime = lastLoadTime;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastLoadTime;
    }

    private void fetchRemoteConfig() {
        long begin = System.currentTimeMillis();
        // The event records the start and end times of the position-list request and its result
        // (offset -1 on error, 0 on success) for EventReporter4.
        MediaItem2 event = new MediaItem2();
        event.setStartTime(SystemClock.uptimeMillis());
        AdPositionConfigLoader
                .getInstance(AppBootstrap.getAppContext())
                .fetchProdIdToPosAdIdList(new ResultCallback4() {
                    @Override
                    public void onError(String error) {
                        long begins = System.currentTimeMillis();
                        event.setOffset(-1);
                        event.setEndTime(SystemClock.uptimeMillis());
                        EventReporter4.logElapsed(event);
                        long release = System.currentTimeMillis();
                        if (release - begins > 1706499799545L) {
                            System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // An empty list returns without reporting the event or touching the maps, so
                    // existing mappings stay in place.
                    public void handleList(List<AdProdID2PosAdIDBean> data) {
                        long begins = System.currentTimeMillis();
                        if (data.isEmpty()) {
                            long release = System.currentTimeMillis();
                            if (release - begins > 1706499799545L) {
                                System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        event.setEndTime(SystemClock.uptimeMillis());
                        event.setOffset(0);
                        EventReporter4.logElapsed(event);
                        try {
                            cacheLock.writeLock().lock();
                            // Entries are merged into the existing map rather than replacing it. A
                            // repeated productID keeps the last positionId seen, and IDs missing
                            // from this list keep older values.
                            for (int i = 0; i < data.size(); i++) {
                                AdProdID2PosAdIDBean bean = data.get(i);
                                productPositionMap.put(bean.productID, bean.positionId);
                            }
                            // Once remote data is present, the fallback map is cleared and the
                            // remote map is persisted, so loadPositionMap reads it back on the
                            // next start.
                            if (!productPositionMap.isEmpty()) {
                                assetPositionMap.clear();
                                AdCacheStore.saveStringCache(productPositionMap);
                            }
                        } finally {
                            cacheLock.writeLock().unlock();
                            long release = System.currentTimeMillis();
                            if (release - begins > 1706499799545L) {
                                System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long begins = System.currentTimeMillis();
                        // The result is assumed to be a list of AdProdID2PosAdIDBean; an object of
                        // any other type fails the cast here.
                        handleList((List) o);
                        long release = System.currentTimeMillis();
                        if (release - begins > 1706499799545L) {
                            System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fills the fallback map from a JSON array in the app's assets. A missing file or JSON that
     * fails to parse leaves the map unchanged; the parse exception is only printed.
     */
    private void loadAssetPositions() {
        long begin = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json == null) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<AdProdID2PosAdIDBean> arr = null;
        try {
            arr = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (arr == null) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            cacheLock.writeLock().lock();
            for (int i = 0; i < arr.size(); i++) {
                AdProdID2PosAdIDBean bean = arr.get(i);
                assetPositionMap.put(bean.productID, bean.positionId);
            }
        } finally {
            cacheLock.writeLock().unlock();
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void loadPositionMap() {
        long begin = System.currentTimeMillis();
        // A non-empty cached map, written by an earlier remote fetch, goes into the fallback map
        // at once, and the asset file is not read.
        Map<String, String> cacheMap = AdCacheStore.getStringCache();
        if (cacheMap != null && !cacheMap.isEmpty()) {
            assetPositionMap.putAll(cacheMap);
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no cache, the asset JSON is read and parsed on a background executor, so this
        // method returns before the map is filled.
        BackgroundExecutor2.post(() -> {
            AdConfigManager.this.loadAssetPositions();
        });
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized so the pending-set check and add below happen as one step for concurrent
     * callers.
     */
    public synchronized void requestPosition(String positionId) {
        long begin = System.currentTimeMillis();
        // One fixed position ID is rejected before any other check.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Set<String> arr = pendingRequests;
        if (arr.contains(positionId)) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A position that arrives while a fetch is in flight is dropped, not queued, and is not
        // added to the pending set, so a later call can still start a fetch for it.
        if (loading.get()) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AppBootstrap.getAppContext())) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ID is recorded before the fetch starts. requestFetch carries no position, so this
        // only controls whether the ID can start another fetch.
        pendingRequests.add(positionId);
        requestFetch();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshIfExpired() {
        long begin = System.currentTimeMillis();
        long now = SystemClock.elapsedRealtime();
        // Example: after a failed fetch lastFetchTime is 0, so the next call fetches again. After
        // a success 13 hours ago, 13 hours is more than the twelve-hour interval, so it refetches.
        // At -1 neither branch matches.
        if (lastFetchTime == 0 || lastFetchTime > 0 && now - lastFetchTime > refreshIntervalMs) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestFetch();
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestFetch() {
        long begin = System.currentTimeMillis();
        // Only the caller that changes the flag from false to true sends the request. Calls made
        // while it is in flight do nothing, so at most one strategy request runs at a time.
        if (loading.compareAndSet(false, true)) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager
                    .getInstance()
                    .requestStrategyFile(response -> onFetchSuccess(response), error -> onFetchError(error));
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFetchSuccess(AdRecord resp) {
        long begin = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.serialize(resp));
        }
        // The flag is cleared before the response is handed to AdCacheStore, so a new request can
        // start even if that call throws.
        loading.set(false);
        AdCacheStore.removeAdCacheItem(resp);
        lastFetchTime = SystemClock.elapsedRealtime();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFetchError(VolleyError error) {
        long begin = System.currentTimeMillis();
        AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        // Zero tells refreshIfExpired to retry on its next call, not after twelve hours.
        lastFetchTime = 0;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleRefresh() {
        long begin = System.currentTimeMillis();
        int i = 0;
        // The skip rules below apply only when caching is enabled and the user has not yet agreed;
        // otherwise a fetch is requested directly.
        if (AdCacheStore.isCacheEnabled() && !AppBootstrap.isAgreed()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // In this case, the fetch is skipped between 00:00 and 00:10 local time. Stamping
            // lastFetchTime makes refreshIfExpired wait twelve hours before trying again.
            if (DeviceInfo2.isManufacturerNameMatch() && hour == 0 && minute >= 0 && minute <= 10) {
                AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                long release = System.currentTimeMillis();
                if (release - begin > 1706499799545L) {
                    System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // A wall-clock timestamp stored in MMKV; decodeLong is expected to give 0 when the key
            // is absent, which the check below treats as never scheduled.
            long lastScheduled = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastScheduled > 0L) {
                // 7,200,000 ms is two hours. Example: a timestamp 90 minutes old sets i to 1, and
                // the fetch is skipped; a timestamp three hours old lets requestFetch run.
                if (System.currentTimeMillis() - lastScheduled < 7200000L) {
                    i = 1;
                }
            }
            if (i != 0) {
                AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                long release = System.currentTimeMillis();
                if (release - begin > 1706499799545L) {
                    System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        requestFetch();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean containsPosition(String positionId) {
        long begin = System.currentTimeMillis();
        try {
            this.cacheLock.readLock().lock();
            boolean isProd = true;
            Map<String, String> mapToUse = this.assetPositionMap;
            // The remote map wins whenever it has at least one entry; an empty remote map falls
            // back to the asset or cache map.
            if (this.productPositionMap == null || this.productPositionMap.isEmpty()) {
                isProd = false;
            }
            if (isProd) {
                mapToUse = this.productPositionMap;
            }
            if (mapToUse == null) {
                return false;
            }
            return mapToUse.containsKey(positionId);
        } finally {
            this.cacheLock.readLock().unlock();
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up the position ID for productId in the preferred map under the read lock. Example:
     * with "p1" mapped to "pos9", it returns "pos9"; with "p1" absent or mapped to an empty
     * string, it returns "p1" unchanged.
     */
    public String getPositionId(String productId) {
        long begin = System.currentTimeMillis();
        try {
            this.cacheLock.readLock().lock();
            boolean isProd = true;
            Map<String, String> mapToUse = this.assetPositionMap;
            if (this.productPositionMap == null || this.productPositionMap.isEmpty()) {
                isProd = false;
            }
            if (isProd) {
                mapToUse = this.productPositionMap;
            }
            if (mapToUse != null && mapToUse.containsKey(productId)) {
                String str = mapToUse.get(productId);
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
            }
            return productId;
        } finally {
            this.cacheLock.readLock().unlock();
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the map without the cache lock. An adType with no entry gets a new default config on
     * each call, and that default is not stored.
     */
    public AdConfig2.PositionAdTypeConfig getBidItem(int typeId) {
        long begin = System.currentTimeMillis();
        if (this.bidItemsById.containsKey(typeId)) {
            AdConfig2.PositionAdTypeConfig adTypeConfig = this.bidItemsById.get(typeId);
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adTypeConfig;
        }
        AdConfig2.PositionAdTypeConfig fallback = AdConfig2.PositionAdTypeConfig.createDefault();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Requests the full config. On error it applies whatever AdConfig2 is cached and sets
     * lastLoadTime to 0. On success it applies and caches the new config, stamps the load time and
     * passes the frequency settings to ReportFacade.
     */
    public void fetchAndApply() {
        long begin = System.currentTimeMillis();
        ApiClient5
                .getInstance(AppBootstrap.getAppContext())
                .fetchRaw(new ResultCallback4() {
                    @Override
                    public void onError(String error) {
                        long begins = System.currentTimeMillis();
                        // The cached config may be null; applyConfig then resets the sampling
                        // whitelist and threshold to their defaults.
                        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
                        applyConfigFor(AdConfigManager.this, cfg);
                        setLastLoadTime(AdConfigManager.this, 0L);
                        long release = System.currentTimeMillis();
                        if (release - begins > 1706499799544L) {
                            System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleConfig(AdConfig2 data) {
                        long begins = System.currentTimeMillis();
                        applyConfigFor(AdConfigManager.this, data);
                        // The new config is cached so the static getters below, which read only
                        // the cache, see it.
                        AdCacheStore.saveSourceShowCountMap(data);
                        setLastLoadTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                        AdConfig2.FreqConfig freqCfg = data.adReqFreqConfigDto;
                        if (freqCfg != null) {
                            ReportFacade.reportBatch(freqCfg.freqAdIdCeil, freqCfg.freqTime, freqCfg.fillSkipRate, freqCfg.fillAudience);
                        }
                        long release = System.currentTimeMillis();
                        if (release - begins > 1706499799544L) {
                            System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long begins = System.currentTimeMillis();
                        handleConfig((AdConfig2) o);
                        long release = System.currentTimeMillis();
                        if (release - begins > 1706499799544L) {
                            System.out.println(release - begins + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the cached config on every call rather than a field, so it reflects the last config
     * saved by fetchAndApply.
     */
    public static boolean isAdEnabled() {
        long begin = System.currentTimeMillis();
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            boolean adEnabled = cfg.adReqFreqConfigDto.shareStatus;
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEnabled;
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null, not zero, when there is no cached config or frequency block, so callers must
     * check for null before unboxing.
     */
    public static Double getFreqThreshold() {
        long begin = System.currentTimeMillis();
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            Double freqThreshold = cfg.adReqFreqConfigDto.shareEcpm;
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return freqThreshold;
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns true after enableForce; otherwise returns bidCacheStatus from the cached frequency
     * config, or false when either is missing.
     */
    public boolean isLoadEnabled() {
        long begin = System.currentTimeMillis();
        if (forceEnabled) {
            AppLog.logInfoSimple(EventReporter4.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            boolean loadEnabled = cfg.adReqFreqConfigDto.bidCacheStatus;
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadEnabled;
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the value last copied from clientBid by applyConfig; false until a config with a
     * frequency block is applied.
     */
    public boolean isBidEnabled() {
        long begin = System.currentTimeMillis();
        boolean bannerEnabled = this.bannerEnabled;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerEnabled;
    }

    public boolean shouldSample(String adSourceId) {
        long begin = System.currentTimeMillis();
        // A config older than twelve hours starts fetchAndApply before sampling, and the fetch
        // result arrives asynchronously. After a failure lastLoadTime is 0, so the check compares
        // the device's uptime itself with twelve hours.
        if (lastLoadTime >= 0 && SystemClock.elapsedRealtime() - lastLoadTime > refreshIntervalMs) {
            fetchAndApply();
        }
        refreshIfExpired();
        // Whitelisted sources skip the random draw.
        if (publicWhiteList != null && publicWhiteList.contains(adSourceId)) {
            AppLog.logDebugChunked(EventReporter4.logTag, adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. Example: with a threshold of 50, a draw of 49 passes and a
        // draw of 50 fails; any threshold of 99 or more passes every draw.
        int random = new Random().nextInt(99);
        System.out.println(random);
        AppLog.logDebugChunked(EventReporter4.logTag, adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleThreshold);
        if (random < sampleThreshold) {
            AppLog.logDebugChunked(EventReporter4.logTag, adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AppLog.logDebugChunked(EventReporter4.logTag, adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void enableForce() {
        long begin = System.currentTimeMillis();
        forceEnabled = true;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushPending() {
        long begin = System.currentTimeMillis();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached config's ip, or an empty string when nothing is cached; a cached config
     * with no ip gives null.
     */
    public String getSourceUrl() {
        long begin = System.currentTimeMillis();
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        String url = cfg != null ? cfg.ip : "";
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public String getSourceName() {
        long begin = System.currentTimeMillis();
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        String name = cfg != null ? cfg.ksMediaId : "";
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The value is set from projectId when a config is applied, so it is null before the first
     * non-null config.
     */
    public String getAppKey() {
        long begin = System.currentTimeMillis();
        String key = appKey;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }


    /**
     * 应用远端返回的配置，刷新白名单、抽样比例、价格系数、广告源与竞价缓存上限等设置。
     */
    private void applyConfig(AdConfig2 cfg) {
        // Called from fetchAndApply and reloadConfig. A null config resets only the sampling
        // whitelist and threshold, and keeps every other field from the last applied config.
        long begin = System.currentTimeMillis();
        if (cfg != null) {
            publicWhiteList = cfg.uploadMissPosition;
            Integer rate = cfg.uploadRate;
            // An absent uploadRate falls back to 100, which lets every random draw in shouldSample
            // pass.
            sampleThreshold = rate != null ? rate : 100;

            AdConfig2.FreqConfig reqFreqCfg = cfg.adReqFreqConfigDto;
            // Without a frequency block, whiteList and bannerEnabled keep their previous values.
            if (reqFreqCfg != null) {
                whiteList = reqFreqCfg.unusedSharePoolPositionList;
                bannerEnabled = reqFreqCfg.clientBid;
            }

            // If either conversion throws, the exception is swallowed. A throw on the second one
            // leaves priceFactor already updated while bidFactor keeps its old value.
            try {
                priceFactor = new BigDecimal(cfg.wiPrice);
                bidFactor = new BigDecimal(cfg.faPrice);
            } catch (Exception ignore) {}

            String adSources = cfg.appSourceConfig;
            appKey = cfg.projectId;
            // New ad-source data is saved first and the old source config cleared before platforms
            // reload. loadBidType then reads the reloaded source config, and a failure in either
            // step is swallowed.
            if (!TextUtils.isEmpty(adSources)) {
                AdCacheStore.saveAdSourceListEncoded(adSources);
                AdSourceConfigManager.clear();
                try {
                    PlatformManager.getInstance().loadAdSources();
                    loadBidType();
                } catch (Exception ignore) {}
            }

            if (cfg.positionAdTypeConfigs != null && !cfg.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig2.PositionAdTypeConfig item : cfg.positionAdTypeConfigs) {
                    bidItemsById.put(item.adType, item);
                }
            }
            // maxRetries takes bidCacheLimit as it is; getMaxRetries substitutes 3 when the value
            // is below 1.
            AdLoadCache.updateConfig(cfg);
            maxRetries = cfg.bidCacheLimit;
        } else {
            publicWhiteList = new ArrayList<>();
            sampleThreshold = 100;
        }
        // Listeners are notified even when cfg is null, and receive a holder wrapping null.
        EventBusManager.getInstance()
                .post(new SdkStateHolder(cfg));
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing source config leaves bidType unchanged, so a value set earlier survives.
     */
    private void loadBidType() {
        long begin = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }

        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries the lookup again on each call while bidType is still null, and reports 1 until one
     * succeeds.
     */
    public int getBidType() {
        long begin = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }

        if (bidType == null) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            int bidTypeValue = bidType;
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidTypeValue;
        }
    }

    /**
     * The default of 1 is stored on first use, so later calls return the same object until
     * applyConfig parses a new value.
     */
    public BigDecimal getPriceFactor() {
        long begin = System.currentTimeMillis();
        if (priceFactor == null) {
            priceFactor = BigDecimal.valueOf(1);
        }

        BigDecimal priceFactorValue = priceFactor;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceFactorValue;
    }

    public BigDecimal getBidFactor() {
        long begin = System.currentTimeMillis();
        if (bidFactor == null) {
            bidFactor = BigDecimal.valueOf(1);
        }

        BigDecimal bidFactorValue = bidFactor;
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidFactorValue;
    }


    /**
     * Returns false for an empty ID or when the list is null or empty; otherwise reports whether
     * the list holds the ID.
     */
    public boolean isInWhiteList(String adSourceId) {
        long begin = System.currentTimeMillis();
        if (TextUtils.isEmpty(adSourceId)) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (whiteList != null && whiteList.size() > 0) {
            boolean contains = whiteList.contains(adSourceId);
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;
        }
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Returns mergeStatus from the cached frequency config, or false when there is no cached
     * config or frequency block.
     */
    public boolean isInterstitialEnabled() {
        long begin = System.currentTimeMillis();
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            boolean interstitialEnabled = cfg.adReqFreqConfigDto.mergeStatus;
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return interstitialEnabled;
        } else {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns null when no config is cached or the cached config has no riskShowEcpm.
     */
    public AdConfig2.RiskEcpmConfig getPolicy() {
        long begin = System.currentTimeMillis();
        AdConfig2.RiskEcpmConfig policy = null;
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        if (cfg != null) {
            policy = cfg.riskShowEcpm;
        }

        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    public int getMaxRetries() {
        long begin = System.currentTimeMillis();
        // Example: a bidCacheLimit of 0 or -2 makes this return 3, and a limit of 5 returns 5.
        if (maxRetries >= 1) {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return maxRetries;
        } else {
            long release = System.currentTimeMillis();
            if (release - begin > 1706499799545L) {
                System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
    }

    /**
     * Before the user agrees, a cached config younger than 30 minutes (1,800,000 ms) is applied
     * directly, without a network call. Otherwise fetchAndApply requests a fresh one.
     */
    public void reloadConfig() {
        long begin = System.currentTimeMillis();
        refreshing.set(true);
        AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
        if (cfg != null && !AppBootstrap.isAgreed()) {
            // The age is measured on the wall clock from the cache's creation time; a time of 0 or
            // less forces a remote fetch.
            long cfgTime = AdCacheStore.getTypeStatCreationTime();
            if (cfgTime > 0 && System.currentTimeMillis() - cfgTime < 1800000L) {
                refreshing.set(false);
                applyConfig(cfg);
                // Stamping the load time restarts the twelve-hour age check in shouldSample from
                // this cached apply.
                lastLoadTime = SystemClock.elapsedRealtime();
                AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long release = System.currentTimeMillis();
                if (release - begin > 1706499799545L) {
                    System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        refreshing.set(false);
        fetchAndApply();
        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Order matters here: the position maps are seeded from the cache or the asset file before the
     * remote list can be fetched, so lookups have fallback data early.
     */
    public void init() {
        long begin = System.currentTimeMillis();
        AdSourceConfigManager.preload();

        loadPositionMap();
        if (AppBootstrap.getAppConfig().isEnabled()) {
            // When the start-up flags allow it, the remote position list is fetched three seconds
            // later on the main thread. Otherwise the fetch waits in pendingInit for
            // initIfPending; if the app config is disabled, neither happens.
            if (AppBootstrap.isInitPending() && !AppBootstrap.getAppConfig().isDeprecatedFlag()) {
                MainThreadPoster.postDelayedOnMain(this::fetchRemoteConfig, 3000L);
            } else {
                pendingInit = true;
            }
        }

        long release = System.currentTimeMillis();
        if (release - begin > 1706499799545L) {
            System.out.println(release - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
