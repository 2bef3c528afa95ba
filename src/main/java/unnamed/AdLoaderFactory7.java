/*
 * Builds ad loaders for the configuration items of one ad position and links them into the
 * structure that drives loading. loadAllAds is the entry point. It first sends the bid-config
 * items through loadAdForItem into one bidding group that is created on first use. It then walks
 * the regular items, loading them through tryLoadItem in direct mode, and groups runs of equal
 * priority into chain nodes linked head to tail. loadAdForItem resolves each item's platform
 * through PlatformManager and hands construction to createAdLoader, which falls back to
 * PositionAdLoader; loadAdForItem then rejects that fallback. Each static method and each
 * ItemFilter check measures its own run time and prints it before returning when it passes a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载策略工厂
 */
public class AdLoaderFactory7 {

    /**
     * Tries AdLoaderDispatcher.createLoader, tries it once more if the first call gives null, and
     * otherwise builds a PositionAdLoader from the same arguments, so the result is never null.
     */
    public static AdLoader createAdLoader(Context context,
                                          BaseFeature feature,
                                          PositionConfigBean.PositionConfigItem configItem,
                                          final AdListener listener,
                                          final ViewStateHolder viewStateHolder,
                                          final String sourceId) {
        // Start of the elapsed-millisecond measurement that is printed, with a decoded suffix,
        // before any return whose cost exceeds the threshold; the same pattern repeats in the
        // methods below.
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderDispatcher.createLoader(context, feature, configItem, listener, viewStateHolder, sourceId);
        if (adLoader != null) {
            // 耗时超过阈值时输出
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        adLoader = AdLoaderDispatcher.createLoader(context, feature, configItem, listener, viewStateHolder, sourceId);
        if (adLoader != null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        // Reached only when both dispatcher calls returned null; loadAdForItem treats any
        // PositionAdLoader it gets back as a failure and returns null instead.
        adLoader = new PositionAdLoader(context, feature, configItem, listener, viewStateHolder, sourceId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 单个广告配置项的加载结果
     */
    public static final class LoadResult {
        /**
         * The accepted loader; it stays null on every rejection path of tryLoadItem, and
         * loadAllAds skips the item when it is null.
         */
        public AdLoader loader;
        /**
         * Reason for a rejection, built from decoded text and sometimes the platform or eCPM
         * values; it is left null when the loader is accepted.
         */
        public String message;
        /**
         * True only when the AdPlatformFilter rejected the item; loadAllAds ORs it into
         * hasFilterFail, which decides whether the toast is shown.
         */
        public boolean handled;
    }

    /**
     * 广告加载条件判断
     */
    public static final class ItemFilter {

        /**
         * Private, yet tryLoadItem and loadAllAds still create instances because they belong to
         * the enclosing class.
         */
        private ItemFilter() {
        }

        /**
         * 检查是否需要跳过此广告项
         */
        public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item) {
            // Logs once and returns false on every path; the item argument is not read.
            long startTime = System.currentTimeMillis();
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean result = false;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 检查是否为屏蔽的广告平台
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            String blockedPlatform = item.getAdPlatform();
            item.getAdPositionType();

            // A null platform from the item throws NullPointerException at this equals call; both
            // this branch and the fall-through return false.
            if (blockedPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799515L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 检查是否为跳过的广告平台
         */
        public boolean isSkippedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String targetPlatform = item.getAdPlatform();

            // Same shape as isBlockedPlatform: a null platform throws NullPointerException here,
            // and both outcomes are false.
            if (targetPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799515L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Runs the per-item gates for direct mode and reports the outcome in a LoadResult instead of
     * throwing. The order is: platform filter, then the session eCPM floor, loader creation,
     * bidding support, the three ItemFilter checks, and finally the show-count cap. The first gate
     * that fails returns with loader null and a message. An accepted loader carries the position
     * config, and its statistics wait time is set to the ad type's overTime.
     */
    public static LoadResult tryLoadItem(LoadRequest request,
                                         PositionConfigBean.PositionConfigItem item,
                                         AdConfig2.PositionAdTypeConfig adTypeConfig,
                                         @Nullable AdPlatformFilter filter) {
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String sceneId = request.sceneId;
        boolean useBidding = request.useBidding;
        Context context = request.context;
        PositionConfigBean config = request.config;
        AdPositionLoader2 loader = request.adSession;
        String positionId = loader.getPositionKey();
        final AdEventListener2 cacheListener = loader.getCloseCallback();
        final ViewStateHolder viewStateHolder = loader.getListener();
        NamedValue namedValue = request.listener;
        // The position key from the session is passed to loadAdForItem as its sourceId argument,
        // the same value loadAllAds passes.
        String pageKey = positionId;
        long requestTime = request.requestTime;
        // The ad-type config supplies two separate durations: expireTime goes to the loader
        // through loadAdForItem, and overTime becomes the statistics wait time on success.
        int loaderTimeout = adTypeConfig.expireTime;
        int timeout = adTypeConfig.overTime;
        // This is the only rejection that sets handled, so only platform-filter hits can lead to
        // the toast in loadAllAds.
        if (filter != null && filter.filter(item)) {
            result.handled = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Double scoreEcpm = item.getThirdEcpm();
        // eCPM floor: when the session loader has flag four set and both values exist, an item
        // whose third-party eCPM is not above the session eCPM is dropped. For example, a session
        // value of 12.0 drops an item at 12.0 and lets one at 12.5 continue. If either value is
        // null this gate is skipped.
        if (loader.isFlagFour() && loader.getEcpm() != null && scoreEcpm != null) {
            if (loader.getEcpm() >= scoreEcpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + scoreEcpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799516L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // Null covers both an unknown platform and a loader that came only from the
        // PositionAdLoader fallback; both are logged here with the platform name.
        AdLoader adLoader = loadAdForItem(sceneId, context, item, cacheListener, viewStateHolder, namedValue, requestTime, pageKey, loader, loaderTimeout);
        if (adLoader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            AppLog.logErrorSimple(null, result.message);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Applied before the remaining gates, so on their rejection paths the loader is already
        // configured but is not returned.
        adLoader.setPositionConfig(config);

        // In bidding mode, a loader that reports itself not enabled has bidding switched off and
        // event 508 recorded in its statistics, and is then rejected.
        if (useBidding && !adLoader.isEnabled()) {
            adLoader.setBiddingEnabled(false);
            EventReporter4.reportEvent(adLoader.getStatistics()
                    , 508
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            AppLog.logErrorSimple(null, result.message);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

        // A check that fires records its own status code on the loader statistics (1, 2 or 3) and
        // rejects the item. The ItemFilter methods shown return false.
        ItemFilter itemFilter = new ItemFilter();
        if (itemFilter.isSkippedPlatform(item)) {
            EventReporter4.reportStatus(adLoader.getStatistics()
                    , 1);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (itemFilter.isBlockedPlatform(item)) {
            EventReporter4.reportStatus(adLoader.getStatistics()
                    , 2);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (itemFilter.shouldSkipItem(item)) {
            EventReporter4.reportStatus(adLoader.getStatistics()
                    , 3);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reset for each item; it becomes true below only when the show-count cap is actually
        // evaluated.
        adLoader.setShowCountChecked(false);

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取广告点位的记录次数和记录次数的上限
        String recordShowCountKey = item.getRecordShowCountKey();
        // The cap is evaluated only when all of these hold: a record key exists, ecpmLimit is not
        // Integer.MAX_VALUE, the item has a third-party eCPM, and that eCPM is at least ecpmLimit.
        // Any other combination only logs and lets the item through.
        if (recordShowCountKey == null) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{})
                            + recordShowCountKey);
            int ecpmLimit = config.getEcpmLimit();
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreEcpm);
                if (scoreEcpm != null) {
                    if (scoreEcpm >= ecpmLimit) {
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));

                        int maxShowCount = item.getMaxShowCount();
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        // Example: ecpmLimit 50, item eCPM 80, maxShowCount 3. A stored count of 3
                        // rejects the item with status 4, while a count of 2 accepts it.
                        int thisShowCount = AdCounter.getInstance()
                                .getStringCount(recordShowCountKey);
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + thisShowCount);
                        // Set before the comparison, so the flag is true both when the cap rejects
                        // the item and when it lets it pass.
                        adLoader.setShowCountChecked(true);
                        if (thisShowCount >= maxShowCount) {
                            EventReporter4.reportStatus(adLoader.getStatistics()
                                    , 4);
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1706499799516L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                            , StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The statistics wait time comes from overTime, while the loader's own timeout was set
        // from expireTime in loadAdForItem.
        adLoader.getStatistics().setWaitTime(timeout);
        result.loader = adLoader;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the platform's BaseFeature and returns a configured loader, or null. Both callers
     * pass the position key as sourceId and the ad type's expireTime as timeout.
     */
    private static AdLoader loadAdForItem(String sceneId,
                                          Context context,
                                          PositionConfigBean.PositionConfigItem item,
                                          final AdEventListener2 cacheListener,
                                          final ViewStateHolder viewStateHolder,
                                          NamedValue namedValue,
                                          long requestTime,
                                          final String sourceId,
                                          AdPositionLoader2 loader,
                                          int timeout) {
        long startTime = System.currentTimeMillis();
        final String platform = item.getAdPlatform();
        BaseFeature feature = PlatformManager.getInstance().getPlatform(platform);
        // Unknown platform: a PositionAdLoader with an AdTextHolder feature is built to carry
        // event 501 in its statistics, and it is then discarded.
        if (feature == null) {
            AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
            BaseFeature defaultFeature = new AdTextHolder(platform);
            AdLoader adLoader2 = new PositionAdLoader(context, defaultFeature, item, cacheListener, viewStateHolder, sourceId);
            EventReporter4.reportEvent(adLoader2.getStatistics(), 501,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // createAdLoader never returns null, so the setters below need no check. They run before
        // the type check, so a loader that is rejected below is still fully configured.
        AdLoader adLoader = createAdLoader(context, feature, item, cacheListener, viewStateHolder, sourceId);
        adLoader.setNamedValue(namedValue);
        adLoader.setRequestTime(requestTime);
        adLoader.setPositionLoader(loader);
        adLoader.setSceneId(sceneId);
        adLoader.setTimeout(timeout);
        adLoader.getStatistics().setAdSceneId(sceneId);
        // Any PositionAdLoader, including createAdLoader's fallback, is recorded as event 502 and
        // turned into null, so callers receive only loaders of other types.
        if (adLoader instanceof PositionAdLoader) {
            EventReporter4.reportEvent(adLoader.getStatistics()
                    , 502
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Picks the scheduler for a bidding group. autoStrategy takes precedence over useBidConfigs,
     * and AdTaskController is used when neither is set.
     */
    private static AdBidCallback createFilterStrategy(AbstractAdWaterfall waterfall, boolean autoStrategy, boolean useBidConfigs) {
        long startTime = System.currentTimeMillis();
        AdBidCallback strategy;
        if (autoStrategy) {
            strategy = new AdBidTask(waterfall);
        } else if (useBidConfigs) {
            strategy = new BidLoader(waterfall);
        } else {
            strategy = new AdTaskController(waterfall);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Builds the load structure for one request and returns its root. When a bidding group was
     * created, it is returned with the chain head attached through setParent2. Otherwise the chain
     * head is returned, which is null when no node was created, for example with an empty regular
     * list.
     */
    public static AdLoaderChain loadAllAds(LoadRequest request) {
        long startTime = System.currentTimeMillis();
        String sceneId = request.sceneId;
        String posId = request.placementKey;
        boolean useBidding = request.useBidding;
        Context context = request.context;
        PositionConfigBean config = request.config;
        AdPositionLoader2 loader = request.adSession;
        String positionId = loader.getPositionKey();
        final AdEventListener2 cacheListener = loader.getCloseCallback();
        final ViewStateHolder viewStateHolder = loader.getListener();
        NamedValue namedValue = request.listener;
        long requestTime = request.requestTime;
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoStrategy = config.isAutoStrategy();
        boolean bidStrategy = config.isBidStrategy();
        // Bid configs count as usable only when the bid strategy is on, the list is non-empty and
        // the config was not read from cache. For example, bidStrategy true with a cached config
        // gives false and, when logging is enabled, takes the cache warning branch below.
        boolean useBidConfigs = bidStrategy && config.getBidConfigs() != null
                && config.getBidConfigs().size() > 0 && !config.isConfigFromCache();
        // 配置了竞价策略但竞价配置不可用时输出警告
        if (AppLog.isEnabled() && bidStrategy && !useBidConfigs) {
            if (config.isConfigFromCache()) {
                AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String autoStrategyId = config.getAutoStrategyId();
        AdLoadRecorder recorder = new AdLoadRecorder(positionId);

        AdLoaderChain header = null;
        AdLoaderChain tail = null;
        int adPositionType = config.getAdPositionType();
        // expireTime is passed to every loader created below, and overTime to the bidding group
        // and to every chain node.
        AdConfig2.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getBidItem(adPositionType);
        int loaderTimeout = adTypeConfig.expireTime;
        int overTime = adTypeConfig.overTime;

        // fromList is read whatever useBidConfigs says, so a non-null bid list still fills a
        // bidding group in the first loop, for example when the config came from cache.
        ArrayList<PositionConfigBean.PositionConfigItem> fromList = config.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> batchList = config.getAdConfig();
        // With usable bid configs, the regular list becomes one empty item, so the second loop
        // runs once and creates exactly one chain node that holds no loader.
        if (useBidConfigs) {
            batchList = new ArrayList<PositionConfigBean.PositionConfigItem>();
            batchList.add(new PositionConfigBean.PositionConfigItem());
        }

        // Priority of the node most recently opened; starting at -1, a first item with any other
        // priority opens the head node.
        int prePriority = -1;
        // Set when the platform filter rejected an item in either loop; after both loops it
        // triggers the toast.
        boolean hasFilterFail = false;
        AdPlatformFilter filter = null;
        // Items are filtered only after AppBootstrap.isAgreed(); before that, no item is rejected
        // by platform and hasFilterFail can only stay false.
        if (AppBootstrap.isAgreed()) {
            filter = new AdPlatformBlocker();
        }

        // One Session, carrying the request's payload and time, is shared by every Options built
        // below.
        Options.Session session = new Options.Session();
        session.setPayload(namedValue);
        session.setTimestamp(requestTime);

        // Created on first use. localSyncStrategy receives loaders in bidding mode and
        // baseStrategy otherwise; since useBidding does not change during the call, at most one of
        // them is created.
        AdWaterfall baseStrategy = null;
        EcpmAdStrategy localSyncStrategy = null;
        // 竞价配置
        for (int i = 0; fromList != null && i < fromList.size(); i++) {
            PositionConfigBean.PositionConfigItem item = fromList.get(i);
            if (filter != null && filter.filter(item)) {
                hasFilterFail = true;
                continue;
            }

            // Bid items bypass tryLoadItem, so they get no eCPM floor or show-count check, but
            // they still pass through the platform filter, the ItemFilter checks and canBid.
            AdLoader adLoader = loadAdForItem(sceneId, context, item, cacheListener, viewStateHolder, namedValue, requestTime, positionId, loader, loaderTimeout);
            if (adLoader == null) {
                String adPlatform = item.getAdPlatform();
                AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                AppLog.logErrorSimple(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            adLoader.setPositionConfig(config);

            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , item.getAdId());

            ItemFilter itemFilter = new ItemFilter();
            if (itemFilter.isSkippedPlatform(item)) {
                EventReporter4.reportStatus(adLoader.getStatistics()
                        , 1);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            if (itemFilter.isBlockedPlatform(item)) {
                EventReporter4.reportStatus(adLoader.getStatistics()
                        , 2);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            if (itemFilter.shouldSkipItem(item)) {
                EventReporter4.reportStatus(adLoader.getStatistics()
                        , 3);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Loaders that cannot bid are dropped after the ItemFilter checks, without any status
            // report.
            if (!adLoader.canBid()) {
                continue;
            }

            // Built for every item that passes, but only the first one matters: it configures the
            // bidding group when that group is created. Priority is fixed at 0 here, while chain
            // nodes use the item priority or 1.
            Options options = new Options();
            options.setConfig(loader);
            options.setPriority(0);
            options.setDescription(positionId);
            options.setLabel(posId);
            options.setCallback(cacheListener);
            options.setContext(context);
            options.setState(viewStateHolder);
            options.setTitle(config.getStgId());
            options.setWeight(adPositionType);
            options.setKey(sceneId);
            options.setVersion(config.getFillAdTargetNum());
            options.setSession(session);
            options.setEnabled(autoStrategy);
            options.setLevel(autoStrategyType);
            options.setUrl(autoStrategyId);
            options.setVisible(bidStrategy);

            if (useBidding) {
                if (!adLoader.isEnabled()) {
                    adLoader.setBiddingEnabled(false);
                    EventReporter4.reportEvent(adLoader.getStatistics(), 508,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                    continue;
                }

                // The group takes its Options from the first bid loader that passes every gate,
                // and its expire time is overTime. Later loaders are only appended, and each
                // loader records the group's expire time as its wait time.
                if (localSyncStrategy == null) {
                    localSyncStrategy = new EcpmAdStrategy(options);
                    localSyncStrategy.setExpireTime(overTime);
                    AdBidCallback strategy = createFilterStrategy(localSyncStrategy, autoStrategy, useBidConfigs);
                    localSyncStrategy.setScheduler(strategy);
                }
                localSyncStrategy.appendLoader(adLoader);
                adLoader.getStatistics().setWaitTime(localSyncStrategy.getExpireTime());
            } else {
                if (baseStrategy == null) {
                    baseStrategy = new AdWaterfall(options);
                    baseStrategy.setExpireTime(overTime);
                    AdBidCallback strategy = createFilterStrategy(baseStrategy, autoStrategy, useBidConfigs);
                    baseStrategy.setScheduler(strategy);
                }
                baseStrategy.appendLoader(adLoader);
                adLoader.getStatistics().setWaitTime(baseStrategy.getExpireTime());
            }
        }

        // 普通配置按优先级分组，组成加载链
        for (PositionConfigBean.PositionConfigItem item : batchList) {
            // Direct mode means no auto strategy and no usable bid configs; only then is each
            // regular item loaded through tryLoadItem. In the other modes this loop only builds
            // chain nodes, with no loaders in them.
            boolean directLoad = !autoStrategy && !useBidConfigs;
            AdLoader adLoader;
            if (directLoad) {
                LoadResult loadResult = tryLoadItem(request, item, adTypeConfig, filter);
                hasFilterFail |= loadResult.handled;
                adLoader = loadResult.loader;
                // An item that fails creates no node and leaves prePriority unchanged, so the
                // items on either side of it can still share a node.
                if (adLoader == null) {
                    continue;
                }
                recorder.addLoader(adLoader);
            } else {
                adLoader = null;
            }
            int priorityS = item.getPriorityS();
            // Outside direct mode, every item gets priority 1, so all items fall into a single
            // node.
            if (!directLoad) {
                priorityS = 1;
            }
            AdLoaderChain chain;
            // A node is opened only when the priority differs from the previous grouped item, so
            // equal priorities that are not adjacent end up in separate nodes. For example,
            // priorities 1, 1, 2, 1 give three nodes holding two, one and one loader.
            if (prePriority != priorityS) {
                Options options = new Options();
                options.setConfig(loader);
                options.setPriority(priorityS);
                options.setDescription(positionId);
                options.setLabel(posId);
                options.setCallback(cacheListener);
                options.setContext(context);
                options.setState(viewStateHolder);
                options.setTitle(config.getStgId());
                options.setKey(sceneId);
                options.setSession(session);
                options.setWeight(adPositionType);
                options.setVersion(config.getFillAdTargetNum());
                options.setSession(session);
                options.setEnabled(autoStrategy);
                options.setLevel(autoStrategyType);
                options.setUrl(autoStrategyId);
                options.setVisible(bidStrategy);
                // Node type by mode: auto strategy gives RewardAdController or PreloadAdStrategy,
                // usable bid configs give InterstitialAdController or AdSlotLoader, and the rest
                // gives AdChainController or WaterfallAdHandler. The first of each pair is used in
                // bidding mode.
                if (autoStrategy) {
                    if (useBidding) {
                        chain = new RewardAdController(options, config);
                    } else {
                        chain = new PreloadAdStrategy(options, config);
                    }
                } else if (useBidConfigs) {
                    if (useBidding) {
                        chain = new InterstitialAdController(options, config);
                    } else {
                        chain = new AdSlotLoader(options, config);
                    }
                } else if (useBidding) {
                    chain = new AdChainController(options);
                } else {
                    chain = new WaterfallAdHandler(options);
                }
                // The bidding group matching useBidding, if one exists, observes every new node;
                // because the bid loop ran first, the group already holds its loaders.
                AbstractAdWaterfall biddingGroup;
                if (useBidding) {
                    biddingGroup = localSyncStrategy;
                } else {
                    biddingGroup = baseStrategy;
                }
                if (biddingGroup != null) {
                    chain.addObserver(biddingGroup);
                }
                chain.setExpireTime(overTime);
                // Nodes are linked in config order: the first becomes header, and each later node
                // is set as the parent of the previous tail.
                if (header == null) {
                    header = chain;
                } else {
                    tail.setParent(chain);
                }
                prePriority = priorityS;
            } else {
                // Same priority as the previous grouped item, so the current tail node is reused.
                chain = tail;
            }
            // In direct mode adLoader is never null here, because null loaders were skipped above.
            if (directLoad && adLoader != null) {
                chain.appendLoader(adLoader);
            }
            tail = chain;
        }

        // One short toast per call, however many items the platform filter rejected.
        if (hasFilterFail) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AbstractAdWaterfall playChain;
        if (useBidding) {
            playChain = localSyncStrategy;
        } else {
            playChain = baseStrategy;
        }
        // The recorder holds the direct-mode loaders. It is committed together with the bidding
        // group, which may be null, and is not committed in auto-strategy mode.
        if (!autoStrategy) {
            recorder.commit(playChain, positionId);
        }
        // When a bidding group exists, it becomes the returned root, and the chain head hangs off
        // it through setParent2.
        if (playChain != null) {
            if (header != null) {
                playChain.setParent2(header);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return playChain;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return header;
    }

    /**
     * 广告加载请求参数
     */
    public static final class LoadRequest {
        /**
         * Copied into every loader and its statistics, and used as the Options key.
         */
        public String sceneId;
        public PositionConfigBean config;
        /**
         * Given to every loader and to the shared Session.
         */
        public long requestTime;
        /**
         * Set on every loader and used as the shared Session payload.
         */
        public NamedValue listener;
        public Context context;
        /**
         * Supplies the position key, the close callback and the view state, and its eCPM drives
         * the floor check in tryLoadItem.
         */
        public AdPositionLoader2 adSession;
        /**
         * Used only as the Options label of the bidding group and the chain nodes.
         */
        public String placementKey;
        /**
         * Chooses the bidding group, the node type, and whether loaders that are not enabled are
         * rejected.
         */
        public boolean useBidding;
    }
}
