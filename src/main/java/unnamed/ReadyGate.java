/*
 * Keeps one shared gate that defers tasks while any tag is active and runs them once the last tag
 * finishes. It also holds a separate ready flag that is pushed to listeners. startTagAsync,
 * finishTagAsync and runWhenIdle hand their work to MainThreadPoster.postOnMain instead of running
 * it directly. setReady and the listener methods act on the caller's thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReadyGate {
    private boolean ready;
    /**
     * Iteration over a copy-on-write list works on a snapshot. A task added while finishTag's loop
     * runs is not run in that loop, and the clear() that follows removes it.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private final List<ValueCallback3<Boolean>> readyListeners = new CopyOnWriteArrayList<>();

    private void finishTag(String tag) {
        // Removing an unknown tag does nothing. If no tags remain, the pending tasks still run, so
        // an extra finish also flushes the queue.
        activeTags.remove(tag);
        if (activeTags.isEmpty()) {
            for (Runnable task : pendingTasks) {
                String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private void startTag(String str) {
        // A null tag is never recorded, and an active tag is not added twice, so one finish clears
        // it.
        if (str != null) {
            if (activeTags.contains(str)) {
                return;
            }
            activeTags.add(str);
        }
    }

    private void runOrDefer(String str, Runnable runnable) {
        // With active tags [A], runWhenIdle("A", r) runs r now, while runWhenIdle("B", r) queues r
        // until A finishes.
        if (activeTags.isEmpty() || activeTags.contains(str)) {
            runnable.run();
            return;
        }
        String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        pendingTasks.add(runnable);
    }

    public static ReadyGate getInstance() {
        return Holder.get();
    }

    private ReadyGate() {
    }

    public void addReadyListener(ValueCallback3<Boolean> callback) {
        if (callback != null) {
            readyListeners.add(callback);
        }
    }

    public void removeReadyListener(ValueCallback3<Boolean> callback) {
        if (callback != null) {
            readyListeners.remove(callback);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void finishTagAsync(final String str) {
        MainThreadPoster.postOnMain(() -> finishTag(str), false);
    }

    public void startTagAsync(final String str) {
        MainThreadPoster.postOnMain(() -> startTag(str), false);
    }

    public void runWhenIdle(final String str, final Runnable callback) {
        MainThreadPoster.postOnMain(() -> runOrDefer(str, callback), false);
    }

    /**
     * Listeners are notified on every call, even when the value is unchanged.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        for (ValueCallback3<Boolean> cb : readyListeners) {
            cb.onResult(this.ready);
        }
    }


    /**
     * The JVM initializes this class once, on first use, so INSTANCE is created lazily and only
     * one instance exists.
     */
    public static class Holder {
        private static final ReadyGate INSTANCE = new ReadyGate();

        private Holder() {
        }

        public static ReadyGate get() {
            return INSTANCE;
        }
    }
}
