package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast helpers of the app layer: make a toast that cannot crash on Android 7.1, show a short text
 * from any thread.
 */
public class ToastUtils3 {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Makes a toast (on a thread with a Looper); on Android 7.1 its handler swallows the known BadTokenException. */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook2.replaceHandler(toast);
        }
        return toast;
    }

    /** Shows a short text from any thread. */
    public static void show(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    /** Same as {@link #show(Context, String)}. */
    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
