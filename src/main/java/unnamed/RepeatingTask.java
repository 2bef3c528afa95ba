/*
 * Runs a Runnable repeatedly on a Handler. schedule stores the task, first delay and period, then
 * dispatchStart posts MSG_START or MSG_SCHEDULE depending on a flag persisted through PrefsHelper.
 * MSG_START queues a first tick after the initial delay and tags it with that delay in arg1. Every
 * tick runs the task, and the tagged tick also sets and saves the flag, so later instances start
 * with a full period instead of the initial delay. stop clears pending ticks and lets
 * dispatchStart post again; the static accessors give the handler access to the private fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTask {
    private static final int MSG_RESTART = 0;
    private static final int MSG_START = 1;
    private static final int MSG_SCHEDULE = 2;
    private static final int MSG_TICK = 3;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object, so ticks and the task run on that thread.
     */
    private Handler handler = new TaskHandler();
    private Runnable task;
    private long firstDelay;
    private long period;
    /**
     * Lets only the first dispatchStart after construction or stop post a message; later schedule
     * calls just replace the task, delay and period that queued ticks read.
     */
    private boolean isFirstRunning = true;
    private PrefsHelper prefs = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private boolean isRunning;

    {
        // Field initializers and this block run in textual order, so prefs already exists here;
        // moving this above prefs would fail.
        isRunning = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public class TaskHandler extends Handler {
        private TaskHandler() {}

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESTART:
                    // Removing pending ticks first keeps a single tick chain.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTask.this));
                    break;
                case MSG_START:
                    Message m = Message.obtain();
                    m.what = MSG_TICK;
                    // The delay is cut to int for arg1 and later compared with the long field.
                    // With an initial delay of 0, every later tick also has arg1 0 and matches.
                    m.arg1 = (int) getInitialDelay(RepeatingTask.this);
                    sendMessageDelayed(m, getInitialDelay(RepeatingTask.this));
                    break;
                case MSG_SCHEDULE:
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTask.this));
                    break;
                case MSG_TICK:
                    getTask(RepeatingTask.this).run();
                    // the first tick carries the initial delay in arg1
                    if (msg.arg1 == getInitialDelay(RepeatingTask.this)) {
                        // Saves the flag, so dispatchStart on a new instance posts MSG_SCHEDULE
                        // and skips the initial delay.
                        pauseTaskOf(RepeatingTask.this);
                    }
                    // Each tick queues the next, so the chain only ends when stop removes
                    // MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTask.this));
                    break;
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706499799393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The static accessors read fields when the handler processes a message, not when it was
     * posted.
     */
    public static Runnable getTask(RepeatingTask repeatingTask) {
        long start = System.currentTimeMillis(); // 记录开始时间
        Runnable result = repeatingTask.task;
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void pauseTask() {
        long start = System.currentTimeMillis(); // 记录开始时间
        // Kept in memory and in prefs under the same key that the instance initializer reads.
        isRunning = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isRunning);
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void pauseTaskOf(RepeatingTask repeatingTask) {
        long start = System.currentTimeMillis(); // 记录开始时间
        repeatingTask.pauseTask();
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getInitialDelay(RepeatingTask repeatingTask) {
        long start = System.currentTimeMillis(); // 记录开始时间
        long result = repeatingTask.firstDelay;
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getPeriod(RepeatingTask repeatingTask) {
        long start = System.currentTimeMillis(); // 记录开始时间
        long result = repeatingTask.period;
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void schedule(Runnable task, long delay, long period) {
        long start = System.currentTimeMillis(); // 记录开始时间
        // The fields must be set before dispatchStart because the posted messages read them when
        // they run.
        this.task = task;
        this.firstDelay = delay;
        this.period = period;
        this.dispatchStart();
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchStart() {
        long start = System.currentTimeMillis(); // 记录开始时间
        if (isFirstRunning) {
            if (!isRunning) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            }
        }
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        isFirstRunning = false;
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long start = System.currentTimeMillis(); // 记录开始时间
        // Only MSG_TICK is removed; a MSG_START or MSG_SCHEDULE still queued will go on to queue a
        // tick.
        handler.removeMessages(MSG_TICK);
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.isFirstRunning = true;
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task at once on the calling thread and sets the flag if needed, but does not
     * restart ticks. It throws NullPointerException if schedule was never called, because task is
     * still null.
     */
    public void runNow() {
        long start = System.currentTimeMillis(); // 记录开始时间
        this.stop();
        this.task.run();
        if (!isRunning) {
            this.pauseTask();
        }
        long end = System.currentTimeMillis(); // 记录结束时间
        long duration = end - start; // 计算耗时
        if (duration > 1706499799393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
