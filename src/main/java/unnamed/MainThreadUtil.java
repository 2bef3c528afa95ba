/*
 * Supplies a main-looper Handler that is created on first request and then reused, and reports
 * whether an activity is non-null and not finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MainThreadUtil {
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
