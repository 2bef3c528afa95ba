/*
 * Queues statistics database work onto one handler thread: the post methods wrap their arguments
 * in messages, and handleMessage routes each message by its code to insert a Stat, delete rows,
 * clear tables or flush. A flush counts stored rows and, once the count reaches the requested
 * threshold, runs this worker as a Callable inside a database transaction, so drainStats reads and
 * deletes the batch before it is handed to the uploader. A locked database makes a message be sent
 * again later, wrapped in a RetryEnvelope that carries the original payload, which is why every
 * case unwraps envelopes. Before each message, a reflective hook wraps a Room InvalidationTracker
 * runnable so its exceptions are logged; it stays installed once it succeeds.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 统计事件的持久化缓存 Worker。
 * <p>
 * 所有写库、计数与上报动作都以消息形式投递到自身的 handler 线程上执行。
 */
final public class StatCacheWorker implements Handler.Callback, Callable {

    /**
     * Message codes read by dispatch; any other code falls to the default case and does nothing.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_ADD_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    /**
     * Built in the constructor and never replaced; every post method and every retry sends to this
     * handler, so all database work runs in message order on its thread.
     */
    private final Handler handler;
    /**
     * Receives the drained batch only in the MSG_FLUSH case, after the transaction that removed
     * those rows has run.
     */
    private final StatUploader statSink;
    /**
     * May be null; dispatch checks it before asking for another flush.
     */
    private final FlushListener listener;

    /**
     * Whether {@link #hookInvalidationTracker()} already replaced the tracker's runnable.
     * 防止多次 dispatch 叠加 wrapper 层。
     */
    private volatile boolean trackerHooked = false;

    public StatCacheWorker(JsonSink sink, FlushListener listener) {
        this.statSink = new StatUploader(sink);
        this.listener = listener;
        // The handler comes from StatUtils.newHandlerThread with this worker passed in, which is
        // how handleMessage receives the posted messages.
        this.handler = StatUtils.newHandlerThread(StringDecoder.decode(new byte[0], new byte[0]), this);
    }

