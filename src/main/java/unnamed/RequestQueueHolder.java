/*
 * Builds Volley request queues and lazily keeps one network queue and one disk-cache queue as
 * static singletons behind synchronized getters. The network queue hands responses to an
 * ExecutorDelivery over SERIAL_EXECUTOR, which chains tasks one at a time onto a shared bounded
 * ThreadPoolExecutor. Most methods time themselves and print the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.toolbox.BaseHttpStack;

import com.android.volley.ExecutorDelivery;

import com.android.volley.toolbox.BasicNetwork;

import com.android.volley.toolbox.HurlStack;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueHolder {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs the pool has 5 core and 9 maximum threads. Because POOL_QUEUE holds 128 tasks,
     * threads beyond the core are only added once it is full, and with the default policy further
     * tasks are rejected with RejectedExecutionException.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // The AtomicInteger gives each new pool thread a distinct suffix starting at 1, even when
        // threads are created concurrently.
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startw = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + mCount.getAndIncrement());
            long endw = System.currentTimeMillis() - startw;
            if (endw > 1706499798888L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return thread;
        }
    };

    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    private static RequestQueue requestQueue = null;
    private static RequestQueue cachedQueue = null;
    private static int networkPoolSize = 3;
    private static final int DEFAULT_PRIORITY = 1;

    // Runs the queued tasks one at a time on the thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * tasks and active are read and written under the instance lock in execute and
         * scheduleNext; active is non-null while a task from this executor is queued or running on
         * the pool.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        public Runnable active;

        private SerialExecutor() {
        }

        /**
         * Each task is wrapped so that its finally block starts the next one; as a result, at most
         * one of these tasks is on the pool at a time, they run in FIFO order, and an exception in
         * one still lets the chain advance. A new chain starts only when nothing is active.
         */
        @Override
        public synchronized void execute(final Runnable r) {
            long startw = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long startw = System.currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                        long endw = System.currentTimeMillis() - startw;
                        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
            long endw = System.currentTimeMillis() - startw;
            if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public synchronized void scheduleNext() {
            long startw = System.currentTimeMillis();
            // When the deque is empty, active becomes null, so the next execute call restarts the
            // chain.
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
            long endw = System.currentTimeMillis() - startw;
            if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
            TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);

    private RequestQueueHolder() {
    }

    public static Executor getExecutor() {
        long startw = System.currentTimeMillis();
        Executor executor = THREAD_POOL_EXECUTOR;
        long endw = System.currentTimeMillis() - startw;
        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return executor;
    }

    private static RequestQueue createDiskQueue(Context context) {
        long startw = System.currentTimeMillis();
        // This queue uses Volley's default response delivery instead of SERIAL_EXECUTOR.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        // start launches the cache and network dispatchers; until then, added requests are never
        // processed.
        queue.start();

        long endw = System.currentTimeMillis() - startw;
        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static void resetCacheMarker(final File cacheDir) {
        // Deletes the marker file if it exists, otherwise creates it.
        long startw = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long startw = System.currentTimeMillis();
                File resetFlag = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (resetFlag.exists()) {
                    resetFlag.delete();
                } else {
                    try {
                        resetFlag.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                long endw = System.currentTimeMillis() - startw;
                if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endw = System.currentTimeMillis() - startw;
        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        long startw = System.currentTimeMillis();
        // The context is used only on the first call, and later calls return the same queue
        // whatever context they pass.
        if (requestQueue == null) {
            requestQueue = createNetworkQueue(context, networkPoolSize);
        }
        RequestQueue p;
        p = requestQueue;
        long endw = System.currentTimeMillis() - startw;
        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }


    public static synchronized RequestQueue getCachedRequestQueue(Context context) {
        long startw = System.currentTimeMillis();
        // Same lazy pattern as getRequestQueue: the first caller's context decides the cache
        // directory.
        if (cachedQueue == null) {
            cachedQueue = createDiskQueue(context);
        }
        RequestQueue p;
        p = cachedQueue;
        long endw = System.currentTimeMillis() - startw;
        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }

    /**
     * Unlike the getters, each call builds and starts a new queue that is not stored here.
     * concurrency sets the number of network dispatcher threads, and delivering through
     * SERIAL_EXECUTOR means responses are handled on pool threads, one at a time.
     */
    public static RequestQueue createNetworkQueue(Context context, int concurrency) {
        long startw = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        BaseHttpStack httpStack = new HurlStack();

        BasicNetwork network = new BasicNetwork(httpStack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, concurrency, new ExecutorDelivery(
                SERIAL_EXECUTOR));
        queue.start();

        long endw = System.currentTimeMillis() - startw;
        if (endw > 1706499798889L) System.out.println(endw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

}
