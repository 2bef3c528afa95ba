/*
 * Keeps one shared stack of weak references to activities, so the topmost one that is still alive
 * and not finishing can be found. Creating or resuming an activity moves it to the top, and
 * destroying it drops it. Every method locks the single instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's living activities (fed by AppForegroundTracker): the last created or
 * resumed one is on top.
 */
public final class ActivityTracker2 {

    private static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityTracker2() {
    }

    public static ActivityTracker2 getInstance() {
        return INSTANCE;
    }

    public synchronized void onCreated(Activity activity) {
        // Removing first keeps each activity in the stack once, so a resumed activity moves to the
        // top instead of being added twice.
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void onResumed(Activity activity) {
        onCreated(activity);
    }

    public synchronized void onDestroyed(Activity activity) {
        remove(activity);
    }

    /** The top living activity, or null. */
    public synchronized Activity getTopActivity() {
        // Scanning from the end skips cleared or finishing entries. For example, [A, B finishing]
        // returns A.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity held = stack.get(i).get();
            // Cleared references are pruned here as well.
            if (held == null || held == activity) {
                stack.remove(i);
            }
        }
    }
}
