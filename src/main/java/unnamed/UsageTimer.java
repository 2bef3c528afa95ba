/*
 * Accumulates app usage time as a process-wide singleton. It persists elapsed milliseconds to
 * PreferenceStore in chunks of at most one minute. startTiming records an uptime mark and
 * schedules run on a dedicated HandlerThread after 60 seconds. run banks a full minute and
 * restarts timing. stopTiming banks the partial remainder and cancels the pending run.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements TimerCallback, Runnable {
    private static final int MAX_SESSION_MS = 60000;
    private static final String KEY_TOTAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once when the singleton is constructed and then updated only in memory by
     * persistElapsed.
     */
    private long accumulatedTime = PreferenceStore.openFirst(AppUtils4.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    private long startTime;
    private TimerHandler handler;

    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer get() {
            return INSTANCE;
        }
    }

    private void persistElapsed(long elapsedMillis) {
        PreferenceStore store = PreferenceStore.openFirst(AppUtils4.getApplication());
        long total = this.accumulatedTime + elapsedMillis;
        this.accumulatedTime = total;
        store.putLong(KEY_TOTAL_TIME, total);
        store.commit2();
    }

    @Override
    public void start() {
        startTiming();
    }

    @Override
    public void stop() {
        stopTiming();
    }

    @Override
    public void stopTiming() {
        // A startTime of 0 means no session is active, so calling stop twice banks nothing the
        // second time.
        if (this.startTime != 0) {
            long elapsedMillis = SystemClock.uptimeMillis() - this.startTime;
            this.startTime = 0L;
            // Elapsed times of 60000 or more are dropped. Long sessions are still counted because
            // run banks each full minute. For example, a 150 s session banks 60000 at 60 s, 60000
            // at 120 s, then 30000 on stop, for 150000 in total.
            if (elapsedMillis < MAX_SESSION_MS) {
                persistElapsed(elapsedMillis);
            }
        }
        this.handler.removeCallbacks(this);
    }

    @Override
    public void startTiming() {
        this.startTime = SystemClock.uptimeMillis();
        // Uses uptime, not wall-clock time, so clock changes do not distort elapsed time.
        this.handler.postDelayed(this, MAX_SESSION_MS);
    }

    public static UsageTimer getInstance() {
        return SingletonHolder.get();
    }

    private UsageTimer() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        this.handler = new TimerHandler(handlerThread.getLooper());
    }

    @Override
    public void run() {
        // Cleared before banning and restarting, so the minute just banked is not counted again by
        // stopTiming.
        this.startTime = 0L;
        persistElapsed(MAX_SESSION_MS);
        startTiming();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public long getTotalTime() {
        // Adds the unbanked part of the current session to the stored total. The result is
        // accurate while timing is still running.
        long elapsedMillis = this.startTime != 0 ? SystemClock.uptimeMillis() - this.startTime : 0L;
        return PreferenceStore.openFirst(AppUtils4.getApplication()).getLong(KEY_TOTAL_TIME, 0L) + elapsedMillis;
    }
}
