/*
 * Routes events to a single process-wide TimedTracker unless an optional filter claims them, and
 * flushes that tracker once no activity is started. getInstance creates the one instance lazily
 * under double-checked locking. log consults the filter before forwarding. attachFilter installs
 * the filter and also registers lifecycle callbacks on the Application taken from ModuleRegistry,
 * so automatic flushing begins only after attachFilter has been called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AutoFlushTracker implements EventSink {

    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed tracker published by
     * another thread.
     */
    private static volatile AutoFlushTracker instance;

    private final EventSink sink;

    /**
     * Null until attachFilter; while it is null every event goes straight to the sink.
     */
    private EventFilter filter;

    /**
     * Only the context from the first getInstance call reaches the TimedTracker; later callers'
     * contexts are ignored.
     */
    private AutoFlushTracker(Context context) {
        sink = new TimedTracker( context );
    }

    public static AutoFlushTracker getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two trackers.
        if (instance == null) {
            synchronized (AutoFlushTracker.class) {
                if (instance == null) {
                    instance = new AutoFlushTracker( context );
                }
            }
        }
        AutoFlushTracker tracker = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * When the filter returns true, the event is only written as a chunked debug line and never
     * reaches the sink. A false return or a missing filter forwards it.
     */
    @Override
    public void log(String eventName, JSONObject properties) {
        long start = System.currentTimeMillis();
        if (filter != null && filter.handle(eventName, properties)) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sink.log(eventName, properties);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers a new callback object with its own counter starting at zero, so repeated
     * calls stack up callbacks that each flush independently.
     */
    public void attachFilter(EventFilter filter) {
        long start = System.currentTimeMillis();
        this.filter = filter;
        Application app = ModuleRegistry.getInstance(SdkConfig2.class).getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities seen since registration. An activity already
            // started before registration can drive it below zero when it stops, which flushIfIdle
            // still treats as idle.
            private int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long start = System.currentTimeMillis();
                startedCount++;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long start = System.currentTimeMillis();
                startedCount--;
                // Checked after every stop. Moving from activity A to B starts B (count 2) before
                // A stops (count 1), so nothing flushes; leaving the app stops the last one, the
                // count reaches 0, and the sink is flushed.
                flushIfIdle();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override public void onActivityResumed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override public void onActivityPaused(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override public void onActivityDestroyed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flush once no activity is started any more (app went to background)
            private void flushIfIdle() {
                long start = System.currentTimeMillis();
                if (startedCount <= 0) {
                    // Calls the outer tracker's flush, which forwards to the sink.
                    flush();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499798775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the sink whether or not a filter is set; filtered events never entered the sink,
     * so they are not part of the flush.
     */
    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        sink.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
