/*
 * Keeps a persistent count of shown ads in an MMKV store. The constructor loads the saved count.
 * Each applyWithLoader call for an ad loader of type 6 or 4 then increments the count under a
 * write lock and logs the position id and the new total. It passes that total as a string to the
 * caller's RevenueCallback and writes it back to the store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告统计，持久化计数
 */
public class AdShowCounter implements AdCountListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock guards showCount and its write-back, so concurrent calls on one instance each
     * see and save a distinct total.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store;
    /**
     * In-memory copy of the saved total; it starts at the stored value, or 0 when nothing is
     * stored.
     */
    private int showCount;

    public AdShowCounter() {
        store = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getCode() {
        long sT = System.currentTimeMillis();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499799583L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 5 as this listener's code.
        return 5;
    }

    /**
     * 记录广告次数（仅类型 6 和 4）
     */
    @Override
    public void applyWithLoader(AdLoader adLoader, final RevenueCallback callback) {
        long sT = System.currentTimeMillis();
        // A null loader is ignored and nothing is counted.
        if (adLoader == null) {
            long eT = System.currentTimeMillis();
            if (eT - sT > 1706499799583L) {
                System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Loaders of other types pass through without touching the count or the callback.
        if (adType == 6 || adType == 4) {
            lock.writeLock().lock();
            try {
                showCount++;
                String adId = adLoader.getPositionId();
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                // The callback runs before the store write, so if it throws (a null callback
                // included) the in-memory count is already one higher but the stored value is not.
                // For example, with 3 stored, the count becomes 4, the callback throws, and the
                // store keeps 3 until the next successful call saves 5.
                callback.onRevenue(String.valueOf(showCount));
                store.encode(counterKey, showCount);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long eT = System.currentTimeMillis();
                if (eT - sT > 1706499799583L) {
                    System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499799583L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setRevenueCallback(RevenueCallback callback) {
        long sT = System.currentTimeMillis();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499799583L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
