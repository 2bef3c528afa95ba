/*
 * Tracks which Activity is in front and how many are started, by registering as the application's
 * lifecycle callbacks. Created, started and resumed callbacks pass the activity to trackActivity,
 * which keeps it in a static weak reference read by getCurrentActivity; onActivityDestroyed clears
 * that reference for the same activity. startedCount goes up in onActivityStarted and down in
 * onActivityStopped: going from 0 to 1 posts a FOREGROUND event and triggers the daily refresh
 * check, and going from 1 to 0 posts a BACKGROUND event. When the config names an activity class,
 * an ActivityUsageTracker also receives the create, start and stop calls with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 核心功能：Activity生命周期管理
 * Activity生命周期追踪器
 */
public final class ActivityTracker  implements Application.ActivityLifecycleCallbacks{
    /**
     * Null when the config, its activity class or the class name is missing, so every use below
     * checks for null first.
     */
    private final ActivityUsageTracker tracker;
    /**
     * Static so getCurrentActivity works without an instance, and weak so holding it does not keep
     * a finished Activity in memory.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Activities between onActivityStarted and onActivityStopped. For example, A starts (1), B
     * starts (2), A stops (1): the count never reaches 0, so no background event is posted. A stop
     * without a matching start drives it to -1, and the next start then gives 0, not 1.
     */
    private int startedCount;
    public ActivityTracker(AdConfig5 appConfig) {
        final String targetActivityName = appConfig == null || appConfig.getActivityClass() == null ? null : appConfig.getActivityClass().getName();
        this.tracker = TextUtils.isEmpty(targetActivityName) ? null : new ActivityUsageTracker(targetActivityName);
    }
    /**
     * Returns null if nothing was tracked yet, the reference was cleared on destroy, or the
     * Activity was garbage-collected.
     */
    public static Activity getCurrentActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        Activity activity = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }
    private void trackActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A different activity arriving clears the old reference, so the check below replaces it;
        // the same activity arriving again keeps the existing reference.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        // Builds a new reference only when none exists or it has been cleared or collected.
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private boolean firstLaunch = true;
    @Override
    public void onActivityCreated (Activity activity, Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        if (tracker != null) {
            tracker.onActivityCreated(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted (Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);

        startedCount++;


        // Runs only on the 0-to-1 transition, so moving between activities inside the app does not
        // repeat the foreground work.
        if (startedCount == 1) {
            // 首个 Activity 进入前台
            SessionManager.getInstance().checkDailyRefresh();

            LifecycleEvent event = new LifecycleEvent(LifecycleEvent.FOREGROUND);
            EventBusManager.getInstance().post(event);

            ModuleRegistry.getInstance(UserService.class).onForeground();
        }
        if (tracker != null) {
            // Gets the count after the increment, so the first started activity reports 1.
            tracker.onActivityStart(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed (Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // Called on every resume, including a return from another activity or from the background.
        StandardCheckManager.checkAndShowDialog(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused (Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped (Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        startedCount--;

        // Reached only on the 1-to-0 transition, when the last started activity stops.
        if (startedCount == 0) {
            // 全部 Activity 进入后台
            LifecycleEvent event = new LifecycleEvent(LifecycleEvent.BACKGROUND);
            EventBusManager.getInstance().post(event);

        }

        // Gets the count after the decrement, so the last stop reports 0.
        if (tracker != null) tracker.onActivityStopped(activity, startedCount);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState (Activity activity, Bundle outState) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed (Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentActivity != null) {
            // Clears only if the destroyed activity is still the tracked one; if another activity
            // has already replaced it, that reference is kept.
            if (currentActivity.get() == activity) {
                currentActivity.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
