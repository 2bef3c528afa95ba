/*
 * Adjusts the status bar of an Activity's window according to API level and measures the bar's
 * height. From API 21, makeStatusBarTransparent and setStatusBarColor set the window to draw
 * system bar backgrounds. On API 19 and 20 they use the translucent-status flag, and
 * setStatusBarColor adds a SystemBarTintManager tint. Below 19 they do nothing. The height is
 * resolved into a static cache shared by every caller by trying reflection, then a resource
 * identifier, then a 36 dp default, and applyStatusBarHeight copies that height into a view's
 * layout height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils2 {
    /**
     * Used only when neither lookup yields a positive height, and converted to pixels by
     * DensityUtils.
     */
    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 36;
    /**
     * Zero until resolved, and shared by all callers. It is never cleared, so a height measured
     * with one Resources is returned for later calls too.
     */
    private static int cachedStatusBarHeight;

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The flag is ORed into the current visibility so other flags survive. It asks for
            // dark status bar icons.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void applyStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(context.getResources());
        // If the view has no layout params yet, the height is computed but not applied.
        if (layoutParams != null) {
            layoutParams.height = statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        Window window;
        if (activity == null || (window = activity.getWindow()) == null) {
            return;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all existing system UI visibility flags instead of adding to them, so
            // a light-status-bar flag set earlier is cleared.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Colour 0 is fully transparent, so the layout-fullscreen content shows through under
            // the bar.
            window.setStatusBarColor(0);
        } else if (sdkVersion >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean lightIcons, int androidMColor, int lollipopColor) {
        Window window = activity.getWindow();
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On API 23 and above only androidMColor is used. On 21 and 22 lightIcons is ignored
            // and lollipopColor is used.
            if (sdkVersion >= 23) {
                window.setStatusBarColor(androidMColor);
                // When lightIcons is false, the light-status-bar flag stays cleared by the
                // visibility reset above, so the default icons show.
                if (lightIcons) {
                    setLightStatusBar(activity);
                    return;
                }
                return;
            }
            window.setStatusBarColor(lollipopColor);
        } else if (sdkVersion >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tint manager failures are ignored, which leaves the bar only translucent.
            try {
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setStatusBarTintColor(lollipopColor);
            } catch (Exception unused) {
            }
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        // A null Resources returns the default without touching the cache, so a later call with
        // real Resources still resolves the height.
        if (resources == null) {
            return getDefaultStatusBarHeight();
        }
        // Resolved via reflection first, then by identifier lookup, then a fixed default.
        if (cachedStatusBarHeight <= 0) {
            // Any exception here is printed and leaves the cache at zero, so the identifier lookup
            // below runs next.
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object instance = clazz.newInstance();
                cachedStatusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each fallback runs only while the cached value is still non-positive, so once a step
        // succeeds, later calls return the cached value directly.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromRes(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        return cachedStatusBarHeight;
    }

    public static void setStatusBarTint(Activity activity, boolean darkMode) {
        if (activity == null) {
            return;
        }
        boolean lightIcons = !darkMode;
        // The API 23 and above branch receives colour 0, so the bar is transparent there. On API
        // 19 to 22, lollipopColor applies, and it is nonzero only when darkMode is false.
        setStatusBarColor(activity, lightIcons, 0, lightIcons ? 855638016 : 0);
    }

    private static int getStatusBarHeightFromRes(Resources resources) {
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns -1 when the identifier is not found, and getStatusBarHeight treats that like any
        // other non-positive result.
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return -1;
    }

    private static int getDefaultStatusBarHeight() {
        return DensityUtils.dpToPx(DEFAULT_STATUS_BAR_HEIGHT_DP);
    }

    public static void setTranslucentWindow(Window window) {
        // Below API 19 the translucent-status flag does not exist, so the window goes fullscreen
        // and hides the bar instead.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Returns 0 below API 19, the same levels at which applyStatusBarHeight and the transparency
     * methods do nothing.
     */
    public static int getStatusBarHeightIfSupported(Resources resources) {
        if (Build.VERSION.SDK_INT >= 19) {
            return getStatusBarHeight(resources);
        }
        return 0;
    }
}
