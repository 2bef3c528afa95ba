/*
 * Runs a periodic status report that starts every ad step through AdStepRunner, sends a timed
 * event with an empty JSON payload, and writes a timestamped log line. schedulePeriodicReport
 * picks the timer mechanism. When both the app's target SDK and the device are at API 31 (S) or
 * higher, it uses a java.util.Timer. Otherwise it uses an AlarmScheduler taken from CacheManager2.
 * Both paths call reportStatus first after 300000 ms (5 minutes) and then every 1500000 ms (25
 * minutes). The static timer and adTimer fields are shared across calls, so rescheduling replaces
 * the previous schedule instead of adding another.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int delayMillis = 300000; // 300秒
    private static final int periodMillis = 1500000; // 1500秒

    /**
     * Created on the first pre-S scheduling call and kept afterwards, so later calls reuse the
     * same scheduler and cancel its alarm.
     */
    private static AlarmScheduler adTimer;

    /**
     * Holds the single active Timer on the API 31+ path; it is cancelled and replaced on every
     * schedulePeriodicReport call.
     */
    private static Timer timer;

    private static void checkContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes to Logcat only after AppBootstrap reports agreement. Separately, it appends to the
     * tag logger only when an app config exists and has logging enabled, so either, both or
     * neither sink may receive the message.
     */
    private static void logMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppBootstrap.isAgreed()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().isLogEnabled()) {
            AppLog.createTagLogger(tag).appendLine(message);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the app context is not yet available, it skips starting ad steps and sending the event
     * but still writes the log line.
     */
    public static void reportStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = AppBootstrap.getAppContext();
        if (context != null) {
            AdStepRunner.getInstance().startAll();

            JSONObject jsonObject = new JSONObject();
            EventReporter4.sendTimed(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

            checkContext(context);
        }
        logMessage(getCurrentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new SimpleDateFormat is built on each call. That class is not thread-safe, and this method
     * runs both on the caller's thread and on the Timer thread.
     */
    public static String getCurrentTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        Date now = new Date(); // 获取当前Date对象
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = formatter.format(now);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    /**
     * AppBootstrap.getAppContext() is dereferenced here without a null check, so the context must
     * be set before this is called. reportStatus, by contrast, tolerates a null context.
     */
    public static void schedulePeriodicReport() {
        long currentTimeMillis = System.currentTimeMillis();
        logMessage(getCurrentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.getAppContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling the old Timer first ensures repeated calls leave exactly one
            // five-minute/25-minute schedule running.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportStatus();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706499799618L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, delayMillis, periodMillis);
        } else {
            // Alarm id 4 is cancelled before being re-registered, so a second call replaces the
            // repeating alarm rather than stacking another. On the first call there is nothing to
            // cancel, and the scheduler is fetched instead.
            if (adTimer != null) {
                adTimer.cancelAlarm(4);
            } else {
                adTimer = CacheManager2.getInstance(AppBootstrap.getAppContext()).getCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adTimer.setRepeatingAlarm(4, delayMillis, periodMillis, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int id) {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportStatus();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706499799618L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
