/*
 * Static helpers that query the package manager and activity manager about installed apps, running
 * tasks and processes, start activities, and post a short-lived notification. Each method stands
 * alone and takes its Context from the caller. Several of them swallow lookup failures and return
 * a neutral value (null, 0, empty string or false) instead of throwing. getProcessName falls back
 * in turn through a platform call, a file read, the running-process list and finally
 * getReflectiveString.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {
    /**
     * Returns null for a null context or an empty package name, and also when the lookup or icon
     * load throws, for example when the package is not installed.
     */
    public static Drawable getAppIcon(Context context, String appPackage) {
        if (context == null || TextUtils.isEmpty(appPackage)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable d = null;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(appPackage, 0);
            d = ai.loadIcon(pm);
        } catch (Exception e) {
        }
        return d;
    }

    // 通过反射调用无参静态方法，结果为字符串时返回
    public static String getReflectiveString() {
        try {
            // Passing false loads the class without running its static initializer; the
            // Application class loader is used so the lookup does not depend on the caller's
            // loader.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // Invoked with a null receiver, so the target must be a static method with no
            // parameters; a non-String result, or any Throwable on the way, ends in null.
            Object result = method.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Yields true only when the archive parses and reports a non-empty package name; a null
     * context, an unreadable file or missing application info all end in the catch and give false.
     */
    public static Boolean isApkFileValid(Context context, String filepath) {
        String packageInfo = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);//此为Android Api
            if (pi != null) {
                packageInfo = pi.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(packageInfo)) {
            return false;
        } else {
            return true;
        }

    }


    public static String getTopActivityClassName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first 10 tasks are examined.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(10);
        String pluginPackageName = context.getPackageName();
        // Stays 0 when no task matches, so the top activity of the first task is returned even if
        // it belongs to another package. With tasks [other, ours], the loop stops at i = 1 and the
        // class of our task's top activity is returned.
        int topIndex = 0;
        if (tasks != null && !tasks.isEmpty()) {
            int count = tasks.size();
            for (int i = 0; i < count; i++) {
                ActivityManager.RunningTaskInfo task = tasks.get(i);
                // A task counts as ours if either its top or its base activity is in this app's
                // package.
                if (task.topActivity.getPackageName().equals(pluginPackageName) || task.baseActivity.getPackageName().equals(pluginPackageName)) {
                    topIndex = i;
                    break;
                }
            }
            return tasks.get(topIndex).topActivity.getClassName();
        }
        return null;
    }

    public static void bringAppToFront(Context context) {
        ActivityManager activtyManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(50);
        // Moves only the first matching task among the first 50 and then stops; if none matches,
        // nothing is reordered.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                return;
            }
        }
    }

    public static int getVersionCode(Context context, String appPackage) {
        // Stays 0 when the package is missing or the lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackage, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    public static boolean isPackageInstalled(Context context, String appPackage) {
        if (context == null || TextUtils.isEmpty(appPackage)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Any exception, such as the package not being found, leaves packageInfo null, so the
            // result is false.
            packageInfo = context.getPackageManager().getPackageInfo(appPackage, 0);
        } catch (Exception e) {
        }
        return (packageInfo != null);
    }

    public static String getVersionName(Context context, String appPackage) {
        // Returns an empty string on failure; on success it holds whatever versionName the package
        // declares.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackage, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;

    }

    public static String getAppLabel(Context context, String appPackage) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appPackage, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A non-Activity context has no task to start into, so NEW_TASK is required. Note that
            // this changes the caller's Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            // Only a process whose name equals the application's main process name counts, so a
            // foreground secondary process of this app is ignored.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean launchApp(Context context, String packageName) {
        boolean isSuccess = true;
        try {
            // No NEW_TASK flag is added here, unlike startActivitySafely; a null launch intent or
            // a start from a non-Activity context throws, and the method then returns false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean isAppOnTop(Context context) {
        ActivityManager activtyManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            // Matches any of the first 50 tasks, not only the front-most one, so this is true
            // whenever some task's top activity is in this package.
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {

                return true;
            }
        }

        return false;
    }

    public static String getProcessName(Context context) {
        // First choice on API 28 and above; an empty result falls through to the later sources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int processId = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is the decoded prefix, the current pid and the decoded suffix; only the
            // first line is used, trimmed.
            BufferedReader br = new BufferedReader(new FileReader(new File(pathPrefix + processId + pathSuffix)));
            String processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> infos = activityManager.getRunningAppProcesses();
        // A null process list skips the pid search and goes straight to the reflective lookup.
        if (infos == null) {
            return getReflectiveString();
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // Reached only when no running process has this pid.
        return null;

    }

    public static void showNotification(@DrawableRes int iconResId, final Context context, String title, String content) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Notification notification = new NotificationCompat.Builder(context).setSmallIcon(iconResId) // 设置状态栏中的小图标
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH) // 设置该通知优先级
                    .setAutoCancel(true)
                    .build();
            String appName = context.getString(R.string.app_name);
            // Both the tag (the app name) and this id are fixed, so each call replaces the
            // previous notification instead of adding another one.
            int notificationId = 65670;
            notificationManager.notify(appName, notificationId, notification);
            // Reports the posted notification to the analytics helper with the same tag and id.
            PushAutoTrackHelper.onNotify(notificationManager, appName, notificationId, notification);

            // Cancels after about 2000 ms. An earlier call's timer can remove a newer notification
            // because all of them share the same tag and id. Interruption skips the rest of the
            // wait but the cancel still runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();


        } catch (Exception e) {
        }

    }


}
