package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/**
 * Display-cutout (notch) checks for an Activity's window, from the window insets on Android 9+.
 */
public class NotchUtils {

    /** True when the Activity's window reports a display cutout. */
    public static boolean hasNotch(Activity activity) {
        return getCutout(activity) != null;
    }

    /** Height in pixels of the cutout at the top of the window (its safe inset), 0 when there is none. */
    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        if (cutout == null) {
            return 0;
        }
        int height = cutout.getSafeInsetTop();
        if (height <= 0) {
            List<Rect> rects = cutout.getBoundingRects();
            for (Rect rect : rects) {
                if (rect.top == 0) {
                    height = Math.max(height, rect.bottom);
                }
            }
        }
        return height;
    }

    private static DisplayCutout getCutout(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            View decorView = activity.getWindow().getDecorView();
            WindowInsets insets = decorView.getRootWindowInsets();
            return insets == null ? null : insets.getDisplayCutout();
        } catch (Exception e) {
            return null;
        }
    }
}
