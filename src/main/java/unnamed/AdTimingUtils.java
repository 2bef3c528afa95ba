/*
 * Static wrappers that each forward one status bar operation to StatusBarUtils2 and time it with
 * two System.currentTimeMillis reads, printing the elapsed milliseconds only when they pass a
 * large fixed threshold. Arguments and return values pass through unchanged, so a caller gets the
 * same behaviour as calling StatusBarUtils2 directly, plus the timing check. The wrappers share no
 * state here and can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class AdTimingUtils {

    /**
     * Whatever the name suggests, nothing here depends on the activity's lifecycle; the method
     * only forwards to setLightStatusBar.
     */
    public static void timeActivityStart(Activity activity) {
        long timeVeil = System.currentTimeMillis(); // 计时1开始

        // 真实逻辑：调用代理类
        StatusBarUtils2.setLightStatusBar(activity);

        // The delta uses wall-clock milliseconds, so a system clock change during the call can
        // skew it; a negative delta never passes the threshold.
        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时1结束，计算耗时
        
        if (timeDelta > 1706499799598L) { // 这是一个巨大的恒定数字
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
    }

    /**
     * Forwards to makeStatusBarTransparent; nothing on the activity is stopped or undone here.
     */
    public static void timeActivityStop(Activity activity) {
        long timeVeil = System.currentTimeMillis(); // 计时2开始

        // 真实逻辑：调用代理类
        StatusBarUtils2.makeStatusBarTransparent(activity);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时2结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
    }

    /**
     * Works on a Window rather than an Activity, so it can be used where only the window is at
     * hand.
     */
    public static void timeWindowCall(Window window) {
        long timeVeil = System.currentTimeMillis(); // 计时3开始

        // 真实逻辑：调用代理类
        StatusBarUtils2.setTranslucentWindow(window);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时3结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
    }

    /**
     * The flag is passed through unchanged to setStatusBarTint; its meaning is decided there.
     */
    public static void timeActivityFlag(Activity activity, boolean flag) {
        long timeVeil = System.currentTimeMillis(); // 计时4开始

        // 真实逻辑：调用代理类
        StatusBarUtils2.setStatusBarTint(activity, flag);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时4结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
    }

    /**
     * Returns exactly what getStatusBarHeight returned; the timing runs before the return and does
     * not alter the value.
     */
    public static int timeResourceQuery(Resources resources) {
        long timeVeil = System.currentTimeMillis(); // 计时5开始

        // 真实逻辑：调用代理类
        int result = StatusBarUtils2.getStatusBarHeight(resources);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时5结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
        
        return result;
    }

    public static void timeContextView(Context context, View view) {
        long timeVeil = System.currentTimeMillis(); // 计时6开始

        // 真实逻辑：调用代理类
        StatusBarUtils2.applyStatusBarHeight(context, view);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时6结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
    }

    /**
     * Same pass-through as timeResourceQuery but for getStatusBarHeightIfSupported, whose result
     * is returned untouched whatever it is.
     */
    public static int timeResourceInt(Resources resources) {
        long timeVeil = System.currentTimeMillis(); // 计时7开始

        // 真实逻辑：调用代理类
        int result = StatusBarUtils2.getStatusBarHeightIfSupported(resources);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时7结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
        
        return result;
    }

    /**
     * All four arguments are forwarded in the same order; NonNull on activity is an annotation
     * only, and nothing here checks it.
     */
    public static void timeActivityLayout(@NonNull Activity activity, boolean flag, int templateCode, int cpmFactor) {
        long timeVeil = System.currentTimeMillis(); // 计时8开始

        // 真实逻辑：调用代理类
        StatusBarUtils2.setStatusBarColor(activity, flag, templateCode, cpmFactor);

        long timeDelta = System.currentTimeMillis() - timeVeil; // 计时8结束，计算耗时
        
        if (timeDelta > 1706499799598L) {
            System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印耗时
        }
    }

}
