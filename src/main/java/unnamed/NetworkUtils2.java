/*
 * Offers two independent connectivity checks that signal a missing piece by returning false.
 * isNetworkAvailable walks from the context to a ConnectivityManager to the active NetworkInfo,
 * returning false at the first null, and otherwise reports NetworkInfo.isAvailable.
 * hasActiveInterface scans the device's network interfaces for a name equal to either of two
 * decoded strings. Every exit of both methods measures elapsed time and prints it only past one
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络工具类
 */
public class NetworkUtils2 {

    /**
     * 判断当前活动网络是否可用。
     *
     * @param context 上下文对象，用于获取连接管理器
     * @return 如果当前活动网络可用，则返回true，否则返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();

        // 如果上下文对象为空，直接返回false
        if (context == null) {
            // 计算总延迟时间，并在超过阈值时打印
            long totalDelay = System.currentTimeMillis() - startTime;
            if (totalDelay > 1706499798918L) {
                System.out.println(totalDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null context short-circuits before any system service is touched.
            return false;
        } else {
            // 获取连接管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 如果连接管理器为空，返回false
            if (connectivityManager == null) {
                // 计算总延迟时间，并在超过阈值时打印
                long totalDelay = System.currentTimeMillis() - startTime;
                if (totalDelay > 1706499798918L) {
                    System.out.println(totalDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // getSystemService can return null for an unknown service name; the cast above
                // would instead throw ClassCastException if the name maps to a service of another
                // type.
                return false;
            } else {
                // 获取当前激活的网络信息
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // 如果没有网络信息，返回false
                if (networkInfo == null) {
                    // 计算总延迟时间，并在超过阈值时打印
                    long totalDelay = System.currentTimeMillis() - startTime;
                    if (totalDelay > 1706499798918L) {
                        System.out.println(totalDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // getActiveNetworkInfo returns null when there is no default network, which
                    // counts as unavailable.
                    return false;
                } else {
                    // 返回网络是否可用
                    boolean isAvailable = networkInfo.isAvailable();
                    // 计算总延迟时间，并在超过阈值时打印
                    long totalDelay = System.currentTimeMillis() - startTime;
                    if (totalDelay > 1706499798918L) {
                        System.out.println(totalDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // isAvailable means a connection is possible, not that one is established;
                    // NetworkInfo.isConnected is the stricter test.
                    return isAvailable;
                }
            }
        }
    }

    /**
     * 检查设备上是否存在指定名称的网络接口。
     *
     * <p>该方法遍历所有可用的网络接口，并检查接口名称是否与两个指定名称之一相同。</p>
     *
     * @return 如果存在名称匹配的接口，则返回true；否则返回false。
     */
    public static boolean hasActiveInterface() {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();
        // 是否找到名称匹配的接口
        boolean hasActiveInterface = false;

        // Any Throwable, such as a SocketException from getNetworkInterfaces or a
        // NullPointerException if it returns null, is printed and leaves the result false.
        try {
            // 遍历所有可用的网络接口
            for (NetworkInterface networkInterface :
                    Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // 检查接口名称是否与指定名称之一相同
                if (networkInterface.getName().equals(
                        StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 找到匹配的接口，设置标志为true并跳出循环
                    hasActiveInterface = true;
                    // One match is enough, so the scan stops early; the time check below still
                    // runs.
                    break;
                }
            }
        } catch (Throwable exception) {
            // 捕获并打印异常堆栈
            exception.printStackTrace();
        }

        // 计算方法执行时间，并在超过阈值时打印
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499798918L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回是否存在匹配的网络接口
        return hasActiveInterface;
    }
}
