/*
 * Sets up Bugly crash reporting and offers thin wrappers to report caught exceptions and to
 * trigger test Java, native and ANR crashes. initCrashReport first reads the current process name
 * to decide whether this is the upload process. It then fills a UserStrategy with device, channel,
 * version and package data, attaches the caller's CrashCallback, and reads the Bugly app id from
 * manifest meta-data before initializing. readProcessName feeds the process check, and
 * getVersionName is a standalone helper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReporter {
    public static String getVersionName(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when there is no PackageInfo but an empty string when the package is
            // not found, so callers must handle both.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /** 触发Native层的异常 */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * 初始化崩溃上报
     *
     * @param context          整体应用的的上下文
     * @param channel          渠道Id
     * @param deviceID         设备唯一标识
     * @param deviceModel      设备型号
     * @param versionName      版本名称
     * @param versionCode      版本号
     * @param isDebug          是否正在调试
     * @param callback 回调
     */
    public static void initCrashReport(Context context,
                                       String channel, String deviceID, String deviceModel,
                                       String versionName, String versionCode, boolean isDebug,
                                       CrashCallback callback) {
        try {
            final String packageName = context.getPackageName();
            // 判断是否为主进程
            boolean isUploadProcess;
            String processName = readProcessName(android.os.Process.myPid());
            // Example: a process named "com.x:remote" under package "com.x" is not the upload
            // process; an unreadable name (null) is treated as the main process.
            if (processName != null && !processName.equals(packageName)) {
                isUploadProcess = false;
            } else {
                isUploadProcess = true;
            }
            final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // 设置是否当进程为上传进程的时候才初始化Bugly
            // 只有在采用多进程的时候才需要配置
            strategy.setUploadProcess(isUploadProcess);
            // 设置唯一标识
            strategy.setDeviceID(deviceID);
            // 设置设备型号
            strategy.setDeviceModel(deviceModel);
            // 设置渠道
            strategy.setAppChannel(channel);
            // 设置版本信息
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
            // 设置包名
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                // Synchronized so that crashes on several threads query the callback one at a
                // time; callback is used without a null check, so it must be non-null.
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                           String errorType, String errorMessage, String errorStack) {
                    return callback.getExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });
            // If the manifest has no meta-data, metaData is null and the exception lands in the
            // catch below, so Bugly is never initialized.
            final String appId = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA)
                    .metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 初始化Bugly
            CrashReport.initCrashReport(context, appId, isDebug, strategy);
        } catch (Exception e) {
            // Any failure during setup only prints the trace; the method returns normally and
            // crash reporting stays off.
            e.printStackTrace();
        }
    }

    /**
     * 主动上传异常
     */
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public interface CrashCallback {
        /**
         * Called from Bugly's crash handler with the crash details; the map returned is handed
         * back to Bugly as extra data for that crash.
         */
        Map<String, String> getExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);
    }

    /**
     * 读取进程名字
     *
     * @param pid 进程的id
     * @return 返回进程的名字
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The path is a decoded prefix, the pid and a decoded suffix; a missing or unreadable
            // file throws and ends in the catch, giving null.
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Only the first line is read; readLine returns null for an empty file, and that null
            // is returned because isEmpty guards the trim.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after a Throwable was caught, so a failure of any kind yields null rather
        // than an exception.
        return null;
    }

    /** 触发Anr崩溃 */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }
}
