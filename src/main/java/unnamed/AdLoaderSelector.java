/*
 * Chooses which ad loader should serve a position. It gathers candidates from four gated sources:
 * a config pool, a strategy pool, a per-ad-unit cache pool and a bottom pool, and weighs them
 * against the loader currently in use. selectLoaderAndNext ranks every candidate in a TreeSet of
 * AdLoaderWrapper and returns a loader to switch to plus a fallback. selectLoaderWithOptions, also
 * reached through selectLoader, keeps one candidate per source and reduces them with
 * pickHigherEcpm. Both share one keep-or-switch rule built on eCPM and getLoaderPriority, while
 * buildLoaderList reads the same four pools behind the same gates to produce a sorted AdInfo3
 * list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Has no fields; each public call reads the shared AdCacheStore, AdLoaderPool and manager
 * singletons afresh, so results follow whatever those hold at call time.
 */
public class AdLoaderSelector {
    /**
     * Wraps each non-null loader of the array and adds it; a null array or null elements add
     * nothing. Into a TreeSet, a wrapper that compares equal to one already present is not added,
     * so the earlier call's entry survives.
     */
    private static void addLoaders(Collection<AdLoaderWrapper> collection, AdLoader... adLoaderArr) {
        long nsTime = System.currentTimeMillis();
        if (adLoaderArr != null) {
            for (AdLoader adLoader : adLoaderArr) {
                if (adLoader != null) {
                    collection.add(new AdLoaderWrapper(adLoader));
                }
            }
        }
        long endTime = System.currentTimeMillis() - nsTime;
        if (endTime > 1706499799529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a two-slot array. Slot 0 is the loader to switch to, or null to keep adLoader; slot
     * 1 is a fallback. Each source is queried only when its gate passes, and all non-null entries
     * of the returned arrays are ranked by AdLoaderWrapper ordering. The first entry is the best,
     * and the entry just after it, with adLoader also in the set, is the fallback. When silent is
     * false a loader put in slot 0 has markPicked called on it.
     */
    public static AdLoader[] selectLoaderAndNext(String positionKey, AdPositionLoader2 adPositionLoader2, AdLoader adLoader, boolean useCache, boolean silent) {
        long nsTime = System.currentTimeMillis();
        // -1.0 stands for no current loader. Example: with adLoader null and best eCPM 0.0, 0.0 <
        // -1.0 fails and the tie test fails, so best is switched to.
        double currentEcpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        // A null config is allowed: it turns the cache source off and is handed as is to the two
        // manager gates.
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
        String adUnitId = adPositionLoader2.getAdUnitId();
        String priorityString = adPositionLoader2.getPriorityString();
        String positionLevel = adPositionLoader2.getPositionLevel();
        String countText = adPositionLoader2.getCountText();
        String requestId = adPositionLoader2.getRequestId();
        // [0]: loader to switch to, [1]: fallback candidate
        AdLoader[] adLoaderArr = new AdLoader[2];
        AdLoader[] strategyLoaders = null;
        AdLoader[] cacheLoaders = null;
        AdLoader[] bottomLoaders = null;
        AdLoader[] configLoaders = null;
        // Config-pool candidates, keyed by the priority string, are gathered only when the
        // high-eCPM preloader allows this position and config.
        if (HighEcpmPreloader.getInstance().shouldShowAd(positionKey, positionConfig)) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configLoaders = AdLoaderPool.getDefaultConfig().getLoaders(priorityString, adLoader, useCache);
            // Only element 0 of each source array is checked and logged here; later elements still
            // join the ranking below.
            if (configLoaders == null || configLoaders[0] == null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader adLoader2 = configLoaders[0];
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm());
            }
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Strategy candidates depend on the global ad switch and are looked up by level, position
        // key and VAdPosId.
        if (AdConfigManager.isAdEnabled()) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategyLoaders = AdLoaderPool.getDefaultStrategy().getLoaders(positionLevel, positionKey, adPositionLoader2.getVAdPosId(), adLoader, useCache);
            if (strategyLoaders == null || strategyLoaders[0] == null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader adLoader3 = strategyLoaders[0];
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getEcpm());
            }
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cache source needs a non-null config with caching enabled; a missing config skips it
        // instead of failing.
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This source is keyed by ad unit id, unlike the other three.
            cacheLoaders = AdLoaderPool.getDefaultSpec().findCachedLoaders(adUnitId, adLoader, useCache);
            if (cacheLoaders == null || cacheLoaders[0] == null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader adLoader4 = cacheLoaders[0];
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.getEcpm());
            }
        }
        // Bottom-pool candidates, keyed by count text, depend on BottomAdPoolManager allowing the
        // position.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, positionConfig)) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoaders = AdLoaderPool.getDefaultKeyedLogger().getLoaders(countText, adLoader, useCache);
            if (bottomLoaders == null || bottomLoaders[0] == null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader adLoader5 = bottomLoaders[0];
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader5.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader5.getEcpm());
            }
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Adding order is cache, config, bottom, strategy. When two wrappers compare equal, only
        // the one from the earlier source stays in the set.
        NavigableSet<AdLoaderWrapper> wrappers = new TreeSet<>();
        addLoaders(wrappers, cacheLoaders);
        addLoaders(wrappers, configLoaders);
        addLoaders(wrappers, bottomLoaders);
        addLoaders(wrappers, strategyLoaders);
        // Best is taken before adLoader is added, so the current loader can be best only if a
        // source itself returned it.
        AdLoaderWrapper bestWrapper = !wrappers.isEmpty() ? wrappers.first() : null;
        AdLoader bestLoader = bestWrapper != null ? bestWrapper.loader : null;
        // the current loader also competes for the fallback slot
        addLoaders(wrappers, adLoader);
        // higher() gives the entry strictly after best, which may be the current loader. Example:
        // sources give A and B, and current C ranks between them, so best is A and the fallback is
        // C. A current loader that compares equal to an entry already present is not added.
        AdLoaderWrapper nextWrapper = bestWrapper != null && !wrappers.isEmpty() ? wrappers.higher(bestWrapper) : null;
        AdLoader nextLoader = nextWrapper != null ? nextWrapper.loader : null;
        // Slot 0 stays null on every keep-current return below; only the final switch path fills
        // it.
        adLoaderArr[0] = null;
        adLoaderArr[1] = nextLoader;
        if (bestLoader != null) {
            // Identity check: a source handing back the current loader means no switch, while slot
            // 1 still carries the fallback.
            if (bestLoader == adLoader) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - nsTime;
                if (endTime > 1706499799529L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr;
            }
            double bestEcpm = bestLoader.getEcpm();
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // With useCache set and the current loader still valid per AdLoadCache, both eCPM
            // checks are skipped and control goes straight to switching to best.
            if (useCache && adLoader != null && AdLoadCache.isStillValid(adLoader)) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // A best below the current eCPM keeps the current loader and puts best into the
                // fallback slot, replacing the higher() result. Example: best 3.0 against current
                // 5.0 returns [null, best].
                if (bestEcpm < currentEcpm) {
                    AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderArr[1] = bestLoader;
                    long endTime = System.currentTimeMillis() - nsTime;
                    if (endTime > 1706499799529L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaderArr;
                } else if (bestEcpm == currentEcpm && getLoaderPriority(adLoader) >= getLoaderPriority(bestLoader)) {
                    AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime2 = System.currentTimeMillis() - nsTime;
                    if (endTime2 > 1706499799529L) {
                        System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaderArr;
                }
            }
            // markPicked runs before the array is returned, so the caller gets a loader that is
            // already marked unless silent is true.
            if (!silent) {
                bestLoader.markPicked();
            }
            adLoaderArr[0] = bestLoader;
        }
        long endTime3 = System.currentTimeMillis() - nsTime;
        if (endTime3 > 1706499799529L) {
            System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when switching to best, or when no source had any candidate, leaving both slots
        // null.
        return adLoaderArr;
    }

    /**
     * Lists the cached ads reachable for positionKey from the sources whose gates pass, as AdInfo3
     * entries sorted by ValueComparator. adn, as a decimal string, keys the config, bottom and
     * strategy pools; only the cache pool uses the position's VAdPosId. The result is empty, not
     * null, when no gate passes or no pool holds entries.
     */
    public static List<AdInfo3> buildLoaderList(@NonNull String positionKey, int adn) {
        long nsTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        // An absent config or an empty VAdPosId falls back to positionKey itself as the cache-pool
        // key.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionKey;
        }
        String valueOf = String.valueOf(adn);
        String valueOf2 = String.valueOf(adn);
        String valueOf3 = String.valueOf(adn);
        ArrayList arrayList = new ArrayList();
        // The four gates match those in the selection methods and are each evaluated once, before
        // any pool is read.
        boolean shouldShowAd = HighEcpmPreloader.getInstance().shouldShowAd(positionKey, positionConfig);
        boolean isAdEnabled = AdConfigManager.isAdEnabled();
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean isAdAllowed = BottomAdPoolManager.getInstance().isAdAllowed(positionKey, positionConfig);
        if (cacheEnabled) {
            addLoaderInfos(arrayList, AdLoaderPool.getDefaultSpec().getCachedAds(vAdPosId, true));
        }
        if (shouldShowAd) {
            addLoaderInfos(arrayList, AdLoaderPool.getDefaultConfig().getCachedAds(valueOf2, true));
        }
        if (isAdAllowed) {
            addLoaderInfos(arrayList, AdLoaderPool.getDefaultKeyedLogger().getCachedAds(valueOf3, true));
        }
        if (isAdEnabled) {
            addLoaderInfos(arrayList, AdLoaderPool.getDefaultStrategy().getCachedAds(valueOf, true));
        }
        // Collections.sort is stable, so entries that ValueComparator ranks equal keep the
        // insertion order: cache, config, bottom, strategy.
        Collections.sort(arrayList, new ValueComparator());
        long endTime = System.currentTimeMillis() - nsTime;
        if (endTime > 1706499799529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Appends one AdInfo3 per CachedAd in the set's iteration order; a null or empty set leaves
     * the list unchanged.
     */
    private static void addLoaderInfos(List<AdInfo3> list, Set<CachedAd> set) {
        long nsTime = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long endTime = System.currentTimeMillis() - nsTime;
            if (endTime > 1706499799529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Iterator<CachedAd> it = set.iterator();
            while (it.hasNext()) {
                list.add(new AdInfo3(it.next().loader));
            }
            long endTime2 = System.currentTimeMillis() - nsTime;
            if (endTime2 > 1706499799529L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ranks how a loader was obtained, for breaking eCPM ties. Null gives -1 and non-bidding gives
     * 10. A bidding loader with none of the preloaded, cached and pooled flags gives 9. Otherwise
     * preloaded gives 8, cached 7 and pooled 6, tested in that order so the first set flag
     * decides. Example: a bidding loader that is both preloaded and pooled gets 8.
     */
    private static int getLoaderPriority(@Nullable AdLoader adLoader) {
        long nsTime = System.currentTimeMillis();
        // -1 sits below every rank a non-null loader can get, so a null current loader loses each
        // tie test in the selection methods.
        if (adLoader == null) {
            long endTime = System.currentTimeMillis() - nsTime;
            if (endTime > 1706499799529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean preloaded = adLoader.isPreloaded();
        boolean fromCache = adLoader.isCached();
        boolean reused = adLoader.isPooled();
        int i = 0;
        // A bidding loader counts as fresh only when all three flags are false.
        boolean freshBid = adLoader.isBidding() && !preloaded && !fromCache && !reused;
        if (!adLoader.isBidding()) {
            i = 10;
        } else if (freshBid) {
            i = 9;
        } else if (preloaded) {
            i = 8;
        } else if (fromCache) {
            i = 7;
        } else if (reused) {
            i = 6;
        }
        long endTime2 = System.currentTimeMillis() - nsTime;
        if (endTime2 > 1706499799529L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Selects with silent false, so a returned loader has had markPicked called. Returns null to
     * keep the current loader, or when no source has a candidate.
     */
    public static AdLoader selectLoader(String positionKey, AdPositionLoader2 adPositionLoader2, AdLoader adLoader, boolean useCache) {
        long nsTime = System.currentTimeMillis();
        AdLoader selectLoaderWithOptions = selectLoaderWithOptions(positionKey, adPositionLoader2, adLoader, useCache, false);
        long endTime = System.currentTimeMillis() - nsTime;
        if (endTime > 1706499799529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoaderWithOptions;
    }

    /**
     * Null-tolerant maximum by eCPM: a null side yields the other, two nulls yield null, and ties
     * go to the first argument.
     */
    private static AdLoader pickHigherEcpm(AdLoader adLoader, AdLoader adLoader2) {
        long nsTime = System.currentTimeMillis();
        if (adLoader2 == null) {
            long endTime = System.currentTimeMillis() - nsTime;
            if (endTime > 1706499799529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else if (adLoader == null) {
            long endTime2 = System.currentTimeMillis() - nsTime;
            if (endTime2 > 1706499799529L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        } else if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
            long endTime3 = System.currentTimeMillis() - nsTime;
            if (endTime3 > 1706499799529L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long endTime4 = System.currentTimeMillis() - nsTime;
            if (endTime4 > 1706499799529L) {
                System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
    }

    /**
     * Single-winner variant: each gated source yields at most one loader through getOrCreateLoader
     * or findCachedLoader. The highest eCPM among them is tested against adLoader. The result is
     * the loader to switch to, or null to keep the current one; no fallback is produced.
     */
    public static AdLoader selectLoaderWithOptions(String positionKey, AdPositionLoader2 adPositionLoader2, AdLoader adLoader, boolean useCache, boolean silent) {
        AdLoader configLoader;
        AdLoader strategyLoader;
        AdLoader cacheLoader;
        AdLoader bottomLoader;
        long nsTime = System.currentTimeMillis();
        // As in selectLoaderAndNext, -1.0 marks a missing current loader, so any candidate at or
        // above that eCPM wins.
        double currentEcpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
        String adUnitId = adPositionLoader2.getAdUnitId();
        String priorityString = adPositionLoader2.getPriorityString();
        String positionLevel = adPositionLoader2.getPositionLevel();
        String countText = adPositionLoader2.getCountText();
        String requestId = adPositionLoader2.getRequestId();
        if (HighEcpmPreloader.getInstance().shouldShowAd(positionKey, positionConfig)) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configLoader = AdLoaderPool.getDefaultConfig().getOrCreateLoader(priorityString, adLoader, useCache, true);
            if (configLoader != null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getEcpm());
            } else {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configLoader = null;
        }
        if (AdConfigManager.isAdEnabled()) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategyLoader = AdLoaderPool.getDefaultStrategy().getOrCreateLoader(positionLevel, positionKey, adPositionLoader2.getVAdPosId(), adLoader, useCache, true);
            if (strategyLoader != null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyLoader.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyLoader.getEcpm());
            } else {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategyLoader = null;
        }
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = null;
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Keyed by ad unit id; a null result simply drops this source from the comparison
            // below.
            cacheLoader = AdLoaderPool.getDefaultSpec().findCachedLoader(adUnitId, adLoader, useCache, true);
            if (cacheLoader != null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            } else {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, positionConfig)) {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoader = AdLoaderPool.getDefaultKeyedLogger().getOrCreateLoader(countText, adLoader, useCache);
            if (bottomLoader != null) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPositionId());
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getEcpm());
            } else {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoader = null;
        }
        // The nesting sets tie precedence: cache beats config, config beats bottom, bottom beats
        // strategy. Example: cache 4.0 and strategy 4.0 with the others null; the inner calls
        // yield strategy, and the outer tie returns the cache loader.
        AdLoader pickHigherEcpm = pickHigherEcpm(cacheLoader, pickHigherEcpm(configLoader, pickHigherEcpm(bottomLoader, strategyLoader)));
        if (pickHigherEcpm != null) {
            // Returning null here tells the caller to keep the current loader; unlike the array
            // variant, no fallback is passed back.
            if (pickHigherEcpm == adLoader) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - nsTime;
                if (endTime > 1706499799529L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double bestEcpm = pickHigherEcpm.getEcpm();
            AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + pickHigherEcpm.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickHigherEcpm.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // A still-valid current loader under useCache skips the eCPM tests, so any non-null
            // winner is switched to.
            if (useCache && adLoader != null && AdLoadCache.isStillValid(adLoader)) {
                AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // A lower eCPM keeps the current loader, and the winner is returned unmarked.
                if (bestEcpm < currentEcpm) {
                    AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis() - nsTime;
                    if (endTime > 1706499799529L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else if (bestEcpm == currentEcpm && getLoaderPriority(adLoader) >= getLoaderPriority(pickHigherEcpm)) {
                    AppLog.logDebugChunked(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickHigherEcpm.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime2 = System.currentTimeMillis() - nsTime;
                    if (endTime2 > 1706499799529L) {
                        System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            // This is the only path in this method that marks a loader, and only when silent is
            // false.
            if (!silent) {
                pickHigherEcpm.markPicked();
            }
            long endTime3 = System.currentTimeMillis() - nsTime;
            if (endTime3 > 1706499799529L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pickHigherEcpm;
        }
        long endTime4 = System.currentTimeMillis() - nsTime;
        if (endTime4 > 1706499799529L) {
            System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when all four sources produced nothing.
        return null;
    }
}
