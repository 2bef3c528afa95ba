/*
 * Holds a lazily created process-wide singleton and times getInstance, printing the elapsed
 * milliseconds to standard output only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class PerfTracker {

    /**
     * Volatile so a thread that reads a non-null instance outside the lock also sees a fully
     * constructed object, which the double-checked locking below relies on.
     */
    private static volatile PerfTracker instance;

    /**
     * The context is not kept, so the context passed on later calls has no effect.
     */
    private PerfTracker(Context context) {
    }

    public static PerfTracker getInstance(Context context) {
        long start = System.currentTimeMillis();
        PerfTracker result;
        try {
            if (instance == null) {
                synchronized (PerfTracker.class) {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and taking the monitor; the outer check
                    // skips locking once it exists.
                    if (instance == null) {
                        instance = new PerfTracker(context);
                    }
                }
            }
            result = instance;
        } finally {
            // timing is logged on both the normal and the exceptional path
            long end = System.currentTimeMillis();
            if (end - start > 1706499799412L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public void logTiming(String tag) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logElapsed() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
