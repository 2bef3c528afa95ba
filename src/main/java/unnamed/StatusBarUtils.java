/*
 * Helpers that recolor an Activity's status bar and shift views so they clear it. The bar's pixel
 * height is measured once and cached in a static field through getStatusBarHeight and
 * initStatusBarHeight, and every margin, padding and height helper reads it from there. Color and
 * transparency helpers branch on API level: 21+ uses Window.setStatusBarColor, 19–20 uses
 * SystemBarTintManager, and below 19 they do nothing. The light-bar flag is only touched on 23+.
 * setContentTopMargin and removeContentTopMargin act as a pair on the first child of
 * android.R.id.content.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils {
    /**
     * Cached bar height in pixels, shared by all activities for the life of the process. Any value
     * of 0 or less counts as not yet measured and triggers another measurement on the next read.
     */
    private static int statusBarHeight = 0;

    /**
     * Overwrites, rather than adds to, the top margin of the content root's first child. Calling
     * it twice leaves one bar height, not two. The params are cast to FrameLayout.LayoutParams.
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int barHeight = getStatusBarHeight(activity);
        View findViewById = activity.findViewById(android.R.id.content);
        if (findViewById instanceof ViewGroup) {
            View childAt = ((ViewGroup) findViewById).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.topMargin = barHeight;
                childAt.setLayoutParams(layoutParams);
            }
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps every other visibility flag already set and adds the light-bar flag,
            // which asks for dark icons.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Always false below API 23, since the helpers here only set this flag from 23 on. The
        // mask-and-compare checks that the single flag bit is set.
        return Build.VERSION.SDK_INT >= 23 && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    /**
     * Measures lazily on first use. If measuring gives 0, as with a null activity, each later call
     * tries again.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * Edits the existing params object in place without calling setLayoutParams or requestLayout,
     * so the new margin shows on the view's next layout pass. A view without margin params throws
     * ClassCastException, which the catch prints.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMargin(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int barHeight = getStatusBarHeight(activity);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = barHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewHeightWithStatusBar(Activity activity, View view, int height) {
        if (activity == null) {
            return;
        }
        try {
            int barHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Adds the bar height to the requested height. For example, 48 px with a 72 px bar
            // gives 120 px, so a toolbar can sit under a transparent bar and keep its own 48 px.
            layoutParams.height = height + barHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the decor view for its visible display frame, whose top inset equals the bar height
     * once the window shows the bar. If that is 0, for example before layout or when fullscreen,
     * it reads the system dimension resource instead. A null activity leaves the cache unchanged.
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                // fall back to the system dimension resource
                Resources resources = activity.getResources();
                statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // The inverse of setLightStatusBar: AND with the complement clears only the light-bar
            // bit and keeps every other flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setViewHeightToStatusBar(Activity activity, View view) {
        // Height argument 0 makes the view exactly as tall as the bar, useful for a spacer behind
        // a transparent bar.
        setViewHeightWithStatusBar(activity, view, 0);
    }

    /**
     * From 21 the window colors the bar directly and returns. On 19–20 a tint view is drawn
     * instead, and errors are printed. Below 19 nothing happens.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.getWindow().setStatusBarColor(color);
                    return;
                }
                try {
                    SystemBarTintManager statusBarTinter = new SystemBarTintManager(activity);
                    statusBarTinter.setStatusBarTintEnabled(true);
                    statusBarTinter.setStatusBarTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = activity.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // Layout-fullscreen plus layout-stable let content draw under the bar with
                    // stable insets. Clearing the translucent flag and adding the bar-background
                    // flag are needed for setStatusBarColor to take effect, and color 0 is fully
                    // transparent.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0);
                    return;
                }
                try {
                    // On 19–20 this only turns the tint off and does not set the translucent flag
                    // itself.
                    new SystemBarTintManager(activity).setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * color is used only on 23+, where lightIcons can also set the dark-icon flag. On 21–22 and
     * 19–20, fallbackColor is used because icons stay light there. lightIcons=false never clears a
     * flag set earlier. Tint errors on 19–20 are ignored without printing.
     */
    public static void setStatusBarStyle(Activity activity, boolean lightIcons, int color, int fallbackColor) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= 23) {
                    window.setStatusBarColor(color);
                    if (lightIcons) {
                        setLightStatusBar(activity);
                    }
                } else {
                    window.setStatusBarColor(fallbackColor);
                }
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                try {
                    SystemBarTintManager statusBarTinter = new SystemBarTintManager(activity);
                    statusBarTinter.setStatusBarTintEnabled(true);
                    statusBarTinter.setTintColor(fallbackColor);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Subtracts the bar height only when the margin is at least that large. For example, with a 72
     * px bar, a margin of 72 becomes 0 and a margin of 40 is left alone, so repeat calls never
     * push it below 0. Null params are skipped.
     */
    public static void removeContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int barHeight = getStatusBarHeight(activity);
        View findViewById = activity.findViewById(android.R.id.content);
        if (findViewById instanceof ViewGroup) {
            View childAt = ((ViewGroup) findViewById).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                if (layoutParams != null) {
                    int topMargin = layoutParams.topMargin;
                    if (topMargin >= barHeight) {
                        layoutParams.topMargin = topMargin - barHeight;
                        childAt.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Replaces, rather than adds to, the top padding with the bar height and keeps the other three
     * sides. Repeat calls do not stack.
     */
    public static void setViewPaddingTop(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int barHeight = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), barHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
