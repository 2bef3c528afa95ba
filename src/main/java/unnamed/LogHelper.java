/*
 * Offers static logging shortcuts that print only when the debug flag read at class load is set;
 * errors go to Android Log under logTag, the other levels to Logger.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogHelper {
    /**
     * Computed once at class load; only logError uses it.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed at class initialization, so later changes to the debug setting have no effect on
     * logging.
     */
    public static final boolean enabled = DebugConfig.isDebug();

    public static void logError(String msg) {
        if (enabled) {
            Log.e(logTag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Logger.d(msg);
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            Logger.i(msg);
        }
    }

    public static void logWarning(String msg) {
        if (enabled) {
            Logger.w(msg);
        }
    }
}
