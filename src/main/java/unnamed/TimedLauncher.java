/*
 * Times startup-related calls by wall clock and prints the elapsed milliseconds with a decoded
 * message once they exceed the threshold 1706499799279. initTimed and startTimed each time one
 * AnalyticsReporter3 call. startTimedActivity times an activity launch made through
 * AppUtils2.startActivitySafely.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 计时执行启动相关操作，耗时过长时打印日志
 *
 */
public class TimedLauncher extends BaseAdAgent implements ServiceInterfaceFour {

    /**
     * 以新任务方式启动 Activity 并计时
     */
    private void startTimedActivity(Context context, Class<?> activityClass, Intent intent) {
        // Taken before the intent is prepared, so setup time counts toward the duration.
        final long time = System.currentTimeMillis();
        // A caller's intent is modified in place, and setFlags below replaces all of its existing
        // flags.
        if (intent == null) {
            intent = new Intent();
        }

        intent.setClass(context, activityClass);
        // NEW_TASK lets the launch work from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent); // 启动 Activity
        long duration = System.currentTimeMillis() - time; // 算出 时间差
        if (duration > 1706499799279L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initTimed(Context context) {
        final long start = System.currentTimeMillis();
        AnalyticsReporter3.reportAltInfo(context);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799279L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startTimed(Context context) {
        final long start = System.currentTimeMillis();

        AnalyticsReporter3.reportFallbackInfo(context);
        long duration = System.currentTimeMillis() - start;

        if (duration > 1706499799279L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
