/*
 * Uses reflection to reach an inner object of Toast and the Handler field inside it. hookHandler
 * replaces that handler with a TimedHandler wrapping the original. The two fields are looked up
 * once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 通过反射替换Toast内部对象的Handler
 */
public class ToastHandlerHook extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // A failed lookup is swallowed and leaves the fields null. hookHandler then hits a
        // NullPointerException, which its own catch prints, and the toast is left unchanged.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    /**
     * Each call wraps whatever handler is currently set, so hooking the same toast twice nests one
     * TimedHandler inside another.
     */
    public static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler proxyHandler = new TimedHandler((Handler) handlerField.get(tn));
            handlerField.set(tn, proxyHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
