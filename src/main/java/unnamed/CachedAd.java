/*
 * Pairs an ad loader with the elapsed-realtime moment it was cached, decides whether that cached
 * ad has outlived its validity window, and ranks cached ads so the best one sorts first. wrap
 * stamps the current SystemClock.elapsedRealtime, create accepts any stamp, and both go through
 * the private constructor, which also writes the stamp back into the loader so isLoaderExpired can
 * rebuild a wrapper from the loader alone. isExpired picks a window in minutes, compares it with
 * the time since loadTime, and for an expired priority-zero loader calls tryAttachLoader on a
 * parent or owning position loader before rechecking. compareTo delegates to comparePriority,
 * which orders by ecpm, then priority, weight and hash code.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Comparable is used raw, so compareTo casts its argument and any non-CachedAd passed in fails
 * with ClassCastException.
 */
public class CachedAd implements Comparable {
    public final AdLoader loader;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime clock, which does not move with wall-clock
     * changes; isExpired and getRemainingTime subtract it from the current elapsedRealtime.
     */
    private final long loadTime;
    /**
     * Only setShown writes this flag and only getShown reads it; nothing in this class depends on
     * it.
     */
    private boolean shown;
    private final String logTag;

    /**
     * Writing loadTime into the loader through setCacheTime means the loader carries its latest
     * cache stamp, and wrapping the same loader again overwrites it.
     */
    private CachedAd(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        loader.setCacheTime(loadTime);
        shown = false;
        // Prefix for every debug line written by isExpired, suffixed with the position id so logs
        // from different positions can be told apart.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * A null loader or a cache time of 0 counts as not expired. Otherwise a throwaway wrapper is
     * built from the stored stamp; its constructor writes the same value back, and its isExpired
     * can still call tryAttachLoader as a side effect.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long l11 = System.currentTimeMillis();
        long l12;
        long l13;
        boolean bExpired;
        if (loader == null || loader.getCacheTime() == 0) {
            bExpired = false;
            l12 = System.currentTimeMillis();
            l13 = l12 - l11;
            if (l13 > 1706499799539L) {
                System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bExpired;
        } else {
            // Despite the name, this holds the stored cache stamp, not a duration.
            long elapsed = loader.getCacheTime();
            bExpired = create(loader, elapsed).isExpired();
        }
        l12 = System.currentTimeMillis();
        l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bExpired;
    }

    /**
     * Stamps the loader with the current elapsed realtime, so a newly wrapped ad starts with its
     * full window.
     */
    public static CachedAd wrap(AdLoader loader) {
        long l11 = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime();
        CachedAd result = create(loader, elapsed);
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * loadTime must come from SystemClock.elapsedRealtime, or the subtractions in isExpired and
     * getRemainingTime give meaningless results.
     */
    public static CachedAd create(AdLoader loader, long loadTime) {
        long l11 = System.currentTimeMillis();
        CachedAd result = new CachedAd(loader, loadTime);
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only for a non-null loader whose priority is 0; such loaders get the bid-cache window
     * and the reattach step in isExpired and the ecpm check in comparePriority.
     */
    private boolean isAvailable(AdLoader loader) {
        long l11 = System.currentTimeMillis();
        boolean bReady = false;
        long l12;
        long l13;
        if (loader != null && loader.getPriority() == 0) {
            bReady = true;
        }
        l12 = System.currentTimeMillis();
        l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bReady;
    }

    public boolean isExpired() {
        long l11 = System.currentTimeMillis();
        boolean bReady = isAvailable(loader);
        int expireTime;
        long l12;
        long elapsed;
        TimeUnit defaultUnit;
        long expirationTime;
        boolean isExpired;
        int retryTime;
        String messageValue;
        AdPositionLoader2 ownerPool;
        AdPositionLoader2 poolLoader;
        boolean retryAttempted;
        // Priority-zero loaders use bidCacheTime from the daily stat while loading is enabled,
        // falling back to the loader's own minutes when no stat exists; all other loaders use
        // their own minutes.
        if (bReady && AdConfigManager.getInstance().isLoadEnabled()) {
            expireTime = (AdCacheStore.getDailySourceShowStat() != null)
                    ? AdCacheStore.getDailySourceShowStat().bidCacheTime : loader.getCacheExpireMinutes();
        } else {
            expireTime = loader.getCacheExpireMinutes();
        }
        l12 = SystemClock.elapsedRealtime();
        // Example: cached at 1,000,000 ms, now 1,600,000 ms gives 600,000 ms; with a 10-minute
        // window the limit is 600,000 ms, and because the test is >= the ad is already expired.
        elapsed = l12 - loadTime;
        defaultUnit = TimeUnit.MINUTES;
        expirationTime = defaultUnit.toMillis(expireTime);
        isExpired = elapsed >= expirationTime;
        // Records position, source, this wrapper's hash in hex, the priority-zero flag, elapsed
        // seconds and the window in minutes.
        messageValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsed / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.logDebugChunked(logTag, messageValue);
        ownerPool = loader.getPositionLoader();
        // Only expired priority-zero loaders get a reattach attempt; expired others fall to the
        // plain log below.
        if (isExpired && bReady) {
            // 所属位置加载器缺失或不可用时只交给上级加载器
            // 不可用：已销毁（isLoading 即 destroy() 置位的标志），或处于补充缓存类的特殊模式
            if (ownerPool == null || ownerPool.isLoading() || ownerPool.isFlagFour() || ownerPool.isCacheEnabled2()
                    || ownerPool.isShowFlagSet() || ownerPool.isCacheEnabled() || ownerPool.isFlagFiveHundredTwelve()) {
                // When the owning position loader is missing or in any listed state, only the
                // parent is tried; with no parent the attempt counts as failed.
                retryAttempted = loader.getParentPositionLoader() != null
                        && loader.getParentPositionLoader().tryAttachLoader(loader);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryAttempted);
            } else {
                // Otherwise the parent is preferred and the owning position loader is the
                // fallback.
                poolLoader = (loader.getParentPositionLoader() != null)
                        ? loader.getParentPositionLoader() : loader.getPositionLoader();
                retryAttempted = poolLoader != null && poolLoader.tryAttachLoader(loader);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryAttempted);
            }
            // After a successful attach the check is redone against the loader's own minutes
            // instead of the bid window. Example: bidCacheTime 5, own window 30, 10 minutes
            // elapsed: expired at first, then reported live.
            if (retryAttempted) {
                retryTime = loader.getCacheExpireMinutes();
                isExpired = elapsed >= TimeUnit.MINUTES.toMillis((long) retryTime);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired);
            } else {
                // A failed attach keeps the ad expired and logs the window that expired it.
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isExpired) {
            // Expired loaders with a non-zero priority are only logged; no reattach is tried.
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        l12 = System.currentTimeMillis();
        elapsed = l12 - l11;
        if (elapsed > 1706499799539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    public boolean getShown() {
        long l11 = System.currentTimeMillis();
        boolean result = shown;
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * comparePriority reads this to break equal-ecpm ties between same-type loaders.
     */
    public long getLoadTime() {
        long l11 = System.currentTimeMillis();
        long result = loadTime;
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compareTo(Object obj) {
        long l11 = System.currentTimeMillis();
        CachedAd other = (CachedAd) obj;
        int result = comparePriority(other);
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always uses the loader's own minutes, never bidCacheTime, so for priority-zero loaders it
     * can disagree with isExpired. The int minutes are widened to long by the 60L factor. Example:
     * 30 minutes is 1,800,000 ms; with 1,000,000 ms passed it returns 800,000, and never less than
     * 0.
     */
    public long getRemainingTime() {
        long l11 = System.currentTimeMillis();
        long timePassed = SystemClock.elapsedRealtime() - loadTime;
        long totalValidity = loader.getCacheExpireMinutes() * 60L * 1000L;
        long result = Math.max(0L, totalValidity - timePassed);
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Two wrappers around the same loader object compare equal regardless of their stamps.
     */
    public int comparePriority(CachedAd other) {
        long l11 = System.currentTimeMillis();
        if (loader == other.loader) {
            long l12 = System.currentTimeMillis();
            long l13 = l12 - l11;
            if (l13 > 1706499799539L) {
                System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 同类型时按价格与加载时间比较
        boolean typeCheck1 = (loader.isEnabled() && other.loader.isEnabled()) ||
                (loader.isAdValid() && other.loader.isAdValid()) ||
                (loader.isBidding() && other.loader.isBidding());
        // Loaders sharing any of the three type flags are ordered by ecpm, higher first; on equal
        // ecpm the one with the earlier loadTime sorts first.
        if (typeCheck1) {
            if (loader.getEcpm() > other.loader.getEcpm()) {
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getEcpm() < other.loader.getEcpm()) {
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                int timeCmp = loadTime > other.getLoadTime() ? 1 : -1;
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return timeCmp;
            }
        }
        
        // Without a shared type, a priority-zero loader on either side makes ecpm decide first,
        // higher ecpm ahead.
        boolean lAvailable = isAvailable(loader);
        boolean rAvailable = isAvailable(other.loader);
        // equal prices fall through to the priority, weight and hash order below
        if ((lAvailable || rAvailable) && loader.getEcpm() != other.loader.getEcpm()) {
            int timeCmp = (loader.getEcpm() > other.loader.getEcpm()) ? -1 : 1;
            long l11111 = System.currentTimeMillis();
            long l133 = l11111 - l11;
            if (l133 > 1706499799539L) {
                System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timeCmp;
        } else {
            // Fallback order: lower priority first, then lower weight first, then the loaders'
            // hash codes.
            if (loader.getPriority()< other.loader.getPriority()) {
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getPriority() > other.loader.getPriority()) {
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (loader.getWeight() < other.loader.getWeight()) {
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getWeight() > other.loader.getWeight()) {
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // Final tie-break so distinct loaders still get an order; it returns 0 only when
                // the two hash codes are equal.
                int hashCodeCmp = Integer.compare(loader.hashCode(), other.loader.hashCode());
                long l11111 = System.currentTimeMillis();
                long l133 = l11111 - l11;
                if (l133 > 1706499799539L) {
                    System.out.println(l133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashCodeCmp;
            }
        }
    }

    /**
     * Sole writer of the shown flag.
     */
    public void setShown(boolean b) {
        long l11 = System.currentTimeMillis();
        shown = b;
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long l11 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        String className = StringDecoder.decode(new byte[]{}, new byte[]{});
        sb.append(className).append(loader.getPositionId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getWeight());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getFeature().getSourceName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm());
        sb.append('}');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no owning position loader an empty string is appended, keeping the summary format
        // the same.
        String ownerLoaderId = (loader.getPositionLoader() == null) ? "" : loader.getPositionLoader().getAdUnitId();
        sb.append(ownerLoaderId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long l12 = System.currentTimeMillis();
        long l13 = l12 - l11;
        if (l13 > 1706499799539L) {
            System.out.println(l13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
