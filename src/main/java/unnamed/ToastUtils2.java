package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast helpers of the network and device layers: make a toast whose handler cannot crash on
 * Android 7.1, or show a text from any thread.
 */
public class ToastUtils2 {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Makes a toast (on a thread with a Looper); on Android 7.1 its handler swallows the known BadTokenException. */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook.hookHandler(toast);
        }
        return toast;
    }

    /** Shows a text from any thread; long duration when asked. */
    public static void showToast(final Context context, final String text, final boolean longDuration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(context, text, duration).show();
        } else {
            mainHandler.post(() -> makeToast(context, text, duration).show());
        }
    }
}
