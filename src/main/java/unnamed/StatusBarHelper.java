/*
 * Static helpers for the status bar: its height, its colour and translucency, display-cutout mode
 * and dark status-bar icons. Three caches are shared across calls. cachedStatusBarHeight is
 * computed once on the first getStatusBarHeight. cachedMode records which of three dark-icon
 * methods first worked in isLightStatusBarSupported, and isLightStatusBarActive later uses it to
 * switch icons back. cachedDarkIconFlagId keeps a reflected View constant once it is found.
 * Settings such as customHeightScale only affect results computed after they are set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * 缓存的 View 标志位常量
     */
    private static Integer cachedDarkIconFlagId = null;
    /**
     * Fallback height in dp, and also the limit above which a large screen's reported height is
     * discarded.
     */
    private static final int DEFAULT_HEIGHT_DP = 25;
    /**
     * 缓存的状态栏高度
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * cachedMode stays MODE_UNKNOWN until isLightStatusBarSupported finds a working method;
     * nothing here resets it afterwards.
     */
    private static final int MODE_UNKNOWN = 0;
    private static int cachedMode = MODE_UNKNOWN;
    private static final int MODE_FLYME = 1;
    private static final int MODE_MIUI = 2;
    private static final int MODE_MARSHMALLOW = 3;

    /**
     * -1 means unset; otherwise the fallback height is this value times 25, rounded: 3.0 gives
     * (int)(75 + 0.5) = 75 px.
     */
    public static float customHeightScale = -1f;

    /**
     * -1 means unset; only setCustomAlpha writes it.
     */
    public static float customAlpha = -1f;

    @TargetApi(23)
    private static boolean setMarshmallowLightStatusBar(Window window,
                                                        boolean darkMode) {
        View decorView = window.getDecorView();
        int flags = darkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // setSystemUiVisibility replaces the whole value, so without this merge a fullscreen or
        // hidden-navigation state already on the window would be cleared.
        flags = buildLightFlags(window, flags);
        decorView.setSystemUiVisibility(flags);
        if (RomUtils.isRomPropertyMatchB()) {
            setFlymeLightStatusBar(window, darkMode);
        }
        return true;
    }

    /**
     * Reads a resource id by reflection: it loads a class by name, creates an instance, and takes
     * one of two public fields, the first tried only on supported ROMs. The resource is turned
     * into pixels. Any failure leaves the height at -1, which the fallback below replaces.
     */
    private static void loadStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x;

        try {
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            field = null;

            if (RomUtils.isSupportedRom()) {
                try {
                    field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (field == null) {
                field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            field = null;
            obj = null;
        }

        if (field != null && obj != null) {
            try {
                // The field value is parsed from its string form, so it must hold a plain integer
                // resource id.
                x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // On a large screen with density 2, 25 dp is 50 px; a reported 72 px is cached as 0 and
        // the fallback is skipped, so getStatusBarHeight returns 0 from then on.
        if (RomUtils.isLargeScreenCached(context) && cachedStatusBarHeight > ViewUtils.dpToPx(context, DEFAULT_HEIGHT_DP)) {
            cachedStatusBarHeight = 0;
            return;
        }

        // Covers both failed reflection (-1) and a zero resource. With customHeightScale 2.5 the
        // height is (int)(62.5 + 0.5) = 63.
        if (cachedStatusBarHeight <= 0) {
            if (customHeightScale == -1f) {
                cachedStatusBarHeight = ViewUtils.dpToPx(context, DEFAULT_HEIGHT_DP);
            } else {
                cachedStatusBarHeight = (int) (customHeightScale * DEFAULT_HEIGHT_DP + 0.5f);
            }
        }
    }

    /**
     * Decides whether setFlymeLightStatusBar is tried first. Match B counts only below API 23,
     * because from 23 setMarshmallowLightStatusBar already calls setFlymeLightStatusBar on such
     * ROMs.
     */
    private static boolean hasVendorLightStatusBar() {
        return (RomUtils.isRomPropertyMatchB() && Build.VERSION.SDK_INT < 23)
                || RomUtils.isRomPropertyMatchC()
                || RomUtils.isRomPropertyMatchD()
                || RomUtils.isRomPropertyMatchA()
                || RomUtils.isRomPropertyMatchE();
    }

    /**
     * 获取状态栏高度，首次调用时计算并缓存
     *
     * @param context 上下文
     * @return 状态栏高度，可通过 {@link #setCustomHeightScale(float)} 影响默认值
     */
    public static int getStatusBarHeight(Context context) {
        // -1 is the only "not computed" value; once a height, even 0, is stored it is never
        // recomputed, so a later setCustomHeightScale has no effect.
        if (cachedStatusBarHeight == -1) {
            loadStatusBarHeight(context);
        }
        return cachedStatusBarHeight;
    }

    /**
     * 组合标志位
     *
     * @param flags   旧标志位
     * @param setFlag 需要添加的标志位
     * @return 组合后的标志位
     */
    public static int applyFlagBit(Window window, int flags,
                                   int setFlag) {
        // Copies setFlag into flags only when all of its bits are already set on the decor view,
        // and never clears a bit. With FULLSCREEN (0x4) currently set and flags = 0x2000, the
        // result is 0x2004.
        if ((window.getDecorView().getSystemUiVisibility() & setFlag) == setFlag) {
            flags |= setFlag;
        }
        return flags;
    }

    /**
     * 通用沉浸式状态栏
     */
    @TargetApi(19)
    public static void setStatusBarColor(Window window,
                                         @ColorInt int statusColor) {
        // Does nothing below KitKat, and on isHarmonyBrand devices below API 26.
        if (!supportsLightStatusBar()) {
            return;
        }
        // display cutouts have official support from Android P (API 28)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            applyCutoutWhenAttached(window);
        }
        // Older ROM cases get only a translucent bar; the colour argument is ignored there.
        if (RomUtils.isVersionBelowEight()
                || (RomUtils.hasRomProperty() && Build.VERSION.SDK_INT < 23)) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        // From API 21, content is laid out behind the status bar and the window draws the bar's
        // background. On 23+ with isOtherVendor, the bar is made fully transparent (0) rather than
        // statusColor. On API 19 and 20 outside the translucent cases, nothing more is done.
        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // This replaces every system-UI flag, including any light-status-bar bit, so colour
            // must be set before the dark icons are turned on.
            window.getDecorView().setSystemUiVisibility(option);
            if (Build.VERSION.SDK_INT >= 23 && isOtherVendor()) {
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            } else {
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }
        }
    }

    /**
     * 判断 Activity 是否全屏
     */
    public static boolean isFullScreen(Activity a) {
        // Checks only the window flag FLAG_FULLSCREEN; any exception, such as a null window, gives
        // false.
        try {
            int flag = a.getWindow().getAttributes().flags;
            if ((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 设置半透明状态栏
     *
     * @param activity 设置Activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        setTranslucentStatusBar(activity.getWindow());
    }

    /**
     * 设置半透明状态栏
     *
     * @param window 设置 window
     */
    public static void setTranslucentStatusBar(Window window) {
        // 0x40000000 is black at alpha 0x40, about 25% opacity; on the API 23+ isOtherVendor path
        // it is replaced by full transparency.
        setStatusBarColor(window, 0x40000000);
    }

    /**
     * 简单设置状态栏颜色
     *
     * @param activity    Activity
     * @param statusColor color颜色
     */
    public static void setActivityStatusBarColor(Activity activity, @ColorInt int statusColor) {
        Window window = activity.getWindow();
        setStatusBarColor(window, statusColor);
    }


    /**
     * Public entry point that the attach listener uses once the decor view is attached.
     */
    public static void applyDisplayCutout(Window window, View decorView) {
        applyCutoutMode(window, decorView);
    }

    @TargetApi(28)
    private static void applyCutoutMode(Window window, View decorView) {
        // Root insets are only available once the view is attached, and the short-edges mode is
        // set only when the window actually reports a cutout.
        if (decorView.getRootWindowInsets() != null
                && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * 在 DecorView attach 到 Window 后处理刘海屏
     */
    @TargetApi(28)
    private static void applyCutoutWhenAttached(Window window) {
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // If the view is already attached, the cutout mode is applied now. Otherwise a one-shot
        // listener removes itself on the first attach so that a later re-attach does not apply it
        // again.
        if (ViewCompat.isAttachedToWindow(decorView)) {
            applyCutoutMode(window, decorView);
            return;
        }
        decorView.addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        applyDisplayCutout(window, v);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                });
    }


    /**
     * 按已缓存的方式关闭亮色状态栏图标
     *
     * @param activity 设置的Activity
     */
    public static boolean isLightStatusBarActive(Activity activity) {
        // Turns dark icons off through whichever method cachedMode records. With no cached method
        // it returns true without touching the window; a null activity gives false.
        if (activity == null) {
            return false;
        }
        if (cachedMode == MODE_UNKNOWN) {
            return true;
        } else if (cachedMode == MODE_FLYME) {
            return setFlymeLightStatusBar(activity.getWindow(), false);
        } else if (cachedMode == MODE_MIUI) {
            return setMiuiLightStatusBar(activity.getWindow(), false);
        } else if (cachedMode == MODE_MARSHMALLOW) {
            return setMarshmallowLightStatusBar(activity.getWindow(), false);
        } else {
            return true;
        }
    }

    /**
     * 是否支持沉浸式状态栏
     *
     */
    private static boolean supportsLightStatusBar() {
        // KitKat is API 19, the same floor that isLightStatusBarSupported uses.
        final int v = Build.VERSION.SDK_INT;
        return v >= Build.VERSION_CODES.KITKAT
                && (!RomUtils.isHarmonyBrand() || v >= 26);
    }

    /**
     * 尝试开启亮色状态栏图标，成功时缓存所用方式
     *
     * @param activity 设置 Activity
     */
    public static boolean isLightStatusBarSupported(Activity activity) {
        // Tries the methods in a fixed order: a vendor check with setFlymeLightStatusBar, then
        // setMiuiLightStatusBar, then the platform flag on 23+. The first success is cached. For
        // example, with no vendor match and a failed reflection on API 26, MODE_MARSHMALLOW is
        // stored, and later calls go straight to setLightStatusBarByMode.
        if (activity == null) {
            return false;
        }

        if (RomUtils.isModelMatchA()) {
            return false;
        }
        if (cachedMode != MODE_UNKNOWN) {
            return setLightStatusBarByMode(activity, cachedMode);
        }
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        if (hasVendorLightStatusBar()) {
            if (setFlymeLightStatusBar(activity.getWindow(), true)) {
                cachedMode = MODE_FLYME;
                return true;
            }
        }
        // setMiuiLightStatusBar also applies the platform flag before its reflection, so on 23+
        // the icons may already be dark even when it returns false.
        if (setMiuiLightStatusBar(activity.getWindow(), true)) {
            cachedMode = MODE_MIUI;
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            setMarshmallowLightStatusBar(activity.getWindow(), true);
            cachedMode = MODE_MARSHMALLOW;
            return true;
        }
        return false;
    }

    /**
     * 按指定方式设置 dark icon mode
     *
     */
    private static boolean setLightStatusBarByMode(Activity activity, int mode) {
        // Reached only with a cached, non-UNKNOWN mode; an unknown value returns false.
        if (mode == MODE_FLYME) {
            return setFlymeLightStatusBar(activity.getWindow(), true);
        } else if (mode == MODE_MIUI) {
            return setMiuiLightStatusBar(activity.getWindow(), true);
        } else if (mode == MODE_MARSHMALLOW) {
            return setMarshmallowLightStatusBar(activity.getWindow(), true);
        } else {
            return false;
        }
    }

    /**
     * 通过反射调用 Window 的方法设置状态栏图标颜色
     */
    public static boolean setFlymeLightStatusBar(Window window,
                                                 boolean dark) {
        // Reads a static int from a class found by name, then calls a two-int method on the
        // window's own class. It passes (value, value) for dark icons and (0, value) to clear
        // them. Returns true only after that call finishes; any exception leaves false.
        if (window == null) {
            return false;
        }
        boolean result = false;
        Class<? extends Window> c = window.getClass();
        try {
            Class<?> lp = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = lp.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (field != null) {
                // The field is static, so the Class object passed as the instance is ignored.
                int value = field.getInt(lp);
                Method method = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                if (dark)
                    method.invoke(window, value, value);
                else method.invoke(window, 0, value);
                result = true;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    @TargetApi(23)
    private static int buildLightFlags(Window window, int flags) {
        // Keeps the fullscreen, hide-navigation, immersive-sticky and layout bits already on the
        // decor view, so the new value does not undo them.
        flags = applyFlagBit(window, flags,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = applyFlagBit(window, flags,
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = applyFlagBit(window, flags,
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = applyFlagBit(window, flags,
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = applyFlagBit(window, flags,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = applyFlagBit(window, flags,
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        return flags;
    }

    /**
     * 两种机型检测均不匹配时返回 true
     */
    public static boolean isOtherVendor() {
        // True when neither model check matches; setStatusBarColor then uses a transparent bar.
        return !RomUtils.isModelMatchB() && !RomUtils.isModelMatchA();
    }

    /**
     * 通过反射读取 View 中的标志位常量并缓存
     *
     * @param context 上下文
     * @return 标志位常量，不存在时为 null
     */
    public static Integer resolveDarkIconFlagId(Context context) {

        // Only a non-null result is cached; when no matching library or field is found, each call
        // scans the list again.
        if (null != cachedDarkIconFlagId) {
            return cachedDarkIconFlagId;
        }

        PackageManager manager = context.getPackageManager();
        String[] names = manager.getSystemSharedLibraryNames();
        String name = null;

        // There is no break, so when several shared libraries match, the last one in the list
        // decides the field name.
        for (String packageName : names) {

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        if (null != name) {
            try {
                Field field = View.class.getField(name);
                if (null != field) {
                    Class<?> type = field.getType();
                    // The value is used only when the field is a primitive int; it is read as a
                    // static field.
                    if (type == int.class) {
                        cachedDarkIconFlagId = field.getInt(null);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return cachedDarkIconFlagId;
    }

    /**
     * 通过反射修改 LayoutParams 的扩展标志位设置状态栏图标颜色
     *
     * @return success / failed
     */
    public static boolean setMiuiLightStatusBar(Window window,
                                                boolean dark) {

        // Applies setMarshmallowLightStatusBar first on every call, then sets or clears a flag bit
        // in an extra-flags field of the window's LayoutParams by reflection. The result is true
        // only if that reflection succeeds.
        if (window == null) {
            return false;
        }

        setMarshmallowLightStatusBar(window, dark);

        boolean result = false;
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field darkModeFlag = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));

            darkModeFlag.setAccessible(true);
            field.setAccessible(true);

            int darkModeFlagValue = darkModeFlag.getInt(null);
            int extraFlags = field.getInt(attributes);

            // With extraFlags 0b0001 and a flag of 0b0100, dark gives 0b0101 and light gives
            // 0b0001; other bits are untouched.
            if (dark) {
                extraFlags |= darkModeFlagValue;
            } else {
                extraFlags &= ~darkModeFlagValue;
            }

            field.setInt(attributes, extraFlags);
            // The edited params must be passed back through setAttributes, or the window does not
            // see the change.
            window.setAttributes(attributes);

            result = true;
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * 设置自定义透明度
     *
     */
    public static void setCustomAlpha(float alpha) {
        // Stores the value as given, with no range check.
        customAlpha = alpha;
    }

    public static void setCustomHeightScale(float scaleHeight) {
        // Only used if set before the first getStatusBarHeight, because the computed height is
        // cached.
        customHeightScale = scaleHeight;
    }

}
