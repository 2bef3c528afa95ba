/*
 * On API level 26 only, this clears the fixed screen orientation of an activity whose theme is
 * translucent or floating. fixOrientation first asks isTranslucentOrFloating, which reads a
 * styleable attribute array by reflection and passes the activity's styled attributes to a static
 * ActivityInfo method. Only a true answer leads to clearFixedOrientation, which sets the
 * orientation on the activity's ActivityInfo to unspecified by reflection. Both helpers catch
 * every exception, print it and return false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Activity 方向修复器
 **/
public class ActivityOrientationFixer {


    /**
     * 通过反射将 Activity 的屏幕方向重置为未指定
     */
    private static boolean clearFixedOrientation(Activity activity) {
        // Reports success. Any exception in the field lookup, the access, the cast or the write
        // turns it to false.
        boolean result = true;
        try {
            Field field =
                Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            // The field value is the activity's own ActivityInfo object, so writing into it
            // changes that instance directly without going through a setter.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // 恢复 isAccessible 属性
            field.setAccessible(false);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Any reflective failure, such as a missing class, field or method, returns false, so
     * fixOrientation then leaves the orientation as it is.
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean result = false;
        try {
            int[] attrs =
                (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(attrs);
            Method method = ActivityInfo.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TypedArray.class
            );
            method.setAccessible(true);
            // The receiver is null, so the looked-up method must be static. Its Boolean result is
            // unboxed into the local.
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 在 Android 8.0 上按条件清除 Activity 的固定屏幕方向
     */
    public static void fixOrientation(Activity activity) {
        // The exact equality limits the change to API 26. The && short-circuits, so the reflection
        // in isTranslucentOrFloating runs only on that level.
        if (Build.VERSION.SDK_INT == 26   // 8.0
            && isTranslucentOrFloating(activity)) {
            clearFixedOrientation(activity);
        }
    }
}
