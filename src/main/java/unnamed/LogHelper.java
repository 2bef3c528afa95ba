package unnamed;

import android.util.Log;

public class LogHelper {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean enabled = DebugConfig.isDebug();

    public static void logError(String msg) {
        if (enabled) {
            Log.e(logTag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            AdSdkInitializer2.debug(msg);
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            AdSdkInitializer2.info(msg);
        }
    }

    public static void logWarning(String msg) {
        if (enabled) {
            AdSdkInitializer2.warn(msg);
        }
    }
}
