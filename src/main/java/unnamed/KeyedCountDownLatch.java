/*
 * Wraps a CountDownLatch so that each distinct integer index counts down at most once.
 * markAndCountDown records indices in a SparseBooleanArray, and only the first call for a given
 * index decrements the latch. Callers block in await or awaitTimeout until count distinct indices
 * have been marked.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {

    private final CountDownLatch latch;
    /**
     * Has no locking of its own; isMarked and mark are reached only from the synchronized
     * markAndCountDown, which keeps the check and the mark together as one step.
     */
    private final SparseBooleanArray flags;

    public KeyedCountDownLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.flags = new SparseBooleanArray();
    }

    private boolean isMarked(int index) {
        long start = System.currentTimeMillis();
        boolean r = flags.get(index);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void mark(int index) {
        long start = System.currentTimeMillis();
        flags.put(index, true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void await() throws Exception {
        long start = System.currentTimeMillis();
        latch.await();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example with count 2: calls with indices 5, 5, 7 release waiters only after 7, because the
     * repeated 5 is ignored. Any indices beyond count leave the latch at zero.
     */
    public synchronized void markAndCountDown(int index){
        long start = System.currentTimeMillis();
        if (!isMarked(index)) {
            mark(index);
            latch.countDown();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false if the timeout passes before the count reaches zero.
     */
    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long start = System.currentTimeMillis();
        boolean r = latch.await(timeout, unit);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
