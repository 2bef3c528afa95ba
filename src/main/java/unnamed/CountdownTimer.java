/*
 * Turns IntervalTimer into a repeating timer: each finish restarts it through reset and start
 * until the run count reaches zero, or forever when built with MAX_COUNT. A running flag guards
 * start, so a second call while running returns this without restarting the base timer. pause,
 * reset, resume and markStopped clear that flag. onCountChanged and onTick are empty, non-final
 * hooks; onCountChanged receives the remaining count after each finish.
 */
package unnamed;

public class CountdownTimer extends IntervalTimer {

    /**
     * Sentinel meaning unlimited: onFinish never decrements remaining while it equals this value.
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Runs left. It is decremented once per finish, and the timer stops when it reaches 0 or less.
     */
    private int remaining;
    private boolean running = false;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, MAX_COUNT);
    }

    public CountdownTimer(long millisInFuture, long countDownInterval, int maxCount) {
        super(millisInFuture, countDownInterval);
        remaining = maxCount;
    }

    /**
     * reset clears running before start is called; without that, start would see the flag still
     * set and return without restarting.
     */
    private void runTick() {
        long total = System.currentTimeMillis();
        reset();
        start();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long total = System.currentTimeMillis();
        super.pause();
        running = false;
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized IntervalTimer start() {
        long total = System.currentTimeMillis();
        // A second start while running returns this without calling the base start again.
        if (running) {
            // Nothing to do
            long nodot = System.currentTimeMillis() - total;
            if (nodot > 1706499799401L) {
                System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // The flag is set before the base start, so a nested start during that call also returns
        // early.
        running = true;
        IntervalTimer timer = super.start();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * Clears the flag without calling the base timer, which lets the next start go through.
     */
    public void markStopped() {
        long total = System.currentTimeMillis();
        running = false;
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void begin() {
        long total = System.currentTimeMillis();
        start();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onCountChanged(int count) {
        long total = System.currentTimeMillis();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to resume, which clears the running flag and returns the base timer's result.
     */
    public void halt() {
        long total = System.currentTimeMillis();
        resume();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long total = System.currentTimeMillis();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {
        long total = System.currentTimeMillis();
        super.reset();
        running = false;
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restarts the timer until the remaining count runs out; MAX_COUNT repeats without limit.
     */
    @Override
    public final void onFinish(long ignore) {
        long total = System.currentTimeMillis();
        // Example with maxCount 3: the first finish leaves 2, restarts and reports 2; the second
        // leaves 1 and reports 1; the third leaves 0, reports 0 and stops without restarting. A
        // maxCount of 0 or 1 stops at the first finish.
        if (remaining == MAX_COUNT) {
            runTick();
            onCountChanged(MAX_COUNT);
        } else {
            --remaining;
            if (remaining > 0) {
                runTick();
                onCountChanged(remaining);
            } else {
                onCountChanged(0);
                markStopped();
            }
        }
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized IntervalTimer resume() {
        long total = System.currentTimeMillis();
        // Clearing the flag first means a later start reaches the base start instead of returning
        // early.
        running = false;
        IntervalTimer timer = super.resume();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799401L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }
}
