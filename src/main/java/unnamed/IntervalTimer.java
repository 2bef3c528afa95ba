/*
 * Counts elapsed time in steps of a fixed interval on an Android Handler and reports it through
 * the abstract onTick and onFinish callbacks until a total duration is reached. start() posts one
 * message immediately, and each handled message adds the time since lastResumeTime to
 * accumulatedTime, then either finishes or schedules the next message. The Handler body and every
 * public method lock the same monitor (the timer instance), so ticks and calls from other threads
 * don't interleave, and callbacks run while that lock is held.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * <pre>
 *     desc   : 时间计数器
 * </pre>
 */

public abstract class IntervalTimer {
    /**
     * Total milliseconds after which onFinish fires; the test is duration <= accumulatedTime, so a
     * duration of 0 or less finishes on the first start().
     */
    private final long duration;
    /**
     * Tick spacing in milliseconds; it must be positive, because the scheduling code takes
     * accumulatedTime % interval and steps a negative delay up by interval.
     */
    private final long interval;
    //已逝去的时间
    private long accumulatedTime = 0;
    //最后一次开启时间
    private long lastResumeTime;
    //是否暂停了
    private boolean paused = false;
    /**
     * The only message code posted; pause() and resume() cancel pending ticks by removing this
     * code.
     */
    private static final int tickMessage = 1;

    /**
     * A no-arg Handler binds to the Looper of the thread constructing the timer, so ticks and
     * their callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTimeMillis = System.currentTimeMillis();
            
            synchronized (IntervalTimer.this) {
                if (!paused) {
                    // Fold the time since the previous tick (or since start/resume) into the total
                    // and move the reference point to now.
                    final long lastTime = lastResumeTime;
                    lastResumeTime = SystemClock.elapsedRealtime();
                    final long millisElapsed = lastResumeTime - lastTime;
                    accumulatedTime += millisElapsed;
                    // No further message is posted on this branch, so the tick chain ends here.
                    if (duration <= accumulatedTime) {
                        IntervalTimer.this.onFinish(accumulatedTime);
                    } else {
                        IntervalTimer.this.onTick(accumulatedTime);
                        // Near the end the delay is the remaining time, e.g. duration 5000 and
                        // accumulated 4300 give 700, so the last message lands on the duration.
                        long delay = duration - accumulatedTime;
                        if (delay > interval) {
                            // Aligns the next tick to a multiple of interval: with interval 1000
                            // and accumulated 1030, the delay is about 1000 - 30 = 970.
                            delay = lastResumeTime + interval - SystemClock.elapsedRealtime() - (accumulatedTime % interval);
                        }
                        // If handling ran late, skip whole missed intervals rather than posting a
                        // negative delay.
                        while (delay < 0) {
                            delay += interval;
                        }
                        sendMessageDelayed(obtainMessage(tickMessage), delay);
                    }
                }
            }
            long endTimeMillis = System.currentTimeMillis();
            long durationMillis = endTimeMillis - startTimeMillis;
            if (durationMillis > 1706499799400L) {
                System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    public IntervalTimer(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param totalTime The amount of time that has elapsed since the timer started.
     */
    public abstract void onTick(long totalTime);

    /**
     * Callback fired when the time is up.
     *
     * @param totalTime The amount of time that has elapsed since the timer started.
     */
    public abstract void onFinish(long totalTime);

    /**
     * Pause the Interval Timer
     */
    public synchronized void pause() {
        long startTimeMillis = System.currentTimeMillis();
        
        paused = true;
        // accumulatedTime is not updated here; time since lastResumeTime is added only by the next
        // tick or resume().
        handler.removeMessages(tickMessage);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1706499799400L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start the timer.
     */
    public synchronized IntervalTimer start() {
        long startTimeMillis = System.currentTimeMillis();
        
        paused = false;
        if (duration <= accumulatedTime) {
            IntervalTimer.this.onFinish(accumulatedTime);
        } else {
            lastResumeTime = SystemClock.elapsedRealtime();
            // The first tick comes almost at once and reports roughly the time already accumulated
            // (about 0 on a fresh timer).
            handler.sendMessage(handler.obtainMessage(tickMessage));
        }
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1706499799400L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Get the Elapsed Time
     *
     * @return The amount of time that has elapsed since the timer started, including the current interval.
     */
    public final synchronized long getElapsedTime() {
        long startTimeMillis = System.currentTimeMillis();
        
        // Includes the interval in progress, and keeps growing after pause() because
        // lastResumeTime is not moved then.
        long elapsedTime = accumulatedTime + SystemClock.elapsedRealtime() - lastResumeTime;
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1706499799400L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    /**
     * Reset the timer to it's starting state (alike it did not just tick)
     */
    public synchronized void reset() {
        long startTimeMillis = System.currentTimeMillis();
        
        // Pending tick messages and lastResumeTime are left as they are, so the next tick adds the
        // time since lastResumeTime onto zero.
        accumulatedTime = 0;
        paused = false;
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1706499799400L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels pending ticks, adds the time since the last resume and reports it through onTick.
     */
    public synchronized IntervalTimer resume() {
        long startTimeMillis = System.currentTimeMillis();
        
        // Cancels pending ticks but neither clears paused nor posts a new message; periodic ticks
        // start again only through start().
        handler.removeMessages(tickMessage);
        final long current = lastResumeTime;
        lastResumeTime = SystemClock.elapsedRealtime();
        final long millisElapsed = lastResumeTime - current;
        accumulatedTime += millisElapsed;
        IntervalTimer.this.onTick(accumulatedTime);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1706499799400L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