    public void postClear() {
        long start = System.currentTimeMillis();
        // Carries no payload; the handler thread deletes the stored data.
        Message msg = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void postFlushAll() {
        long start = System.currentTimeMillis();
        // A threshold of 0 means any non-zero row count passes the upload check in dispatch.
        postFlush(0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void postJsonBatch(JSONObject json) {
        long start = System.currentTimeMillis();
        // Only the nested object returned here is posted; on the handler thread its string list
        // becomes the ids whose stats are deleted.
        JSONObject pl = DeviceInfoBuilder.getNestedObject(json);
        Message msg = handler.obtainMessage(MSG_ADD_JSON, pl);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void postFlush(int count) {
        long start = System.currentTimeMillis();
        // The int is boxed to an Integer as the message object; dispatch unboxes it as the upload
        // threshold.
        Message msg = handler.obtainMessage(MSG_FLUSH, count);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void postStat(String key, JSONObject value) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert runs on the handler thread.
        Stat stat = StatUtils.createStat(key, value);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * 等价于 {@link #drainStats()}。
     */
    @Override
    public Object call() throws Exception {
        // Room's runInTransaction calls this from the MSG_FLUSH case, so the read and delete in
        // drainStats run inside one transaction and the returned list becomes the upload batch.
        long start = System.currentTimeMillis();
        List<Stat> stats = drainStats();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return stats;
    }

    /**
     * 直接拉取当前批次统计（不投递消息、也不调用上传），并按 sessionId 从库中移除。
     * <p>
     * DAO 查询异常时吞掉并返回空列表。
     */
    public List<Stat> drainStats() throws Exception {
        long start = System.currentTimeMillis();
        // clearAll runs before the rows are read, so whatever it affects is done before getAll.
        StatDaoProvider.getStatDao().clearAll();
        List<Stat> stats;
        try {
            // A failed query leaves an empty list, so the method returns early and deletes
            // nothing.
            stats = StatDaoProvider.getStatDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<Stat>();
            AppLog.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
        }
        List<String> markers = new ArrayList<String>();
        if (stats.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798779L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return stats;
        }
        // Rows are deleted by their sessionId values; with stats holding ids a, a and b,
        // deleteByIds receives [a, a, b] unchanged.
        for (Stat stat : stats) {
            markers.add(stat.sessionId);
        }
        StatDaoProvider.getStatDao().deleteByIds(markers);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return stats;
    }

    // ----------------------------------------------------------------------
    // Handler.Callback 调度
    // ----------------------------------------------------------------------

    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        // Returns false without touching the database or the hook.
        if (msg == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798779L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }

        // Tried before every message; until it succeeds it is tried again on the next one.
        hookInvalidationTracker();

        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles the original message after handleMessage returns, so a copy is
            // what gets sent again.
            retryOnLock(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // A full disk or a disk I/O error drops the message after printing the trace; other
            // runtime exceptions pass out of handleMessage.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    private void dispatch(Message msg) {
        long start = System.currentTimeMillis();
        Object raw = msg.obj;
        switch (msg.what) {
            case MSG_CLEAR:
                // Deletes through two DAO calls in order, deleteAll then clearAll.
                StatDaoProvider.getStatDao().deleteAll();
                StatDaoProvider.getStatDao().clearAll();
                StatUtils.logMessage(StringDecoder.decode(new byte[0], new byte[0]));
                break;
            case MSG_ADD_JSON: {
                // A retried message holds a RetryEnvelope instead of the raw payload, so it is
                // unwrapped first.
                JSONObject pl = (raw instanceof RetryEnvelope) ? (JSONObject) ((RetryEnvelope) raw).payload : (JSONObject) raw;
                // A null or empty list deletes nothing.
                List<String> stats = StatUtils.parseStringList(pl);
                if (stats != null && !stats.isEmpty()) {
                    StatDaoProvider.getStatDao().deleteStatsByIds(stats);
                    StatUtils.logMessage(StringDecoder.decode(new byte[0], new byte[0]) + stats);
                }
                break;
            }
            case MSG_FLUSH: {
                StatUtils.logMessage(StringDecoder.decode(new byte[0], new byte[0]));
                // The threshold is the count given to postFlush, or the same value taken back out
                // of a retry envelope.
                int threshold = (raw instanceof RetryEnvelope) ? (int) ((RetryEnvelope) raw).payload : ((Integer) raw).intValue();
                int counter = 0;
                try {
                    // If counting fails, counter stays 0, which skips both the flush request and
                    // the upload.
                    counter = StatDaoProvider.getStatDao().count();
                } catch (Exception e) {
                    AppLog.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
                }
                // Asks for another flush whenever rows remain, even when the threshold is not met;
                // with 5 rows and threshold 10 scheduleFlush(2) still runs but nothing is
                // uploaded.
                if (listener != null && counter != 0) {
                    listener.scheduleFlush(2);
                }
                if (counter != 0 && counter >= threshold) {
                    // In offline mode the rows stay stored and the upload is skipped.
                    if (ModuleRegistry.getInstance(SdkConfig2.class).isOfflineMode()) {
                        StatUtils.logMessage(StringDecoder.decode(new byte[0], new byte[0]));
                        break;
                    }
                    try {
                        // Runs call in a transaction, so the rows are already deleted when upload
                        // receives them; a lock error here reaches handleMessage and is retried.
                        List<Stat> pending = (List<Stat>) StatDaoProvider.getDatabase().runInTransaction(this);
                        statSink.upload(pending);
                        StatUtils.logMessage(StringDecoder.decode(new byte[0], new byte[0]) + pending);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat = (raw instanceof RetryEnvelope) ? (Stat) ((RetryEnvelope) raw).payload : (Stat) raw;
                try {
                    // A full-disk error on insert is printed and the log line below still runs, so
                    // the stat is lost.
                    StatDaoProvider.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logMessage(StringDecoder.decode(new byte[0], new byte[0]) + stat);
                break;
            }
            default:
                break;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 数据库被锁时的重试。
     * <p>
     * 首次：把原 payload 包进 {@link RetryEnvelope}（retryState = 1），3 秒后重投。
     * 之后：结束当前事务，5 秒后再次重投；retryState 不为 1 时重新抛出异常。
     */
    private void retryOnLock(Message retry, final SQLiteDatabaseLockedException err) {
        long start = System.currentTimeMillis();
        // Holds the original payload on the first attempt and the envelope on later ones.
        Object obj = retry.obj;
        if (obj instanceof RetryEnvelope) {
            // Only state 1 is retried; any other state rethrows the lock error to the handler
            // thread.
            if (((RetryEnvelope) obj).retryState != 1) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798779L) {
                    System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw err;
            }
            // Ends the database's current transaction before the 5 second retry; this path leaves
            // retryState at 1, so each further lock error schedules another 5 second retry.
            StatDaoProvider.getDatabase().endTransaction();
            AppLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            handler.sendMessageDelayed(retry, 5000);
        } else {
            // First lock error: the payload is moved into a new envelope so dispatch can still
            // read it and a later failure takes the branch above.
            RetryEnvelope envelope = new RetryEnvelope();
            envelope.retryState = 1;
            envelope.payload = obj;
            retry.obj = envelope;
            AppLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            handler.sendMessageDelayed(retry, 3000);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 通过反射把 Room {@code InvalidationTracker} 内部的 Runnable 替换为一层包装，
     * 包装中捕获并记录其抛出的异常。只替换一次。
     */
    private void hookInvalidationTracker() {
        long start = System.currentTimeMillis();
        if (trackerHooked) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798779L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDaoProvider.getDatabase().getInvalidationTracker();
            // The field is looked up on the runtime class of the tracker; a missing field throws
            // and is logged below, leaving the flag false.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
            field.setAccessible(true);
            final Runnable originalRunnable = (Runnable) field.get(tracker);
            if (originalRunnable != null) {
                field.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        try {
                            // Only Exception is caught; an Error still leaves the wrapper.
                            originalRunnable.run();
                        } catch (Exception e) {
                            AppLog.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1706499798778L) {
                            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                // Set only after a wrapper is installed; a null runnable leaves the flag false so
                // the hook is tried again.
                trackerHooked = true;
            }
        } catch (Exception e) {
            AppLog.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798779L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Retry 上下文：包装原消息的 payload，{@code retryState == 1} 表示已重投过一次。
     */
    public static class RetryEnvelope {
        /**
         * The message object as it was before the first retry; dispatch casts it back to the type
         * its message code expects.
         */
        public Object payload;
        /**
         * Set to 1 when the envelope is created; retryOnLock rethrows for any other value.
         */
        public int retryState;

        /**
         * Private, so envelopes are only created inside this class, as retryOnLock does.
         */
        private RetryEnvelope() {}
    }
}
