/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread shared by
 * the whole process. post and enqueue both hand tasks to the executor of the one instance that
 * InstanceHolder creates when first used.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor2 {

    /**
     * A single worker thread means a slow task delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static BackgroundExecutor2 getInstance() {
        long start = System.currentTimeMillis();
        BackgroundExecutor2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static shortcut so callers need not fetch the instance themselves.
     */
    public static void post(Runnable task) {
        long start = System.currentTimeMillis();
        getInstance().enqueue(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(Runnable task) {
        long start = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JVM creates INSTANCE only when this holder class is first used, and class initialization
     * rules make that lazy creation thread-safe without explicit locking.
     */
    public static class InstanceHolder {
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private InstanceHolder() {}

        public static BackgroundExecutor2 getInstance() {
            long start = System.currentTimeMillis();
            BackgroundExecutor2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499798920L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
