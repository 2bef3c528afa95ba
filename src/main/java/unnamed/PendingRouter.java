/*
 * Gives one process-wide instance, created lazily, that holds one pending load task and one
 * pending route, a URL paired with a WebViewHolder subclass. One part of the app stores a value
 * and another collects it. Each take method returns the stored value and clears it, so a value is
 * handed over once. A second take returns null until the value is set again. Setting a value again
 * replaces any value not yet taken. Only getInstance uses locking.
 */
package unnamed;

import android.util.Pair;

public class PendingRouter {
    /**
     * Volatile so the double-checked locking below never hands out a reference to a half-built
     * object.
     */
    private static volatile PendingRouter instance;

    public static PendingRouter getInstance() {
        long start = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both waited for the lock from each building an instance.
        if (instance == null) {
            synchronized (PendingRouter.class) {
                try {
                    if (instance == null) {
                        instance = new PendingRouter();
                    }
                } catch (Throwable e) {
                    long now = System.currentTimeMillis() - start;
                    if (now > 1706499799594L) {
                        System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The throwable is rethrown after the timing print, so construction failures
                    // reach the caller unchanged.
                    throw e;
                }
            }
        }
        PendingRouter temp = instance;
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799594L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    private LoadTask pendingTask;

    public LoadTask takePendingTask() {
        long start = System.currentTimeMillis();
        // Read then clear, so the same task is not returned by a later call.
        LoadTask task = pendingTask;
        pendingTask = null;
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799594L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public void setPendingTask(LoadTask loadTask) {
        long start = System.currentTimeMillis();
        this.pendingTask = loadTask;
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799594L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;

    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> route = pendingRoute;
        pendingRoute = null;
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799594L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return route;
    }

    /**
     * A new Pair is built on each call, replacing any route not yet taken.
     */
    public void setPendingRoute(String url, Class<? extends WebViewHolder> cls) {
        long start = System.currentTimeMillis();
        pendingRoute = new Pair<>(url, cls);
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799594L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
