/*
 * Tracks when each ad loader session loaded an ad and, per ad position and platform, the
 * time-to-live limits from the latest AdConfig2, then decides whether a loaded ad may still be
 * used. updateConfig rebuilds the limit table, recordLoadTime stamps a session, lookupTtl resolves
 * a loader's TTL by position then platform, and isStillValid compares the time since the stamp
 * against that TTL. All state sits in shared static maps. Limits must be set by updateConfig and
 * the session stamped by recordLoadTime before isStillValid can return true.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告加载缓存
 */
public class AdLoadCache {
    /**
     * Decoded once at class load and used as the tag for every debug log line in this class.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * key是加载器的key, value是加载时间
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 缓存的时间
     * Map<positionId, Map<platform, PlatformLimit>>
     */
    private static final Map<String, Map<String, AdConfig2.PlatformLimit>> slotsByGroup = new HashMap<>();

    /**
     * True before any updateConfig, or after one whose response was null or had no impression
     * limits; lookupTtl then returns null without touching the loader's position or platform.
     */
    private static boolean isCacheEmpty() {
        final long ct = System.currentTimeMillis();
        boolean b = slotsByGroup.size() == 0;
        final long ce = System.currentTimeMillis() - ct;
        // Times the method with the wall clock and prints the elapsed milliseconds only when they
        // exceed the fixed threshold; the returned result does not depend on this block.
        if (ce > 1706499799520L) {
            System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return b;
    }

    /**
     * Stores the load moment under the loader's session id in loadTimes; a second call for the
     * same session overwrites the earlier stamp, and this class never removes entries.
     */
    public static void recordLoadTime(AdLoader loader) {
        final long ct = System.currentTimeMillis();
        String key = loader.getSessionId();
        // elapsedRealtime is monotonic and unaffected by changes to the wall clock, so
        // isStillValid can subtract it safely from a later reading.
        loadTimes.put(key, SystemClock.elapsedRealtime());
        final long ce = System.currentTimeMillis() - ct;
        if (ce > 1706499799520L) {
            System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }
    /**
     * Reports only whether some limit applies to this loader, with logging off; it does not look
     * at the recorded load time, so a cached result can still be expired.
     */
    public static boolean isCached(AdLoader loader) {
        final long ct = System.currentTimeMillis();
        boolean b = lookupTtl(loader, false) != null;
        final long ce = System.currentTimeMillis() - ct;
        if (ce > 1706499799520L) {
            System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return b;
    }

    /**
     * Replaces the whole limit table with the impression limits of the new response.
     */
    public static void updateConfig(AdConfig2 response) {
        final long ct = System.currentTimeMillis();
        AppLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Clearing first means positions missing from the new response lose their limits, and a
        // null response leaves the table empty.
        slotsByGroup.clear();
        if (response != null) {
            List<AdConfig2.ImpressionLimit> limits = response.impressionLimits;
            if (limits != null) {
                for (AdConfig2.ImpressionLimit slot : limits) {
                    Map<String, AdConfig2.PlatformLimit> ttls = new HashMap<>();
                    // Indexes each platform's limit by its limitedPlatform name; if two entries
                    // share a name, the later one wins.
                    for (AdConfig2.PlatformLimit platformLimit : slot.platformLimits) {
                        ttls.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    AppLog.logDebugChunked(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + slot.adPositionType);
                    // A later slot with the same adPositionType replaces the earlier slot's whole
                    // platform map.
                    slotsByGroup.put(slot.adPositionType, ttls);
                }
            }
        }
        final long ce = System.currentTimeMillis() - ct;
        if (ce > 1706499799520L) {
            System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

    }
    /**
     * Returns the limit in seconds (isStillValid multiplies by 1000), or null when the table is
     * empty, the position has no entries, the platform has no entry, or the bidding rule below
     * excludes the loader; logging only controls the debug output.
     */
    public static Integer lookupTtl(AdLoader loader, boolean logging) {
        final long ct = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (logging) {
                AppLog.logDebugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSessionId());
            }
            final long ce = System.currentTimeMillis() - ct;
            if (ce > 1706499799520L) {
                System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }
        // The position id is turned into a string so it matches the adPositionType keys stored by
        // updateConfig.
        String positionId = String.valueOf(loader.getPositionId());
        // The platform key comes from the loader's feature, not from loader.getSourceName(), which
        // is used only in the log text.
        String platform = loader.getFeature().getSourceName();
        // A loader counts as using the cache when it is in either cache mode or preload mode.
        boolean usingCache = loader.isCacheMode() || loader.isPreloadMode();
        Map<String, AdConfig2.PlatformLimit> map = slotsByGroup.get(positionId);
        if (map == null || map.size() == 0) {
            if (logging) {
                AppLog.logDebugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSessionId());
            }
            final long ce = System.currentTimeMillis() - ct;
            if (ce > 1706499799520L) {
                System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }
        AdConfig2.PlatformLimit config = map.get(platform);
        if (config == null) {
            if (logging) {
                AppLog.logDebugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + platform
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSessionId());
            }
            final long ce = System.currentTimeMillis() - ct;
            if (ce > 1706499799520L) {
                System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }
        // A limit applies to cache or preload loaders only if limitedBidding is set. Example:
        // limitedBidding false with preload mode gives null, while limitedBidding false in normal
        // mode falls through and returns limitedTime.
        if (!config.limitedBidding && usingCache) {
            if (logging) {
                AppLog.logDebugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + platform
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSessionId());
            }
            final long ce = System.currentTimeMillis() - ct;
            if (ce > 1706499799520L) {
                System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }
        if (logging) {
            AppLog.logDebugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platform
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.limitedTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceName());
        }
        final Integer ret = config.limitedTime;
        final long ce = System.currentTimeMillis() - ct;
        if (ce > 1706499799520L) {
            System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return ret;
    }

    /**
     * Answers whether the ad loaded by this session is still within its TTL, logging the inputs
     * and the decision.
     */
    public static boolean isStillValid(AdLoader loader) {
        final long ct = System.currentTimeMillis();
        Long loadTime = loadTimes.get(loader.getSessionId());
        // A session that was never passed to recordLoadTime is always reported as invalid.
        if (loadTime == null) {
            AppLog.logDebugChunked(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSessionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long ce = System.currentTimeMillis() - ct;
            if (ce > 1706499799520L) {
                System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return false;
        }
        Integer ttlSeconds = lookupTtl(loader, true);
        // A missing TTL becomes 0 ms, so the ad is then valid only if no time has passed since the
        // stamp; the 1000L literal makes the product a long.
        long ttlMillis = ttlSeconds != null ? ttlSeconds.intValue() * 1000L : 0;
        long spent = SystemClock.elapsedRealtime() - loadTime;
        // The bound is inclusive. Example: TTL 30 gives 30000 ms, so spent 30000 is valid and
        // spent 30001 is not.
        boolean valid = spent <= ttlMillis;
        AppLog.logDebugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + spent
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ttlMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + valid);
        final long ce = System.currentTimeMillis() - ct;
        if (ce > 1706499799520L) {
            System.out.println(new StringBuilder().append(ce).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return valid;
    }
}
