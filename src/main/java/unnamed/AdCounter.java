/*
 * Keeps daily and all-time ad counters keyed by ad type, by source name and by position string,
 * holding them in records obtained from AdCacheStore and writing them back through its save
 * methods after each update. One shared instance is reached through getInstance. Each of the three
 * private getters loads its record on first use. When SyncedClock reports that the record's
 * creation time falls on another day than now, the getter swaps the daily maps for empty ones and
 * restamps the time. recordLoad updates type counts and, for loaders with a feature, source
 * counts; increment updates position counts; every read method returns 0 for an absent key.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdCounter {

    /**
     * Source record, null until getStore first loads it; holds one daily map of counts by source
     * name plus the running-total entry that recordLoad maintains.
     */
    private AdCacheStore.DailySourceShowStat store;
    /**
     * Type record, null until getStats first loads it; holds two daily maps and one all-time map,
     * all keyed by ad type.
     */
    private AdCacheStore.TypeShowStat stats;

    /**
     * Position record, null until getStringCounts first loads it; increment saves this field
     * directly, relying on getStringCounts having filled it just before.
     */
    private AdCacheStore.PositionShowStat cache = null;

    // Position counts; cleared once the stored day is no longer today
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();
        long creationTime;
        // Loaded only once per instance; later calls reuse the same in-memory object, so updates
        // made through one getter are seen by every other method.
        if (this.cache == null) {
            this.cache = AdCacheStore.getPositionShowStat();
        }
        creationTime = this.cache.creationTime;
        // A reset here changes only the in-memory record; it reaches storage only when increment
        // next calls savePositionShowStat.
        if (!SyncedClock.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.cache.creationTime = System.currentTimeMillis();
            this.cache.adPositionShowCountMap = new ConcurrentHashMap<>();
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Covers a loaded record whose map was never set even though its day is still current, so
        // callers never receive null.
        if (this.cache.adPositionShowCountMap == null) {
            this.cache.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> countMap;
        countMap = this.cache.adPositionShowCountMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countMap;
    }
    /**
     * Returns the one instance built by InstanceHolder; class-loading rules make its construction
     * happen once, on first access.
     */
    public static AdCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdCounter instance = AdCounter.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * Private, so InstanceHolder is the only place an instance is created.
     */
    private AdCounter() {

    }




    // Type counts; the daily maps are cleared once the stored day is no longer today
    private AdCacheStore.TypeShowStat getStats() {
        long startTime = System.currentTimeMillis();
        long creationTime;
        if (this.stats == null) {
            this.stats = AdCacheStore.getTypeShowStat();
        }
        creationTime = this.stats.creationTime;
        // Only the two daily maps are replaced; totalTypeShowCountMap is kept across days, which
        // is why getLoadCount reports all-time totals.
        if (!SyncedClock.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.stats.creationTime = System.currentTimeMillis();
            this.stats.todayTypeShowCountMap =
                    new ConcurrentHashMap<>();
            this.stats.todayTypeShowCountExcludingBingomobi =
                    new ConcurrentHashMap<>();
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.TypeShowStat typeStats;
        typeStats = this.stats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeStats;

    }

    // Source counts; cleared once the stored day is no longer today
    private AdCacheStore.DailySourceShowStat getStore() {
        long startTime = System.currentTimeMillis();
        long creationTime;
        if (this.store == null) {
            this.store = AdCacheStore.getSourceShowStat();
        }
        creationTime = this.store.creationTime;
        // Same daily rollover as the other getters; as there, the emptied map is persisted only by
        // the next saveDailySourceShowStat call in recordLoad.
        if (!SyncedClock.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.store.creationTime = System.currentTimeMillis();
            this.store.sourceShowCountMap = new ConcurrentHashMap<>();
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.DailySourceShowStat sourceStats;
        sourceStats = this.store;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceStats;
    }

    /**
     * Reads the filtered daily map, which skips loads from the excluded source, so it can be lower
     * than getTypeCount. Example: three loads of type 2 today, one from the excluded source, give
     * getTypeCount(2) = 3 and getIdCount(2) = 2.
     */
    public int getIdCount(int typeId) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.TypeShowStat localTypeStats = getStats();
        ConcurrentHashMap<Integer, Integer> countMap = localTypeStats.todayTypeShowCountExcludingBingomobi;
        // An empty map, a missing key and a null value (handled further down) all yield 0, so
        // callers never need a null check.
        if (countMap.isEmpty() || !countMap.containsKey(typeId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer countInt = countMap.get(typeId);
        if (countInt != null) {
            int countInt$1 = countInt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countInt$1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Same lookup as getIdCount but on the unfiltered daily map, which recordLoad bumps for every
     * loader regardless of source.
     */
    public int getTypeCount(int typeId) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.TypeShowStat localTypeStats = getStats();
        ConcurrentHashMap<Integer, Integer> countMap = localTypeStats.todayTypeShowCountMap;
        if (countMap.isEmpty() || !countMap.containsKey(typeId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer countInt = countMap.get(typeId);
        if (countInt != null) {
            int countInt$1 = countInt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countInt$1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns today's count for a position string, as built up by increment; goes through
     * getStringCounts, so it may trigger the daily reset.
     */
    public int getStringCount(String identification) {

        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = getStringCounts();
        if (countMap.isEmpty() || !countMap.containsKey(identification)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer countInt = countMap.get(identification);
        if (countInt != null) {
            int countInt$1 = countInt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countInt$1;
        } else {
            int zero = 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return zero;
        }
    }

    /**
     * Looks up the source map under a decoded key. recordLoad keeps its per-load running total
     * under a key made by the same decode call, so this returns that total, or 0 before any load
     * with a feature today.
     */
    public int getTotalCount() {

        long startTime = System.currentTimeMillis();
        int total;
        total = getStoreCount(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Each call adds one to the loader's type in the daily map, in the filtered daily map unless
     * the source is the excluded one, and in the all-time map. It then saves the type record. If
     * the loader has a feature, it also adds one to that source and to the running total and saves
     * the source record. adLoader must not be null.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        int type = adLoader.getAdType();

        AdCacheStore.TypeShowStat stats = getStats();

        // All three counters start at 1, so a type with no entry, or a null entry, is written as
        // 1; an existing entry of 4 becomes 5.
        int idCountValue = 1, totalCountValue = 1, allTimeCountValue = 1;

        ConcurrentHashMap<Integer, Integer> todayTypeCountMap = stats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> filteredTypeCountMap = stats.todayTypeShowCountExcludingBingomobi;
        if (!todayTypeCountMap.isEmpty() && todayTypeCountMap.containsKey(type)) {
            Integer countInt = todayTypeCountMap.get(type);

            if (countInt != null) {

                idCountValue = 1 + countInt;
            }
        }
        todayTypeCountMap.put(type, idCountValue);

        // Loads from the excluded source are not added to the filtered daily count
        if (adLoader.getFeature() == null || !StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(adLoader.getFeature().getSourceName())) {


            // A loader with no feature is counted here too, because the test above lets a null
            // feature through.
            if (!filteredTypeCountMap.isEmpty() && filteredTypeCountMap.containsKey(type)) {
                Integer countInt = filteredTypeCountMap.get(type);

                if (countInt != null) {

                    totalCountValue = 1 + countInt;
                }
            }
            filteredTypeCountMap.put(type, totalCountValue);
        }


        // The all-time map is never replaced by getStats, so this count keeps growing across days;
        // getLoadCount reads it.
        ConcurrentHashMap<Integer, Integer> totalTypeCountMap = stats.totalTypeShowCountMap;
        if (!totalTypeCountMap.isEmpty() && totalTypeCountMap.containsKey(type)) {
            Integer countInt = totalTypeCountMap.get(type);

            if (countInt != null) {

                allTimeCountValue = 1 + countInt;
            }
        }
        totalTypeCountMap.put(type, allTimeCountValue);

            // Logs the new daily and all-time values for the type; the filtered value is not
            // logged.
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                (StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{})) + idCountValue);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                (StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{})) + allTimeCountValue);


        // A single save covers all three type maps, so it comes after every put above; the source
        // record is saved separately below.
        AdCacheStore.saveTypeShowStat(stats);



        // Without a feature, no source counts change and the source record is neither loaded nor
        // saved.
        BaseFeature baseFeature = adLoader.getFeature();
        if (baseFeature != null) {
            // sourceName must not be null, since ConcurrentHashMap throws NullPointerException for
            // a null key in put.
            String sourceName = baseFeature.getSourceName();
            AdCacheStore.DailySourceShowStat sourceStat =
                    getStore();
            ConcurrentHashMap<String, Integer> sourceCounts =
                    sourceStat.sourceShowCountMap;
            // Both start at 1, so on the first load of a day, with an empty map, the running total
            // and the source entry are each written as 1.
            int totalCount = 1, sourceCount = 1;
            if (!sourceCounts.isEmpty()) {
                Integer countInt;
                if (sourceCounts.containsKey(sourceName)) {
                    countInt = sourceCounts.get(sourceName);
                    if (countInt != null) {
                        sourceCount = 1 + countInt;
                    }
                }
                // The running total is bumped on every load that has a feature, whatever its
                // source. After loads from two sources A, A, B it stands at 3, with A at 2 and B
                // at 1.
                if (sourceCounts.containsKey(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    Integer totalInt = sourceCounts.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (totalInt != null) {
                        totalCount = 1 + totalInt;
                    }
                }
            }
            // The running total is written before the per-source entry; both then reach storage
            // together in the save below.
            sourceCounts.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), totalCount);
            sourceCounts.put(sourceName, sourceCount);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + totalCount);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    (StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{},
                    new byte[]{})) + sourceCount);
            AdCacheStore.saveDailySourceShowStat(sourceStat);
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the all-time map, which survives the daily reset, so the value covers every load
     * recorded since the stored record was created.
     */
    public int getLoadCount(int adType) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.TypeShowStat localTypeStats = getStats();
        ConcurrentHashMap<Integer, Integer> totalTypeCountMap = localTypeStats.totalTypeShowCountMap;
        if (totalTypeCountMap.isEmpty() || !totalTypeCountMap.containsKey(adType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer countInt = totalTypeCountMap.get(adType);
        if (countInt != null) {
            int countInt$1 = countInt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countInt$1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Builds one entry per position: the position, a decoded separator, the count, then two
     * newlines. Order follows ConcurrentHashMap key iteration and is unspecified; an empty map
     * gives an empty string.
     */
    public String dumpStringCounts() {

        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();

        ConcurrentHashMap<String, Integer> localMap = getStringCounts();
        for (String position : localMap.keySet()) {
            // The null check guards against an entry removed between iterating keySet and calling
            // get, which ConcurrentHashMap's weakly consistent iteration allows.
            Integer localCount = localMap.get(position);
            if (localCount != null) {
                builder
                        .append(position)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        .append(localCount)
                        .append("\n")
                        .append("\n");

            }
        }
        String s = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * With an empty map, any key, null included, returns 0 before containsKey runs; with a
     * non-empty map, a null key makes containsKey throw NullPointerException.
     */
    public int getStoreCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = getStore().sourceShowCountMap;
        if (countMap.isEmpty() || !countMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer countInt = countMap.get(key);
        if (countInt != null) {
            int countInt$1 = countInt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countInt$1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * A null position is ignored and nothing is saved; otherwise the count goes up by one, is
     * logged and the whole position record is persisted.
     */
    public void increment(String identification) {
        long startTime = System.currentTimeMillis();
        if (identification == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> countMap = getStringCounts();
        // Starts at 1 so a first increment of the day stores 1; a stored 2 becomes 3.
        int newCount = 1;
        if (!countMap.isEmpty() && countMap.containsKey(identification)) {
            Integer countInt = countMap.get(identification);
            if (countInt != null) {
                newCount = 1 + countInt;
            }
        }
        countMap.put(identification, newCount);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    (identification + StringDecoder.decode(new byte[]{}, new byte[]{})) + newCount);
        // this.cache is non-null here because getStringCounts, called above, loads it whenever it
        // is missing.
        AdCacheStore.savePositionShowStat(this.cache);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799520L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Holder for the shared instance; the JVM initializes it on first use, which makes creation
     * lazy and single without explicit locking.
     */
    public static class InstanceHolder {
        /**
         * Created once during holder class initialization and never replaced.
         */
        private static final AdCounter instance = new AdCounter();

        private InstanceHolder() {

        }

        /**
         * Returns the same object on every call; AdCounter.getInstance delegates here.
         */
        public static AdCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdCounter counter = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799520L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return counter;
        }
    }
}
