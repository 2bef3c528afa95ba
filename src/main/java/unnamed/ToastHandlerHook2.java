/*
 * Uses reflection to reach an inner object of a Toast and a Handler field inside that object, then
 * replaces the Handler with a TimedHandler built around the original one. The static block looks
 * up both fields once, and each replaceHandler call applies the swap to one toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook2 extends Toast {
    private static Field toastTnField;
    private static Field handlerField;

    static {
        // If either lookup fails, the exception is swallowed and the field stays null. Later
        // replaceHandler calls then throw NullPointerException inside their try block and only
        // print the stack trace.
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);
            // The handler field is looked up on the declared type of the first field, not on
            // Toast.
            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public ToastHandlerHook2(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            Object TN = toastTnField.get(toast);
            Handler mHandler = (Handler) handlerField.get(TN);
            // The original handler is passed to the TimedHandler constructor. Calling this twice
            // on the same toast wraps the already wrapped handler again.
            handlerField.set(TN, new TimedHandler(mHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
