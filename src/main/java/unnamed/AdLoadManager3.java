/*
 * Picks at most one cached ad per ad type from two ad pools, after checking each candidate for
 * minimum cache age, minimum price and loader validity. The constructor builds a filter chain of
 * ValidityFilter, PriceFilter and TimeoutFilter, and a CompositeLoader over two pool loaders. Each
 * filter asks its next filter before running its own test, so the tests run in the order cache
 * age, then price, then validity. The composite merges the per-type maps of both loaders and keeps
 * the higher eCPM for each type. loadAds drops shown ads and passes the map to the callback;
 * fetchAd keeps them and posts one type's result to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds the filter chain and the loader chain. Each call to loadAds or fetchAd rebuilds the
 * candidate map from the pools and keeps no state of its own between calls.
 */
public class AdLoadManager3 {

    public static final int MS_PER_SECOND = 1000;


    /**
     * 60 * 1000 = 60000 ms per minute. TimeoutFilter uses it to turn configured minutes into
     * milliseconds.
     */
    public static final int MS_PER_MINUTE = 60 * MS_PER_SECOND;


    /**
     * TimeoutFilter's minimum cache age when no frequency config can be read: 10 minutes, which is
     * 600000 ms.
     */
    public static final int DEFAULT_MINUTES = 10;


    /**
     * Log tag shared by fetchAd and logEntries.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * May be null; loadAds then builds the map but reports it to no one.
     */
    private final AdCallback listener;

    /**
     * Head of the filter chain; each loader passes it on, so every candidate ad is checked by all
     * three filters.
     */
    private final Filter filter;

    private final Loader loader;


    public AdLoadManager3(AdCallback listener) {
        this.listener = listener;

        // Innermost link with a null next, so its delegation always passes and its own cache-age
        // test is the first test applied.
        TimeoutFilter timeoutFilter = new TimeoutFilter(null);

        PriceFilter priceFilter = new PriceFilter(timeoutFilter);

        // Outermost link, but because it delegates first, its isInvalid test runs last, and only
        // for ads that already passed the age and price tests.
        filter = new ValidityFilter(priceFilter);

        BackupCacheLoader backupCacheLoader = new BackupCacheLoader();

        CacheLoader cacheLoader = new CacheLoader();

        // Backup-config loader comes first. On an eCPM tie in putBetter with shown filtering on,
        // the backup loader's object is the one kept and marked shown.
        loader = new CompositeLoader(backupCacheLoader, cacheLoader);
    }


    /**
     * Merges the maps of several loaders into one map keyed by ad type, keeping the better ad per
     * key, then optionally drops shown ads.
     */
    public static final class CompositeLoader implements Loader {

        private final List<Loader> loaders;

        private CompositeLoader(Loader... loaders) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, and the loaders
            // are then queried in argument order.
            this.loaders = Arrays.asList(loaders);

        }

