/*
 * Adjusts the status bar color and its light or dark icon mode through Activity methods, a
 * LayoutParams field and a View flag, all resolved by reflection once in the static block.
 * setStatusBarColor prefers the reflected Activity method that takes an int. Without that method
 * it checks whether the color's luminance is below 50, then either runs the dark-mode path plus
 * setStatusBarStyle or falls back to setActivityDarkMode. Dark mode uses the reflected boolean
 * Activity method when present, otherwise setDarkStatusBar, which edits LayoutParams bits below
 * API 23 and system-UI visibility from API 23 on. A failed lookup leaves its member null or 0;
 * null members are checked before use, and a zero flag turns the view-flag edits into no-ops.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper2 {

    /**
     * Reflected Activity method taking a boolean; when null, dark mode is routed to
     * setDarkStatusBar instead.
     */
    private static Method darkModeSetter;
    /**
     * Reflected Activity method taking an int; when present, setStatusBarColor hands it the whole
     * color and skips every other path.
     */
    private static Method extraFlagsSetter;
    /**
     * Public int field of WindowManager.LayoutParams; null makes setExtraFlags a no-op and sends
     * setStatusBarColor to setActivityDarkMode.
     */
    private static Field extraFlagsField;
    /**
     * Constant read from a static View field; it stays 0 if the lookup fails, and setLightSystemUi
     * then never changes anything.
     */
    private static int lightStatusBarFlag;

    // 通过反射获取状态栏相关的方法、字段和常量
    static {
        // Each lookup has its own try, so one missing member does not stop the others from
        // resolving.
        try {
            extraFlagsSetter = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkModeSetter = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            Field flagField = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lightStatusBarFlag = flagField.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when it actually changed the bits field. Example: bits 0b0101 with flag
     * 0b0010 and on=true become 0b0111 and the call returns true; the same call with on=false
     * finds no change and returns false. Any failure, including a Throwable, also returns false.
     */
    private static boolean applyFlag(WindowManager.LayoutParams params, String flagFieldName, boolean on) {

        try {
            // getDeclaredField looks only at the params object's concrete class, so both field
            // names must be declared there and not just in a superclass.
            Field flagField =params.getClass().getDeclaredField(flagFieldName);
            flagField.setAccessible(true);
            int flagValue = flagField.getInt(params);
            Field bitsField =params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bitsField.setAccessible(true);
            int bits = bitsField.getInt(params);
            final int oldBits = bits;
            if (on) {
                bits |= flagValue;
            } else {
                bits &= ~flagValue;
            }
            if (bits == oldBits) {
                return false;
            } else {
                bitsField.setInt(params, bits);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch(Throwable ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * commit controls the fallback: without the reflected setter and with commit false, the call
     * does nothing.
     */
    private static void applyStatusBarMode(Activity act, boolean isDarkMode, boolean commit) {
        if (darkModeSetter != null) {
            try {
                darkModeSetter.invoke(act, isDarkMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (commit) {
            setDarkStatusBar(act.getWindow(), isDarkMode);
        }
    }

    /**
     * 设置窗口的额外标志，API 22 以上同时开启浅色系统栏标志
     */
    public static void setStatusBarStyle(Window window , int statusBarStyleFlag) {
        try {
            setExtraFlags(window,statusBarStyleFlag);
            // Only from API 23 onward (greater than 22) is the light status bar flag also set on
            // the decor view.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setLightSystemUi(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setLightSystemUi(View view, boolean on) {
        int systemUi = view.getSystemUiVisibility();
        final int oldSystemUi = systemUi;
        if (on) {
            systemUi |= lightStatusBarFlag;
        } else {
            systemUi &= ~lightStatusBarFlag;
        }
        // setSystemUiVisibility is skipped when the bits are unchanged.
        if (systemUi != oldSystemUi) {

            view.setSystemUiVisibility(systemUi);
        }
    }

    private static void setExtraFlags (Window window,int statusBarStyleFlag){
        WindowManager.LayoutParams windowParams = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                int value = extraFlagsField.getInt(windowParams);
                // setAttributes is needed for the changed LayoutParams to reach the window; it is
                // skipped when the field already holds the value.
                if (value != statusBarStyleFlag) {
                    extraFlagsField.set(windowParams, statusBarStyleFlag);

                    window.setAttributes(windowParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setDarkStatusBar(Window window, boolean dark) {
        // Below API 23 the flag is toggled in the LayoutParams through applyFlag; from API 23 on,
        // the view flag is set to match dark and the extra field is reset to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            applyFlag(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setLightSystemUi(decorView, dark);
                setExtraFlags(window,0);
            }
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (extraFlagsSetter != null) {
            try {
                extraFlagsSetter.invoke(activity, statusColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // dark is true when the luminance is under 50. Because dark is also passed as commit,
            // a light color without the reflected setter leaves the icon mode untouched.
            boolean dark = isLightColor(statusColor, 50);
            if (extraFlagsField != null) {

                applyStatusBarMode(activity, dark, dark);

                // setStatusBarStyle writes the color value itself into the reflected LayoutParams
                // field.
                setStatusBarStyle(activity.getWindow(),statusColor);
            } else {
                setActivityDarkMode(activity, dark);
            }
        }
    }

    /**
     * 判断颜色的亮度是否低于给定阈值
     *
     * @param color color
     * @param limitLight 亮度阈值
     * @return 亮度低于阈值时返回 true
     */
    public static boolean isLightColor(int color, int limitLight) {
        // The comparison is strict, so a color whose luminance equals limitLight returns false.
        return luminance(color) < limitLight;
    }

    /**
     * 设置 dark mode
     *
     * @param activity   activity
     * @param isDarkMode is dark mode
     */
    public static void setActivityDarkMode(Activity activity, boolean isDarkMode) {
        applyStatusBarMode(activity, isDarkMode, true);
    }

    /**
     * 计算颜色的亮度强度
     *
     * @param color color
     * @return 返回强度
     */
    public static int luminance(int color) {
        // The weights 38, 75 and 15 sum to 128, so the shift by 7 scales the result to 0..255; it
        // applies to the whole sum because + binds tighter than >>, and alpha is masked off.
        // Example: 0xFF336699 gives (51*38 + 102*75 + 153*15) >> 7 = 11883 >> 7 = 92, and white
        // gives 255.
        return (((16711680 & color) >> 16) * 38) + (((65280 & color) >> 8) * 75) + ((color & 255) * 15) >> 7;
    }

}
