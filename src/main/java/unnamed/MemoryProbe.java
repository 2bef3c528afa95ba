/*
 * Collects memory statistics for the current process and formats them as one text report. It also
 * offers a static helper that works on an Activity's InputMethodManager through reflection. The
 * constructor looks up a system service, stores the process's own pid in a one-element array and
 * resolves a reflective method that takes int[]. getMemoryInfo later invokes that method on the
 * service with the array, and describeMemory builds its report from the first result plus Runtime
 * and Debug native-heap figures. If a constructor step throws, the fields not yet set stay null
 * and describeMemory returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryProbe {
    /**
     * Stays null when the constructor's reflective lookup fails; getMemoryInfo checks it before
     * each use.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pidArray = null;

    public MemoryProbe(Context context) {
        try {
            activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            // A one-element array because the reflected method takes int[]; getMemoryInfo passes
            // it as the only argument and reads index 0 of the result.
            pidArray = new int[]{android.os.Process.myPid()};
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int[].class);
        } catch (Exception e) {}
    }

    private Debug.MemoryInfo getMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // The int[] goes in as the single argument, and the result is cast to a MemoryInfo
                // array with one entry per pid; any exception, including a failed cast or an empty
                // result, makes this method return null.
                Debug.MemoryInfo[] infoArray = (Debug.MemoryInfo[])memoryInfoMethod.invoke(activityManager, new Object[]{pidArray});
                return infoArray[0];
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    // 通过反射调用 InputMethodManager 的方法并清空其字段，最多尝试 4 次
    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        // The pre-increment gives i = 1, 2, 3, 4 and stops at 5, so there are at most four
        // attempts; a null manager or a caught exception moves on to the next attempt.
        int i = 0;
        while (++i != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (imm == null) {
                    continue;
                }

                Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), IBinder.class);
                if (method != null) {
                    // Passes the decor view's window token as the IBinder argument.
                    method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                }

                Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (field != null) {
                    field.setAccessible(true);
                    field.set(imm, null);
                    // Returns once the field is cleared; only a null manager or a thrown exception
                    // leads to another attempt.
                    return;
                }
            } catch (Exception e) {}
        }
    }


    public String describeMemory() {
        String result = null;
        Debug.MemoryInfo info = getMemoryInfo();
        if (info != null) {
            // Joins decoded labels with the Dalvik, native and other PSS, shared-dirty and
            // private-dirty values, in that order.
            result = StringDecoder.decode(new byte[]{},new byte[]{}) + info.dalvikPss + StringDecoder.decode(new byte[]{},new byte[]{})
                    + info.dalvikSharedDirty + StringDecoder.decode(new byte[]{},new byte[]{})
                    //当前进程独占的内存
                    + info.dalvikPrivateDirty + StringDecoder.decode(new byte[]{},new byte[]{}) + info.nativePss + StringDecoder.decode(new byte[]{},new byte[]{})

                    + info.nativeSharedDirty + StringDecoder.decode(new byte[]{},new byte[]{}) + info.nativePrivateDirty + StringDecoder.decode(new byte[]{},new byte[]{}) + info.otherPss + StringDecoder.decode(new byte[]{},new byte[]{})

                    + info.otherSharedDirty + StringDecoder.decode(new byte[]{},new byte[]{}) + info.otherPrivateDirty + StringDecoder.decode(new byte[]{},new byte[]{});
                //app系统总共分配的内存
                long total = Runtime.getRuntime().totalMemory();
                //内存空余大小，该大小的内存可以被新的java对象使用
                long free = Runtime.getRuntime().freeMemory();
                // Runtime figures are in bytes, so dividing twice by 1024 gives megabytes as a
                // float, e.g. 8388608 becomes 8.0; the free amount below is divided only once, so
                // it is in kilobytes.
                result = result + StringDecoder.decode(new byte[]{},new byte[]{}) + (total / 1024.0f / 1024.0f) + StringDecoder.decode(new byte[]{},new byte[]{});
                //已使用内存
                result = result + StringDecoder.decode(new byte[]{},new byte[]{}) + ((total - free) / 1024.0f / 1024.0f) + StringDecoder.decode(new byte[]{},new byte[]{});
                //空闲内存
                result = result + StringDecoder.decode(new byte[]{},new byte[]{}) + (free / 1024.0f) + StringDecoder.decode(new byte[]{},new byte[]{});

                //NativeHeapSize :应用程序从OS中请求得到的内存的大小, nativeheap是指平常所使用的堆内存外的内存处理。
                long nativeheapsize = Debug.getNativeHeapSize() >> 10;//in kb
                //已经分配的内存的大小
                long nativeheapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;//in kb
                //剩余可以分配的大小
                long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;//in kb
                // The right shift by 10 divides each native-heap byte count by 1024, e.g. 2097152
                // becomes 2048 KB.
                result = result + StringDecoder.decode(new byte[]{},new byte[]{}) + nativeheapsize + StringDecoder.decode(new byte[]{},new byte[]{}) + nativeheapAllocatedSize + StringDecoder.decode(new byte[]{},new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{},new byte[]{});
            }
        // Null when getMemoryInfo returned null.
        return result;
    }
}