        /**
         * A null map from a loader is skipped, and the returned map is never null. An empty map
         * means no loader produced an acceptable ad.
         */
        @Override
        public HashMap<Integer, CachedAd> load(Filter filter, boolean filterShown) {
            long encodedLong = System.currentTimeMillis();
            HashMap<Integer, CachedAd> result = new HashMap<>();
            for (Loader loader : loaders) {
                HashMap<Integer, CachedAd> recent = loader.load(filter, filterShown);
                if (recent != null) {
                    for (Map.Entry<Integer, CachedAd> entry : recent.entrySet()) {
                        putBetter(result, entry.getKey(), entry.getValue(), filterShown);
                    }
                }
            }

            // Runs on the merged map because putBetter may set the shown flag on a kept entry
            // after a tie. Example: backup gives type 3 at eCPM 5.0, unshown; the second loader
            // gives type 3 at 5.0, shown; the kept entry becomes shown and type 3 is removed here.
            if (filterShown) {
                removeShown(result);
            }

            logMap(result);

            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799398L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * Collects the shown keys first and removes them in a second pass. Removing while
         * iterating entrySet would throw ConcurrentModificationException. A null or empty map is
         * left unchanged.
         */
        private void removeShown(HashMap<Integer, CachedAd> cachedAdMap) {
            long encodedLong = System.currentTimeMillis();
            if (cachedAdMap != null && cachedAdMap.size() > 0) {
                List<Integer> shownKeys = new ArrayList<>();
                for (Map.Entry<Integer, CachedAd> entry : cachedAdMap.entrySet()) {
                    CachedAd cachedAd = entry.getValue();
                    if (cachedAd.getShown()) {
                        shownKeys.add(entry.getKey());
                    }
                }

                if (shownKeys.size() > 0) {
                    for (Integer key : shownKeys) {
                        // remove returns the ad just removed, so its loader can be logged. The
                        // null check covers a key whose value was null.
                        CachedAd cachedAd = cachedAdMap.remove(key);

                        if (cachedAd != null) {

                            AdLoader loader = cachedAd.loader;
                            String prefix;
                            // Bidding takes priority over the reward-video check when choosing the
                            // log prefix, so a bidding reward-video loader is logged with the
                            // bidding prefix.
                            if (loader.isBidding()) {
                                prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (loader.getAdSourceType() == AdSourceType.REWARD_VIDEO) {
                                prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799398L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Keeps the higher-priced ad per type; on equal price merges the shown flag or keeps the newer one.
        private void putBetter(HashMap<Integer, CachedAd> result, Integer key, CachedAd cachedAd, boolean filterDuplicate) {
            long encodedLong = System.currentTimeMillis();
            if (!result.containsKey(key)) {
                result.put(key, cachedAd);
            } else {
                CachedAd old = result.get(key);
                double oldPrice = old != null && old.loader != null ?
                        old.loader.getEcpm() : 0;
                // Double.compare also orders NaN and signed zeros, so a tie needs exactly equal
                // values.
                int compare = Double.compare(cachedAd.loader.getEcpm(), oldPrice);
                if (compare > 0) {
                    result.put(key, cachedAd);
                } else if (compare == 0) {
                    // With shown filtering on, a tie keeps the existing entry and only copies the
                    // shown flag onto it by mutating that CachedAd object. Load time is then
                    // ignored.
                    if (filterDuplicate) {
                        if (old.getShown() || cachedAd.getShown()) {
                            old.setShown(true);
                        }
                    } else if (old.getLoadTime() < cachedAd.getLoadTime()) {
                        result.put(key, cachedAd);
                    }
                }
            }

            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799398L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads the sorted sets of the default-strategy pool. From each set it takes only the first ad
     * that passes the filter, so each set gives at most one candidate.
     */
    public static final class CacheLoader implements Loader {

        private CacheLoader() {}

        @Override
        public HashMap<Integer, CachedAd> load(Filter filter, boolean filterShown) {
            long encodedLong = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedAd>> list = AdLoaderPool.getDefaultStrategy().getSortedSets();
            // An empty pool is only logged; the loop below then returns an empty map.
            if (list.size() == 0)
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            HashMap<Integer, CachedAd> result = new HashMap<>();
            for (SortedSet<CachedAd> set : list) {
                for (CachedAd cachedAd : set) {
                    if (filter.accept(cachedAd)) {
                        AdLoader loader = cachedAd.loader;
                        int adType = loader.getAdType();
                        // With shown filtering on, a shown ad overwrites any entry already stored
                        // for its type. The composite's removeShown may then drop that type
                        // completely, even if an earlier set held an unshown ad for it.
                        if (filterShown && cachedAd.getShown()) {
                            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(adType, cachedAd);
                            break;
                        } else {
                            // Otherwise the first set to give an ad for a type wins. A later set
                            // with a higher eCPM for the same type does not replace it inside this
                            // loader.
                            CachedAd old = result.get(adType);
                            if (old == null) {
                                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                result.put(adType, cachedAd);
                            }
                        }
                        // Stops scanning this set after its first accepted ad, whether or not that
                        // ad was stored.
                        break;
                    }
                }
            }
            // Only logs the chosen ad per type; result is not changed here.
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    CachedAd cachedAd = result.get(key);
                    AdLoader loader = cachedAd != null ? cachedAd.loader : null;
                    if (loader != null) {
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799399L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }


    /**
     * Same selection as CacheLoader, one accepted ad per set, first set wins per type, shown ads
     * overwrite, but it reads the pool returned by getDefaultConfig.
     */
    public static final class BackupCacheLoader implements Loader {

        private BackupCacheLoader() {}

        @Override
        public HashMap<Integer, CachedAd> load(Filter filter, boolean filterShown) {
            long encodedLong = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedAd>> list = AdLoaderPool.getDefaultConfig().getSortedSets();
            if (list.size() == 0)
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            HashMap<Integer, CachedAd> result = new HashMap<>();
            for (SortedSet<CachedAd> set : list) {
                for (CachedAd cachedAd : set) {
                    if (filter.accept(cachedAd)) {
                        AdLoader loader = cachedAd.loader;
                        int adType = loader.getAdType();
                        // Same overwrite rule for shown ads as in CacheLoader, so removeShown in
                        // the composite can drop this type later.
                        if (filterShown && cachedAd.getShown()) {
                            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(adType, cachedAd);
                            break;
                        } else {
                            CachedAd old = result.get(adType);
                            if (old == null) {
                                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                result.put(adType, cachedAd);
                            }
                        }
                        // Ends the scan of this set after its first accepted ad.
                        break;
                    }
                }
            }
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    CachedAd cachedAd = result.get(key);
                    AdLoader loader = cachedAd != null ? cachedAd.loader : null;
                    if (loader != null) {
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799399L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }


    /**
     * Returns a map from ad type to the chosen ad. CompositeLoader tolerates null, but loadAds and
     * fetchAd call through the composite only.
     */
    public interface Loader {

        HashMap<Integer, CachedAd> load(Filter filter, boolean filterShown);
    }


    /**
     * Rejects an ad whose eCPM is below the threshold configured for its ad type, and rejects any
     * ad whose type has no threshold.
     */
    public static final class PriceFilter extends BaseFilter {


        public PriceFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd ad) {
            long encodedLong = System.currentTimeMillis();
            // Delegates first; the price check runs only when the later links accepted.
            boolean accepted = next == null || next.accept(ad);
            if (accepted) {
                AdLoader loader = ad.loader;
                int adType = loader.getAdType();
                double price = loader.getEcpm();

                // A missing frequency config or missing list leaves configs null. matched then
                // stays false and the ad is rejected below.
                List<AdConfig2.PositionPriceConfig> configs = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean matched = false;
                if (configs != null) {
                    // The first config for this ad type decides the minimum price.
                    for (AdConfig2.PositionPriceConfig c : configs) {
                        if (adType == c.positionType) {
                            // The threshold is inclusive. Example: threshold 10.0 accepts eCPM
                            // 10.0 and 12.5, and rejects 9.99.
                            accepted = price >= c.ecpm;

                            AppLog.logDebugChunked(
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    , new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(adType)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(loader.getSourceName())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(price)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(c.ecpm)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .toString()
                            );
                            matched = true;
                            break;
                        }
                    }
                }
                // No matching entry, or no config at all, means rejection. With no config
                // available, every ad fails this filter.
                if (!matched) {
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accepted = false;
                }
            }
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799397L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return accepted;
        }
    }


    /**
     * Accepts an ad only if it is not expired and has been cached for at least the configured
     * number of minutes.
     */
    public static final class TimeoutFilter extends BaseFilter {


        public TimeoutFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd ad) {
            long encodedLong = System.currentTimeMillis();
            boolean accepted = next == null || next.accept(ad);
            if (accepted) {
                // Falls back to DEFAULT_MINUTES when the config is missing. A config value of 0
                // accepts any unexpired ad.
                int minutes = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_MINUTES;
                long loadTime = ad.getLoadTime();
                // Assumes getLoadTime is on the SystemClock.elapsedRealtime base (ms since boot);
                // it is subtracted directly from the current reading.
                long interval = SystemClock.elapsedRealtime() - loadTime;
                int adType = ad.loader.getAdType();
                String source = ad.loader.getSourceName();

                // Expiry wins over age: an expired ad is rejected however long it has been cached.
                if (ad.isExpired()) {
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})
                            , StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + (interval / MS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accepted = false;
                } else {
                    // Accepted only once the ad has been cached for at least the configured minutes.
                    accepted = (interval >= (long) minutes * MS_PER_MINUTE);
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(source)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(interval / MS_PER_SECOND)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(minutes)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                }
            }
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799399L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return accepted;
        }
    }


    /**
     * Rejects ads whose loader reports itself invalid. Being outermost, it sees only ads that
     * passed the age and price tests.
     */
    public static final class ValidityFilter extends BaseFilter {


        public ValidityFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd ad) {
            long encodedLong = System.currentTimeMillis();
            boolean accepted = next == null || next.accept(ad);
            if (accepted) {
                // isInvalid is read once here and again for the log, so the two readings can
                // differ if the loader changes in between.
                accepted = !ad.loader.isInvalid();
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(ad.loader.getAdType())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ad.loader.getSourceName())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ad.loader.isInvalid())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799398L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return accepted;
        }
    }


    /**
     * Base of the chain of responsibility. A filter accepts only if its next filter (when present)
     * accepts and its own test passes.
     */
    public abstract static class BaseFilter implements Filter {

        /**
         * Public and mutable, so the chain can be rewired after construction. A null value ends
         * the chain.
         */
        public Filter next;


        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * Reads the config fresh on each call, so filters follow config changes without rebuilding
         * the chain. Returns null when no daily stat is available.
         */
        public AdConfig2.FreqConfig getConfig() {
            long encodedLong = System.currentTimeMillis();
            AdConfig2.FreqConfig result = AdCacheStore.getDailySourceShowStat() != null ? AdCacheStore.getDailySourceShowStat().adReqFreqConfigDto : null;
            long j = System.currentTimeMillis() - encodedLong;
            if (j > 1706499799398L)
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }


    /**
     * A single accept test per ad. Implementations here may log but leave the ad unchanged.
     */
    public interface Filter {

        boolean accept(CachedAd ad);
    }


    /**
     * Loads with shown filtering on, so already-shown ads never reach the callback. Must run off
     * the main thread.
     */
    @WorkerThread
    public void loadAds() {
        long encodedLong = System.currentTimeMillis();
        HashMap<Integer, CachedAd> result = loader.load(filter, true);
        if (listener != null) {
            // Makes sure the callback never gets null; it gets an empty map when no ad qualified.
            if (result == null)
                result = new HashMap<>();
            listener.onAdsLoaded(result);
        }

        long j = System.currentTimeMillis() - encodedLong;
        if (j > 1706499799400L)
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads with shown filtering off, so a shown ad can be returned here. The callback always runs
     * on the main thread, with null or with a RetryConfig for the requested type.
     */
    @WorkerThread
    public void fetchAd(int adType, AdListener2 callback) {
        long encodedLong = System.currentTimeMillis();
        HashMap<Integer, CachedAd> result = loader.load(filter, false);
        // The composite's map is never null, so only a missing key is possible. A type absent from
        // the map means no acceptable ad of that type.
        CachedAd ad = result.get(adType);

        if (ad == null) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            MainThreadPoster.runOnMain(() -> {
                long encodedLong1 = System.currentTimeMillis();
                callback.onResult(null);
                long j = System.currentTimeMillis() - encodedLong1;
                if (j > 1706499799400L)
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        } else {
            MainThreadPoster.runOnMain(() -> {
                long encodedLong1 = System.currentTimeMillis();
                // Type, eCPM and remaining time are read when the posted task runs, not when it is
                // posted.
                callback.onResult(new RetryConfig(ad.loader.getAdType(), ad.loader.getEcpm(), ad.getRemainingTime()));
                long j = System.currentTimeMillis() - encodedLong1;
                if (j > 1706499799400L)
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }

        long j = System.currentTimeMillis() - encodedLong;
        if (j > 1706499799400L)
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Takes a raw HashMap and passes it on without a check; the values must be CachedAd or
     * logEntries fails with a cast error.
     */
    public static void logMap(HashMap map) {
        long encodedLong = System.currentTimeMillis();
        logEntries(map);
        long j = System.currentTimeMillis() - encodedLong;
        if (j > 1706499799400L)
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The map must not be null. Entries whose value or loader is null are skipped without logging.
     */
    private static void logEntries(HashMap<Integer, CachedAd> map) {
        long encodedLong = System.currentTimeMillis();
        if (map.size() > 0) {
            for (Integer key : map.keySet()) {
                CachedAd value = map.get(key);
                AdLoader loader = value != null ? value.loader : null;
                if (loader != null) {
                    String prefix;
                    // Bidding is checked before reward video, matching the prefix rule in
                    // removeShown.
                    if (loader.isBidding()) {
                        prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (loader.getAdSourceType() == AdSourceType.REWARD_VIDEO) {
                        prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j = System.currentTimeMillis() - encodedLong;
        if (j > 1706499799400L)
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
