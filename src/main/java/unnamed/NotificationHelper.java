/*
 * Checks whether the app may post notifications, both app-wide and per channel, opens the matching
 * system notification settings screen, and collapses the status bar. isChannelEnabled first asks
 * areNotificationsEnabled3 for the app-wide switch and looks at the channel only when that passes.
 * The API 19–23 check and collapseStatusBar reach framework members by reflection, using names
 * from the two static strings or decoded at the call. No state is shared beyond those static name
 * strings, and every method takes the Context it needs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用于通知检查开启状态, 关闭通知栏等
 */
public class NotificationHelper {

    /**
     * Name of the method looked up on AppOpsManager in the API 19–23 branch, with parameters (int
     * op, int uid, String package).
     */
    private final static String checkOpMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static int field read from AppOpsManager to get the op code passed to that
     * method.
     */
    private final static String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 关闭通知栏
     */
    public static void collapseStatusBar(Context context) {
        // Without the service there is nothing to invoke on, so the call returns silently.
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (service == null) {
            return;
        }
        try {
            @SuppressLint("PrivateApi") Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;
            // API 16 and lower use a different method name from later levels; either method is
            // looked up with no parameters and invoked on the service object.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapse.setAccessible(true);
            collapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isChannelEnabled(Context context, String channelId) {
        // The app-wide switch decides first; when it is off, the channel's own setting is never
        // read.
        if (!areNotificationsEnabled3(context)) {
            // 通知栏开关关闭, 直接返回false
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {//8.0
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                // 如果channel为null时, 此时频道不存在, 返回true(此时应该开启通知)
                return true;
            }
            // Only IMPORTANCE_NONE counts as disabled, so a channel at IMPORTANCE_LOW (2) still
            // returns true.
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            // 8.0以下无法判断, 此时等同于开启 areNotificationsEnabled3 开关的计算
            return true;
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled3(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the compat library answers directly, with no reflection.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethod, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);

                // The field is static, so the object passed to get is ignored and the op code is
                // read as an int.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED means enabled; any other mode gives false, and a reflection
                // exception falls through to the false below.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        // 4.4以下好像没法判断, 直接返回true
        return true;
    }

    /**
     * 判断是否为指定机型
     */
    public static boolean isModelMatch() {
        String model = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Exact, case-sensitive comparison with the device model string.
        return model.equals(Build.MODEL);
    }

    public static void openNotificationSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On the matching model a package URI is set as data, in place of the version-based extras
        // used below.
        if (isModelMatch()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // API 26 and up and API 22–25 both pass package name and uid as extras, each with its
            // own action and keys; because the test is "> 21", API 21 itself takes the URI branch.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > 21) {
                // android 5.1-7.1
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        try {
            // If the chosen screen cannot be started, the app details settings screen is opened
            // instead; that second start is outside the try, so its exception reaches the caller.
            context.startActivity(localIntent);
        } catch (Exception e) {
            // 异常则跳转到应用设置界面
            Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true);
            context.startActivity(intent);
        }
    }
}
