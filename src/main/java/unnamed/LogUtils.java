/*
 * Writes debug messages under one fixed tag; logIf skips the call when its flag is false.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void log(String msg){
        Log.d(TAG, msg);
    }

    public static void logIf(String msg, boolean condition){
        if (condition) {
            log(msg);
        }
    }
}
