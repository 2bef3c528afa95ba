/*
 * Picks and memoizes a load channel for an ad source. resolve compares the loader's source name
 * with four decoded names in a fixed order and returns the channel of the first match, or a
 * fallback channel when none match. Each channel is built once per resolver instance by a
 * BaseResolver subclass, whose load creates a TimedAdChannel and caps it with getPriority. Every
 * getPriority reads the same daily stat through getCachedConfig and differs only in which counter
 * it takes, defaulting to DEFAULT_PRIORITY when no stat is cached. Each method also times itself
 * and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceResolver {
    /**
     * One lazily filled channel per branch of resolve. Each stays null until its branch first runs
     * and is then reused for the life of this resolver, so later changes to the daily stat do not
     * change a cached channel's max count.
     */
    private LoadChannel primaryCache;
    private LoadChannel secondaryCache;
    private LoadChannel tertiaryCache;
    private LoadChannel quaternaryCache;
    private LoadChannel fallbackCache;

    /**
     * Branch order matters: if two decoded names were equal, only the earlier branch could be
     * reached. equals is called on the decoded string rather than on key, so key itself is not
     * dereferenced here.
     */
    public LoadChannel resolve(AdLoader loader) {
        long start = System.currentTimeMillis();
        String key = loader.getSourceName();

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(key)) {
            // The resolver object is created only on this first miss, and only the channel it
            // returns is kept, not the resolver.
            if (primaryCache == null) {
                PrimaryResolver r = new PrimaryResolver();
                primaryCache = r.load(key);
            }
            LoadChannel c = primaryCache;
            long cost = System.currentTimeMillis() - start;
            // This timing guard repeats in every method: the message is printed only when the
            // elapsed milliseconds exceed this constant.
            if (cost > 1706499799553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (secondaryCache == null) {
                SecondaryResolver r = new SecondaryResolver();
                secondaryCache = r.load(key);
            }
            LoadChannel c = secondaryCache;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (tertiaryCache == null) {
                TertiaryResolver r = new TertiaryResolver();
                tertiaryCache = r.load(key);
            }
            LoadChannel c = tertiaryCache;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (quaternaryCache == null) {
                QuaternaryResolver r = new QuaternaryResolver();
                quaternaryCache = r.load(key);
            }
            LoadChannel c = quaternaryCache;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }

        // Reached for any key that matches none of the four names. Unlike the other branches, the
        // fallback channel is loaded with a decoded key rather than the loader's own source name.
        if (fallbackCache == null) {
            FallbackResolver r = new FallbackResolver();
            fallbackCache = r.load(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LoadChannel c = fallbackCache;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799553L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    /**
     * Shared load path for the five resolvers, so subclasses supply only getPriority. The private
     * constructor limits subclassing to classes nested in AdSourceResolver.
     */
    public static abstract class BaseResolver implements SourceLoader {
        public static final int DEFAULT_PRIORITY = 1;

        private BaseResolver() {}

        @Override
        public LoadChannel load(String key) {
            long start = System.currentTimeMillis();
            // getPriority runs after the channel exists, and its value becomes the channel's max
            // count. For example, a cached fillCount of 3 makes SecondaryResolver return a channel
            // with max count 3.
            LoadChannel ch = new TimedAdChannel(key);
            int priority = getPriority(key);
            ch.setMaxCount(priority);

            // Debug log of the key and the chosen priority, placed between decoded labels.
            AppLog.logDebugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
            );

            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799552L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ch;
        }

        /**
         * Returns the extraConfig of the daily source stat, or null when either the stat or its
         * extraConfig is missing. Each getPriority treats null as a signal to use
         * DEFAULT_PRIORITY.
         */
        public AdConfig2.PositionCounter getCachedConfig() {
            long start = System.currentTimeMillis();
            AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
            if (cfg != null && cfg.extraConfig != null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499799552L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cfg.extraConfig;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799552L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static final class PrimaryResolver extends BaseResolver {
        private PrimaryResolver() {}

        @Override
        public int getPriority(String key) {
            long s = System.currentTimeMillis();
            AdConfig2.PositionCounter c = getCachedConfig();
            // The stat's requestCount, or 1 when no stat is cached.
            int p = c != null ? c.requestCount : DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1706499799552L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class SecondaryResolver extends BaseResolver {
        private SecondaryResolver() {}

        @Override
        public int getPriority(String key) {
            long s = System.currentTimeMillis();
            AdConfig2.PositionCounter c = getCachedConfig();
            // The stat's fillCount, or 1 when no stat is cached.
            int p = c != null ? c.fillCount : DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1706499799552L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class TertiaryResolver extends BaseResolver {
        private TertiaryResolver() {}

        @Override
        public int getPriority(String key) {
            long s = System.currentTimeMillis();
            AdConfig2.PositionCounter c = getCachedConfig();
            // The stat's showCount, or 1 when no stat is cached.
            int p = c != null ? c.showCount : DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1706499799553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class QuaternaryResolver extends BaseResolver {
        private QuaternaryResolver() {}

        @Override
        public int getPriority(String key) {
            long s = System.currentTimeMillis();
            AdConfig2.PositionCounter c = getCachedConfig();
            // The stat's clickCount, or 1 when no stat is cached.
            int p = c != null ? c.clickCount : DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1706499799552L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class FallbackResolver extends BaseResolver {
        private FallbackResolver() {}

        @Override
        public int getPriority(String key) {
            long s = System.currentTimeMillis();
            AdConfig2.PositionCounter c = getCachedConfig();
            // The stat's cacheCount, or 1 when no stat is cached.
            int p = c != null ? c.cacheCount : DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1706499799552L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }
}
