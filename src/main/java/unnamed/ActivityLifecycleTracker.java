/*
 * Sends a session-start event whenever an activity starts after the app has been paused for longer
 * than a configured interval. onActivityPaused stores the pause time in activityTimer, and
 * onActivityStarted reads it back through isSessionExpired. When that check passes, the first
 * install time is recorded once, the switch in flagStore is turned off, and an event is sent to
 * EventTracker with the current sessionStarted flag and the activity's class name. The other
 * callbacks only time themselves. Every callback prints its duration when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Tag passed to AppLog.logDebugChunked when isSessionExpired logs its result.
     */
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Stays false until the first event has been sent, so the first event carries false and every
     * later one carries true.
     */
    private boolean sessionStarted = false;
    private TimedStore installStore = new TimedStore();
    private SwitchConfig flagStore = new SwitchConfig();
    /**
     * Written by onActivityPaused and read by isSessionExpired, which takes both the saved time
     * and the interval from it.
     */
    private ThrottledTimestamp activityTimer = new ThrottledTimestamp();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // Prints the elapsed time if the call took implausibly long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // On a cold start the result depends on whatever loadTime returns before any pause has
            // been saved.
            if (isSessionExpired()) {
                recordInstallTime();
                if (flagStore.isSwitchOn()) {
                    flagStore.setSwitch(false);
                }

                JSONObject params = new JSONObject();
                // The flag is written before it is set to true below, which is why the first event
                // reports false.
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sessionStarted);
                // A separate try keeps a failure while reading the class name from blocking the
                // event; such exceptions are dropped and that key is simply left out.
                try {
                    params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activity.getClass().getName());
                } catch (Exception ignored) {}
                EventTracker.getInstance().trackWithData(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
                // This runs only if trackWithData returns normally; if it throws, the next expired
                // start reports the old value again.
                sessionStarted = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // This saved time is the reference the next onActivityStarted measures against. Without
        // it, the expiry check would compare against a stale time.
        activityTimer.saveTime(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void recordInstallTime() {
        long startTime = System.currentTimeMillis();
        // The value is written only while the store is empty, so the first recorded time is kept
        // for good.
        if (TextUtils.isEmpty(installStore.getValue())) {
            installStore.putValue(DateUtils3.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        // Math.max keeps the current time from going below 946656000000L. Math.abs counts a saved
        // time that lies in the future as a gap too. For example, with an interval of 5000 and a
        // pause 10000 ms ago, 10000 > 5000 gives true.
        boolean expired =
                Math.abs(Math.max(System.currentTimeMillis(),
                        946656000000L) - activityTimer.loadTime()) > activityTimer.getInterval();
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + expired);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return expired;
    }

}
