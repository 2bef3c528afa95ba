/*
 * Counts events reported through setRevenueCallback, but only within the first day after
 * installation. The running total is kept in an MMKV store so it survives restarts. The count is
 * read from the store when the object is created. Each increment is written back under a lock and
 * passed to the callback as a string. getCode returns the fixed value 10030, and applyWithLoader
 * does nothing apart from timing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DailyAdCounter implements AdCountListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock makes increment, callback and persistence one step, so two concurrent calls
     * cannot report the same count.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Field initializers run in declaration order, so mmkv must be declared above this line;
     * reordering them would read a null store.
     */
    private int count = mmkv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }

    @Override
    public void applyWithLoader(AdLoader adLoader, RevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setRevenueCallback(RevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        UserService service = ModuleRegistry.getInstance(UserService.class);
        // When no UserService is registered, the age check is skipped and counting proceeds.
        if (service != null) {
            // The limit is 24 * 3600 * 1000 = 86,400,000 ms. An install 25 hours ago gives
            // 90,000,000 ms, which exceeds it and returns without counting.
            long installTime = service.getInstallTime();
            // counting stops once more than a day has passed since that time
            if (System.currentTimeMillis() - installTime > 24 * 3600 * 1000L) {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799582L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        rwLock.writeLock().lock();
        try {
            count += 1;
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The callback runs while the write lock is held, so a slow callback delays other
            // increments. If it throws, the finally block still releases the lock, but the encode
            // below is skipped.
            revenueCallback.onRevenue(String.valueOf(count));
            mmkv.encode(countKey, count);
        } finally {
            rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799582L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
