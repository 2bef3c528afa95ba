/*
 * Adjusts activity windows for notched screens and full-screen layout. setImmersive first lets
 * content extend into the short-edge cutout on Android P and later. It then applies a reflective
 * flag fix on Android 8.0 and 8.1 for one matching device brand. getNotchState caches the notch
 * height read through NotchUtils.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 沉浸式状态栏适配
 */
public class ImmersiveUtils {

    public static void setImmersive(Activity context) {
        //支持全面屏
        enableCutoutForActivity(context);
        //Android 8.0 沉浸式适配
        fixOreoActivity(context);
    }

    /**
     * android 8.0版本沉浸式适配
     */
    public static void fixOreoWindow(Window window) {
        // Runs only on API 26 and 27, and only when both the brand and the reflectively read value
        // match their expected strings.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && callStaticStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                    // The flags combine to 512 | 256 = 768. Reflection failures are printed and
                    // the window is left unchanged.
                    method.invoke(window, FLAG_LAYOUT_NO_LIMITS | FLAG_LAYOUT_IN_SCREEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void enableCutoutForActivity(Activity activity) {
        setShortEdgeCutoutMode(activity.getWindow());
    }

    public final static int FLAG_FULLSCREEN = 1024;
    public final static int FLAG_LAYOUT_NO_LIMITS = 512;
    public final static int FLAG_LAYOUT_IN_SCREEN = 256;

    public static boolean isNotchScreen(Activity context) {
        return NotchUtils.hasNotch(context);
    }

    /**
     * 短边模式
     */
    public static void setShortEdgeCutoutMode(Window window) {
        //android P以上才有
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The attributes must be set back on the window for the new cutout mode to take
            // effect.
            window.setAttributes(attributes);
        }
    }

    /**
     * -1 marks the value as not read yet; one cached value is shared by all callers.
     */
    private static int cachedNotchState = -1;

    /**
     * 获取状态信息，结果会缓存
     */
    public static int getNotchState(Activity activity) {
        // A null activity returns 0 and leaves the cache empty.
        if (activity == null) {
            return 0;
        }
        if (cachedNotchState != -1) {
            return cachedNotchState;
        }
        // If NotchUtils itself returns -1, the next call reads again, because -1 still counts as
        // unread.
        cachedNotchState = NotchUtils.getNotchHeight(activity);
        return cachedNotchState;
    }

    public static void fixOreoActivity(Activity activity) {
        fixOreoWindow(activity.getWindow());
    }

    /**
     * Android 8.0 沉浸式适配
     */
    public static void fixWindowStatusBar(Window window) {
        fixOreoWindow(window);
    }

    //反射调用静态方法，失败时返回默认值
    private static String callStaticStringMethod(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Invoked as a static method with two String arguments. Any failure, including a
            // missing class or method, yields defaultValue.
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
