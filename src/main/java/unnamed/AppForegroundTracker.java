/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the Application. When the count rises to one, it starts the usage timer
 * and records the start time. If a background stop time is pending and the gap exceeds a
 * configured interval, it may navigate to a route through ARouter, then cancels pending callbacks
 * and tells the app service. When the count falls to zero, it stops the timer, records the stop
 * time, may post delayed callbacks and reports backgrounding. The start and stop times are shared
 * by both paths, with -1 meaning no pending stop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppForegroundTracker {

    /**
     * Same object as InstanceHolder's, created when InstanceHolder is first initialized; the
     * private constructor is called nowhere else, so only one tracker exists.
     */
    private static final AppForegroundTracker instance = AppForegroundTracker.InstanceHolder.getInstance();

    /**
     * 忽视的Activity
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    public static class InstanceHolder {
        private static final AppForegroundTracker instance = new AppForegroundTracker();

        private InstanceHolder() {
        }

        public static AppForegroundTracker getInstance() {
            return instance;
        }
    }

    static {
        // Entries are matched against Activity.getLocalClassName() in isExcludedActivity, so they
        // must use that package-relative form.
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getStopTime(AppForegroundTracker appForegroundTracker) {
        return appForegroundTracker.stopTime;
    }

    // 获取启动时间
    public static long getStartTime(AppForegroundTracker appForegroundTracker) {
        return appForegroundTracker.startTime;
    }

    // 检查是否是忽略的Activity
    public static boolean checkExcludedActivity(AppForegroundTracker appForegroundTracker, Activity activity) {
        return appForegroundTracker.isExcludedActivity(activity);
    }

    public static long setStartTime(AppForegroundTracker appForegroundTracker, long startTime) {
        appForegroundTracker.startTime = startTime;
        return appForegroundTracker.startTime;
    }

    public static int getStartedCount(AppForegroundTracker appForegroundTracker) {
        return appForegroundTracker.startedCount;
    }

    public static Runnable getStopCallback(AppForegroundTracker appForegroundTracker) {
        return appForegroundTracker.stopCallback;
    }

    public static Runnable getRetryCallback(AppForegroundTracker appForegroundTracker) {
        return appForegroundTracker.retryCallback;
    }

    /**
     * Post-increment returns the count before the change, for example 0 when the first activity
     * starts; callers read getStartedCount afterwards instead.
     */
    public static int incrementStartedCount(AppForegroundTracker appForegroundTracker) {
        return appForegroundTracker.startedCount++;
    }

    public static long setStopTime(AppForegroundTracker appForegroundTracker, long stopTime) {
        appForegroundTracker.stopTime = stopTime;
        return appForegroundTracker.stopTime;
    }


    public static AppForegroundTracker getInstance() {
        return instance;
    }

    /**
     * Number of activity starts minus stops; 0 means no activity is started and the app is in the
     * background.
     */
    private int startedCount;
    /**
     * Set at construction so a start time exists before the first start event, then overwritten on
     * each 0-to-1 transition.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending; it is set to the current time at 0 started
     * activities and reset to -1 after the next foreground check or when MainActivity is created.
     */
    private long stopTime = -1;

    // 检查是否是忽略的Activity
    private boolean isExcludedActivity(Activity activity) {
        // Excluded activities skip both the timed navigation and the onForeground call when they
        // are the first to start.
        return ignoredActivities.contains(activity.getLocalClassName()) ||
                checkPackageName(activity);
    }

    // 类名包含指定标记时，通过反射调用判断方法
    private boolean checkPackageName(Activity activity) {
        // Only activities whose fully qualified class name contains ConfigConstants.prefixLabel
        // reach the reflective check; any other activity is treated as not excluded here.
        if (!activity.getClass().getName().contains(ConfigConstants.prefixLabel)) {
            return false;
        }
        try {
            // Loads the class named by ConfigConstants.truncateLabel and invokes a public method
            // taking an Activity, with a null receiver; a missing class or method, a null or
            // non-boolean result, or a thrown error is caught and yields false.
            Class<?> clazz = Class.forName(ConfigConstants.truncateLabel);

            // Method名称
            String hello = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

            Method declaredMethod = clazz.getMethod(hello, Activity.class);
            return (boolean) declaredMethod.invoke(null, activity);
        } catch (Exception e) {
            // 捕获异常并打印
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Grows by 10 on each scheduleRetry call and is appended to the message built there.
     */
    private int counter = 0;

    /**
     * Posted with a delay of unlockSeconds seconds when the last activity stops, and removed on
     * the next 0-to-1 transition.
     */
    private Runnable stopCallback = () -> {

    };

    /**
     * Runs scheduleRetry, which reposts this same object every 10 seconds, so once posted it
     * repeats until the foreground path removes it.
     */
    private Runnable retryCallback = () -> {
        scheduleRetry();
    };

    /**
     * Private, so InstanceHolder's field is the only way an instance is made.
     */
    private AppForegroundTracker() {
        
    }

    // 安排重试
    private void scheduleRetry() {
        counter += 10;
        
        String hello = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + counter;
        // Reposting the single retryCallback object lets one removeMainCallbacks call in
        // onActivityStarted stop the whole cycle.
        MainThreadPoster.postDelayedOnMain(retryCallback, 10 * 1000L);
    }

    /**
     * Call once with the Application; each call registers another callback set, so a second call
     * would count every start and stop twice.
     */
    public void registerLifecycleCallbacks(Application app){
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                String localClassName = activity.getLocalClassName();
                // 在特定的包中时记录活动，与指定的Activity同名则直接返回
                if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Activities whose local name contains either marker are reported to
                    // ActivityTracker2 on creation, except the one whose name equals the activity
                    // service's class name.
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityService().getActivityClassName(), localClassName)) {
                        return;
                    }
                    ActivityTracker2.getInstance().onCreated(activity);
                }

                // onCreate comes before onStart, so clearing stopTime here means MainActivity's
                // start is not treated as a return from background; startApp runs only while the
                // preference flag is unset.
                if (activity instanceof MainActivity) {
                    // 重置停止时间
                    AppForegroundTracker.this.setStopTime(AppForegroundTracker.this, -1);
                    if (!AppSettings.getInstance().isPrefFlagSet()) {
                        AppInitializer.getInstance().startApp();
                    }
                }

            }

            // 活动销毁
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroy and resume events reach ActivityTracker2 for every activity, while
                // create events reach it only for matching names.
                ActivityTracker2.getInstance().onDestroyed(activity);
            }

            // 活动暂停
            @Override
            public void onActivityPaused(Activity activity) {
            }

            // 活动恢复
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker2.getInstance().onResumed(activity);
            }

            // 活动开始
            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // 增加启动计数
                AppForegroundTracker.this.incrementStartedCount(AppForegroundTracker.this);
                // 应用回到前台
                if (AppForegroundTracker.this.getStartedCount(AppForegroundTracker.this) == 1) {
                    // 开始计时
                    UsageTimer.getInstance().start();
                    // 设置开始时间
                    AppForegroundTracker.this.setStartTime(AppForegroundTracker.this, System.currentTimeMillis());
                    // 如果停止时间存在
                    if (AppForegroundTracker.this.getStopTime(AppForegroundTracker.this) != -1) {
                        String excludedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppForegroundTracker.this.checkExcludedActivity(AppForegroundTracker.this, activity);
                        // An excluded first activity skips the timed navigation, but stopTime is
                        // still reset to -1 below.
                        if (!AppForegroundTracker.this.checkExcludedActivity(AppForegroundTracker.this, activity)) {
                            // 获取间隔时间，如果为负数，使用默认值
                            long delayMillis = AppSettings.getInstance().getMemoryInt() * 1000L;
                            // A negative configured interval falls back to
                            // ConfigConstants.expiryMillis; for example, getMemoryInt() of 30
                            // gives 30000 ms, while -1 gives -1000 and is replaced.
                            delayMillis = delayMillis < 0 ? ConfigConstants.expiryMillis : delayMillis;
                            // 距离上次停止的时间超过间隔且开关开启时，跳转到指定页面
                            if ((AppForegroundTracker.this.getStartTime(AppForegroundTracker.this) - AppForegroundTracker.this.getStopTime(AppForegroundTracker.this)) > delayMillis) {
                                // Reached only when startTime minus stopTime exceeds delayMillis,
                                // for example a 45000 ms gap against 30000 ms. Navigation also
                                // needs both settings true and the route not blocked.
                                if (AppSettings.getInstance().getStoredValue() && AppSettings.getInstance().isPrefFlagSet()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (!ComponentManager.Companion.getInstance().getAppService().isRouteBlocked()) {
                                        // Opens the route from the starting activity, with both
                                        // transition animation resources set to 0.
                                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                    }
                                }
                            }
                        }
                        // 重置停止时间
                        AppForegroundTracker.this.setStopTime(AppForegroundTracker.this, -1);
                    }
                    // 取消停止回调
                    MainThreadPoster.removeMainCallbacks(AppForegroundTracker.this.getStopCallback(AppForegroundTracker.this));
                    // 取消重试回调
                    MainThreadPoster.removeMainCallbacks(AppForegroundTracker.this.getRetryCallback(AppForegroundTracker.this));
                    // onForeground fires only on the 0-to-1 transition and only when the first
                    // started activity is not excluded; the stop and retry callbacks were already
                    // removed either way.
                    if (!AppForegroundTracker.this.checkExcludedActivity(AppForegroundTracker.this, activity)) {
                        ComponentManager.Companion.getInstance().getAppService().onForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // 减少启动计数
                AppForegroundTracker.this.decrementStartedCount(AppForegroundTracker.this);
                // 所有Activity都已停止
                if (AppForegroundTracker.this.getStartedCount(AppForegroundTracker.this) == 0) {
                    // 停止计时
                    UsageTimer.getInstance().stopTiming();
                    // 记录停止时间
                    AppForegroundTracker.this.setStopTime(AppForegroundTracker.this, System.currentTimeMillis());
                    // The boolean defaults to false and unlockSeconds to 0 when the keys are
                    // absent, so a fresh store schedules nothing.
                    PreferenceStore preferenceStore = PreferenceStore.openFirst(AppUtils4.getApplication());
                    boolean isFirst = preferenceStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int unlockSeconds = preferenceStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

                    String hello = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isFirst + unlockSeconds;
                    // 条件满足时延迟执行回调
                    if (!isFirst) {
                        if (!AppSettings.getInstance().getStoredFlagStatus()) {
                            // Callbacks are posted only when the first flag and the stored flag
                            // status are both false and unlockSeconds is positive; 0 or a negative
                            // value posts nothing.
                            if (unlockSeconds > 0) {
                                // unlockSeconds * 1000 is computed in int arithmetic, for example
                                // 5 seconds gives 5000 ms; the retry callback begins its own
                                // 10-second cycle alongside.
                                MainThreadPoster.postDelayedOnMain(AppForegroundTracker.this.getStopCallback(AppForegroundTracker.this), unlockSeconds * 1000);
                                MainThreadPoster.postDelayedOnMain(AppForegroundTracker.this.getRetryCallback(AppForegroundTracker.this), 10 * 1000L);
                            }
                        }
                    }

                    // onBackground fires on every 1-to-0 transition, with no exclusion check,
                    // unlike onForeground.
                    ComponentManager.Companion.getInstance().getAppService().onBackground();
                }
            }

            // 活动保存实例状态
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
        });
    }

    // 减少启动计数
    public static int decrementStartedCount(AppForegroundTracker appForegroundTracker) {
        // Post-decrement returns the previous count; paired with incrementStartedCount, each start
        // and stop pair leaves the count unchanged.
        return appForegroundTracker.startedCount--;
    }
}
