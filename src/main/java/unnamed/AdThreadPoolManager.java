/*
 * Lazily creates one process-wide AdThreadPoolManager and one shared TaskExecutor sized from the
 * CPU count, each through double-checked locking on a volatile field. TaskExecutor waits until its
 * first execute call to build its ThreadPoolExecutor, which has a queue bounded at 128 and drops
 * the oldest queued task when full. It can also take back tasks that are still queued. Threads
 * come from one static factory that numbers them.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AdThreadPoolManager {

    private static volatile AdThreadPoolManager instance;
    private volatile TaskExecutor executor;
    /**
     * Zero-length array used only as the monitor for creating the executor in getExecutor,
     * separate from the class lock that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is shared by every pool built with this factory, so thread numbers keep
        // rising across pools.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The name is a decoded prefix followed by the counter, so the third thread created
            // ends in 3.
            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
        }
    };

    public static class TaskExecutor {
        private volatile ThreadPoolExecutor pool;
        private int maxSize;
        private long keepAliveTime;
        private int coreSize;

        public TaskExecutor(int coreSize, int maxSize, long keepAliveTime) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized, so concurrent first calls build only one pool. Threads above coreSize are
         * added only once 128 tasks are queued. When maxSize threads are busy and the queue is
         * full, the oldest queued task is dropped to admit the new one.
         */
        public synchronized void execute(Runnable task) {
            if (pool == null) {
                pool = new ThreadPoolExecutor(coreSize,
                        maxSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128),
                        getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            pool.execute(task);
        }

        /**
         * Only tasks still waiting in the queue can be removed. A null task, a pool that was never
         * built, or a pool that is shut down is ignored.
         */
        public synchronized void removeTask(Runnable task) {
            if (task != null) {
                if (pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                    pool.remove(task);
                }
            }
        }
    }

    private AdThreadPoolManager() {
    }

    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    public static AdThreadPoolManager getInstance() {
        if (null == instance) {
            synchronized (AdThreadPoolManager.class) {
                if (null == instance) {
                    instance = new AdThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public TaskExecutor getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpuCount = DeviceInfo2.getCpuCount();
                    // For example, with 4 CPUs this gives 5 core threads, at most 9 threads, and a
                    // 30000 ms idle timeout for threads above the core count.
                    executor = new TaskExecutor(cpuCount + 1, cpuCount * 2 + 1, 30000);
                }
            }
        }
        return executor;
    }

}
