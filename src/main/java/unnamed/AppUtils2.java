/*
 * Static helpers around PackageManager and Context that read installed-app metadata (labels,
 * versions, icons, install time, process name) and build or start Intents for launching apps,
 * opening URIs, settings-style pages and APK installs. The methods are independent of each other
 * except that several launchers route through startActivitySafely, installApk builds on
 * getApkInstallIntent, getProcessName can end in getProcessNameByReflection, and
 * getFirstInstallTime keeps a static cache. Many methods absorb lookup failures by returning a
 * default such as an empty string, 0, null or false instead of throwing. Each method also times
 * itself and may print the elapsed milliseconds; that never changes what it returns.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {
    /**
     * Cached firstInstallTime of this app's own package; 0 means not yet loaded, so a failed
     * lookup leaves it at 0 and the next call queries again. Concurrent first calls can each query
     * PackageManager and write the same value.
     */
    private static long firstInstallTimeCache = 0L;

    /**
     * Builds an install Intent for an APK; file must be non-null, because the exists check
     * dereferences it before any guard. When context is null or the file is missing or not a
     * regular file, the Intent is returned with its action and flags but no data or type.
     */
    public static Intent getApkInstallIntent(Context context, final File file) {
        long startTime = System.currentTimeMillis();
        Intent install = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
        // The read-URI grant lets the receiving activity open a content Uri from FileProvider;
        // NEW_TASK is needed because installApk starts this Intent from the application context,
        // which is not an Activity.
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return install;
        }

        Uri uri = null;
        // Both the device API level and this app's targetSdkVersion must be 24 or higher to use
        // FileProvider; for example, an app targeting 23 running on an API 30 device still gets a
        // file Uri from the else branch.
        if (Build.VERSION.SDK_INT >= 24 && context.getApplicationInfo().targetSdkVersion >= 24) {
            // The authority is the package name plus a decoded suffix and must match a
            // FileProvider declared for this app, otherwise getUriForFile throws
            // IllegalArgumentException, which this method does not catch.
            final String authority = context.getPackageName() + StringDecoder.decode(new byte[0], new byte[0]);
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }

        // Data and type are set in one call because Intent.setData clears any type and setType
        // clears any data.
        install.setDataAndType(uri, StringDecoder.decode(new byte[0], new byte[0]));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return install;
    }


    /**
     * Returns the label loaded through ApplicationInfo.loadLabel, or an empty string when context
     * or appInfo is null or the loaded label is null.
     */
    public static String getAppName(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        String label = "";
        if (context == null || appInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return label;
        }
        PackageManager pm = context.getPackageManager();
        CharSequence charSequence = appInfo.loadLabel(pm);
        if (charSequence != null) {
            label = charSequence.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return label;
    }

    /**
     * Reads the int versionCode of the named package; 0 is returned when the package is not found
     * (NameNotFoundException) or context is null, since both exceptions land in the catch.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int version = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            version = info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return version;
    }


    /**
     * 安全的启动应用程序异常的activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // A true result only means startActivity returned without throwing, not that an activity
        // became visible; any Exception, such as ActivityNotFoundException, SecurityException or a
        // NullPointerException from a null context, yields false.
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Looks the package up by name and converts getApplicationLabel to a String; a missing package
     * or null context is caught and leaves the empty default.
     */
    public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appName;
    }

    /**
     * Returns null both for null arguments and when the package has no launcher entry, because
     * getLaunchIntentForPackage itself returns null in that case.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        } else {
            PackageManager manager = context.getPackageManager();
            Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return launchIntent;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package; the empty catch keeps
     * info null so the method answers false instead of throwing.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean installed = false;
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        } else {

            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(packageName, 0);
            } catch (Exception e) {

            }
            installed = info != null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return installed;
        }
    }

    /**
     * Loads the icon through ApplicationInfo.loadIcon; only null arguments produce a null result
     * here, and exceptions from loadIcon are not caught.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable icon = appInfo.loadIcon(pm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return icon;
    }

    /**
     * getLaunchIntentForPackage already sets FLAG_ACTIVITY_NEW_TASK on the Intent it returns, so
     * starting from a non-Activity context needs no extra flag; any exception from the lookup or
     * the start, including from a null context, results in false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean ret = true;
        try {
            PackageManager pm = context.getPackageManager();
            context.startActivity(pm.getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ret;
    }


    /**
     * Opens a page for this app using a Uri of a decoded prefix plus its own package name,
     * checking resolveActivity first so no ActivityNotFoundException occurs; when nothing
     * resolves, it retries with a second decoded prefix, and if that also fails nothing is started
     * and no error is reported.
     */
    public static void openAppDetailSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * versionName can be null when the package does not declare one, so callers may get null even
     * though the default is an empty string; the empty string is returned only when the lookup
     * throws.
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName = info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return versionName;
    }


    /**
     * Starts an Intent that carries only a decoded action and no data; NEW_TASK allows a
     * non-Activity context, and startActivitySafely swallows any failure.
     */
    public static void openDefaultActivity(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A null uriString returns false before anything else; otherwise true is returned only once
     * startActivity returns, and a null context throws inside the try and also yields false.
     */
    public static boolean openUri(Context context, String uriString) {
        long startTime = System.currentTimeMillis();
        if (uriString == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        boolean boo = false;
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                boo = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return boo;
    }


    /**
     * Unlike startActivitySafely, exceptions from startActivity propagate to the caller, for
     * example ActivityNotFoundException when no activity handles the decoded action.
     */
    public static void startActivityNewTask(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Also catches OutOfMemoryError, since loading a package's icon drawable allocates memory; an
     * unknown package, a null argument or running out of memory all give null.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }

        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        } catch (OutOfMemoryError e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return icon;
    }

    /**
     * Returns null, not an empty list, when context is null; otherwise every installed package
     * whose flags lack FLAG_SYSTEM.
     */
    public static List<String> getNonSystemPackages(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo info : packageInfos) {
            // FLAG_SYSTEM is bit 0, so flags 0x81 (system plus updated system app) give a nonzero
            // result and are skipped, while flags 0x0 are kept; updated system apps are therefore
            // excluded too.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String packageName = info.packageName;
                packageNames.add(packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return packageNames;
    }

    /**
     * Same two-step resolve-then-start fallback as openAppDetailSettings, but with the caller's
     * packageName appended; a null packageName is concatenated as the text "null" rather than
     * rejected.
     */
    public static void openDeepLink(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Uses the application context so no Activity is required, relying on the NEW_TASK flag set by
     * getApkInstallIntent; context must be non-null because getApplicationContext is called
     * outside any catch. For an invalid file the data-less Intent is still passed on.
     */
    public static boolean installApk(Context context, final File file) {
        long startTime = System.currentTimeMillis();
        Intent install = getApkInstallIntent(context, file);
        boolean started = startActivitySafely(context.getApplicationContext(), install);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return started;
    }

    /**
     * After the first successful lookup the cached value is returned without touching
     * PackageManager; on failure 0 is returned and cached nowhere.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTimeCache != 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return firstInstallTimeCache;
        }

        PackageManager manager = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            long firstInstallTime = info.firstInstallTime;
            long lastUpdateTime = info.lastUpdateTime;
            // Both timestamps are logged through AppLog.logDebugChunked before caching.
            AppLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + firstInstallTime + StringDecoder.decode(new byte[0], new byte[0]) + lastUpdateTime);
            // Only firstInstallTime is cached; lastUpdateTime is used just for the log line.
            firstInstallTimeCache = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return firstInstallTimeCache;
    }

    /**
     * With the permission already granted it starts the Intent directly, and exceptions propagate.
     * Otherwise it only asks for the permission when context is an Activity, using request code
     * 1001; the answer arrives in that Activity's onRequestPermissionsResult and this method does
     * not start anything afterwards. A non-Activity context without the permission does nothing.
     */
    public static void requestPermissionThenStart(Context context) {
        long startTime = System.currentTimeMillis();
        String permission = StringDecoder.decode(new byte[0], new byte[0]);
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // 已授权，直接执行操作
            Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1001);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Tries up to four sources in order: Application.getProcessName on API 28 and later, then the
     * first line of a file whose path is built around the current pid, then the ActivityManager
     * process list matched by pid, and only when that list is null, getProcessNameByReflection.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499798914L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return processName;
            }
        }
        try {
            File file = new File(StringDecoder.decode(new byte[0], new byte[0]) + android.os.Process.myPid() + StringDecoder.decode(new byte[0], new byte[0]));
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // readLine returns null for an empty file, and trim then throws; the catch below turns
            // that into a fall-through to the next source.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499798914L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        // A non-null list with no entry for this pid returns null without trying reflection;
        // reflection is reached only when the list itself is null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == pid) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499798914L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return processInfo.processName;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        } else {
            String processName = getProcessNameByReflection();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return processName;
        }

    }


    /**
     * 检查是否安装对应activity
     *
     * @return true 如果activity 存在
     */
    public static boolean isActivityAvailable(Context context, ComponentName cn) {
        // Builds an explicit Intent for the component and asks queryIntentActivities whether it
        // resolves; a non-empty list means true, while a null or empty list or any exception means
        // false.
        long startTime = System.currentTimeMillis();
        if (context == null || cn == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        boolean ret = true;
        try {
            final PackageManager packageManager = context.getPackageManager();
            final Intent intent = new Intent();
            intent.setComponent(cn);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            ret = !(list == null || list.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    /**
     * Loads the class named by a decoded string without initializing it, using the class loader
     * that loaded Application, then invokes a declared no-argument method with a null receiver,
     * which only works for a static method. Catching Throwable means every failure, including
     * errors, returns null, as does a non-String result.
     */
    public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        String RESULT = null;
        try {
            Class<?> cl = Class.forName(StringDecoder.decode(new byte[0], new byte[0]), false, Application.class.getClassLoader());
            Method method = cl.getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]));
            method.setAccessible(true);
            Object invoked = method.invoke(null);
            if (invoked instanceof String) {
                RESULT = (String) invoked;
            }
        } catch (Throwable e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return RESULT;
    }


    /**
     * getActivityIcon throws NameNotFoundException for an unknown component, caught here as null;
     * OutOfMemoryError is also caught and returns null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName cn) {
        long startTime = System.currentTimeMillis();
        if (context == null || cn == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getActivityIcon(cn);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        } catch (OutOfMemoryError e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return icon;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo; 0 means either no icon
     * declared or a failed lookup. The id refers to that package's resources, so it must be
     * resolved against that package's Resources, not this app's.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }

        int resId = 0;
        try {
            PackageManager pm = context.getPackageManager();
            resId = pm.getApplicationInfo(packageName, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } catch (OutOfMemoryError e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return resId;
    }

    /**
     * Only checks whether some activity would handle the decoded action and Uri; it never starts
     * it and needs a non-null context.
     */
    public static boolean canOpenDefaultUri(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]));
        Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]), uri);
        boolean avaliable = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return avaliable;
    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // The storage state is compared case-insensitively with a decoded string; any other state
        // returns null instead of a path.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0]))) {

            String result = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
    }
}
