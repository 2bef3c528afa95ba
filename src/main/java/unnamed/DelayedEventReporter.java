/*
 * Collects statistics events in a StatCacheWorker and delivers them to a JsonSink, both through
 * batch flushes and through a single delayed full flush posted on its own Handler. The constructor
 * and log queue work on the store and then call scheduleFlush, which posts this Runnable only when
 * no run is already pending. run clears that flag and asks the store to flush everything. The
 * store is also given this object as a listener, and the volatile scheduled flag is the state
 * shared between callers and run.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DelayedEventReporter implements EventSink, Runnable, FlushListener {

    /**
     * Delay between a successful scheduleFlush and the resulting run: 15 000 ms.
     */
    private final static long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    /**
     * Batch size passed to postFlush after each logged event.
     */
    private final static int BATCH_SIZE = 20;

    private final StatCacheWorker store;

    private Handler handler;

    /**
     * True from a successful scheduleFlush until run starts; volatile so a write made on one
     * thread is seen on another.
     */
    private volatile boolean scheduled;

    public DelayedEventReporter(JsonSink listener) {
        store = new StatCacheWorker(listener, this);
        handler = StatUtils.newHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Queues a clear and then a flush with batch size 1, in that order, and finally schedules
        // a delayed full flush.
        store.postClear();
        store.postFlush(1);
        scheduleFlush(1);
    }

    @Override
    public void log(String eventName, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        store.postStat(eventName, properties);
        // Each event is followed by a batch flush request of 20, and a delayed full flush is
        // scheduled if none is pending.
        store.postFlush(BATCH_SIZE);
        scheduleFlush(3);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798778L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancel() {
        long startTime = System.currentTimeMillis();
        // The handler is dropped only while a run is pending. scheduled stays true afterwards, so
        // later scheduleFlush calls return early and never reach the null handler.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798778L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Requests a full flush immediately without touching the pending timer, so an already
        // scheduled run still happens later.
        store.postFlushAll();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798778L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveEvent(JSONObject baseData) {
        long startTime = System.currentTimeMillis();
        // Queues an already built JSON batch on the store without scheduling any flush.
        store.postJsonBatch(baseData);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798778L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int retryCount) {
        long startTime = System.currentTimeMillis();
        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        // Coalesces requests: while a run is pending, further calls add nothing whatever their
        // retryCount, so at most one delayed run is outstanding.
        if (scheduled) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499798778L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduled = true;

        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        handler.postDelayed(this, DELAY_MILLIS);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798778L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared before flushing so that a scheduleFlush arriving during the flush posts the next
        // run instead of being ignored.
        scheduled = false;
        store.postFlushAll();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798778L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
