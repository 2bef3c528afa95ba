/*
 * Keeps a capped set of ad loaders for one channel, guarded by a read-write lock. addLoader
 * compares the current count with maxCount and refuses and logs when the pool is full. Otherwise
 * it hands the loader's prepareLoad to MainThreadPoster.runOnMain, adds the loader under the write
 * lock, and logs. removeLoader drops a loader by set equality, or failing that by the first entry
 * with the same source id and position id. logEvent builds logKey once from the first logged
 * loader's logTag and reuses it afterwards.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseLoaderPool implements LoadChannel {

    /**
     * A HashSet, so an AdLoader equal to one already present (by its equals and hashCode) is kept
     * only once. addLoader, removeLoader and getLoaderCount take the lock before touching it.
     */
    public Set<AdLoader> loaders = new HashSet<AdLoader>();
    /**
     * Null or empty until the first logEvent call; after that it stays fixed, so every later
     * message uses the tag of that first loader.
     */
    public String logKey;
    /**
     * Zero until setMaxCount is called, and with 0 addLoader refuses every loader, because a count
     * of 0 already satisfies 0 >= 0.
     */
    public int maxCount;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 循环 loaders 找到两个标识都相同的对象，并移除
    private void removeMatching(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Called only from removeLoader while the write lock is held, so this iteration and
        // iterator.remove do not overlap other locked access.
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            if (next.getSourceId().equals(loader.getSourceId()) && next.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                // Stops at the first match, so if two entries share both ids, only one is removed
                // per call.
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false and leaves the set unchanged when the pool is full; returns true after adding.
     * The count is read once before adding, and both log messages use that value.
     */
    @Override
    public boolean addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();

        // 检查是否符合广告加载条件
        int count = countLoaders();
        // Example: with maxCount 3 and three loaders held, count is 3 and 3 >= 3, so this loader
        // is refused and prepareLoad is never scheduled.
        if (count >= maxCount) {
            logEvent(loader,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Scheduled before the loader enters the set, and regardless of whether the add below
        // succeeds.
        MainThreadPoster.runOnMain(loader::prepareLoad);

        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            // Releases the write lock before rethrowing. The normal path unlocks after the try, so
            // without this a failed add would leave the lock held and block every later reader and
            // writer.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();

        // The count shown is the size before this add, so after a successful add it is one less
        // than the set's new size.
        logEvent(loader,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the key is built on the first call only.
     * Later calls ignore their loader's logTag.
     */
    public void logEvent(AdLoader loader, String msg) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(logKey)) {
            logKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.logTag;
        }
        AppLog.logDebugChunked(logKey, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the size under the read lock. The finally releases it after the return value is taken,
     * even if size throws.
     */
    @Override
    public int getLoaderCount() {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A plain field write with no lock; the new cap is used from the next addLoader check onward.
     */
    @Override
    public void setMaxCount(int count) {
        long start = System.currentTimeMillis();
        maxCount = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries removal by equality first and falls back to the id match only when no equal entry
     * exists. Both run under one write lock. If neither matches, the set is unchanged.
     */
    @Override
    public void removeLoader(AdLoader loader, boolean isLoadSuccess) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the size directly without taking the lock, unlike getLoaderCount. addLoader uses this
     * value for its capacity check.
     */
    public int countLoaders() {
        long start = System.currentTimeMillis();
        int size = loaders.size();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

}
