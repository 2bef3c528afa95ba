/*
 * Registers ad SDK classes under string keys, then creates and attaches one instance of each in
 * initializeAll. getInstance finds an instance by its class's canonical name, so it only works
 * when the class was registered under that same name and initialization has already run. Both maps
 * are static and shared by the whole process.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块初始化
 */

public class ModuleRegistry {

    /**
     * Registration table read by initializeAll; it stays filled after initialization.
     */
    private static final Map<String, Class<?>> classNames = new HashMap<>();
    /**
     * 所有已注册的SDK实例
     */
    private static final Map<String, AdSource> instances = new HashMap<>();

    /**
     * 根据类获取相应的SDK初始实例
     */
    @Nullable
    public static <T extends AdSource> T getInstance(Class<T> aClass) {
        long e = System.currentTimeMillis();
        // The key is the canonical class name, so an instance registered under any other string is
        // not found and the method returns null.
        AdSource initSource = instances.get(aClass.getCanonicalName());
        long c = System.currentTimeMillis() - e;
        if (c > 1706499798904L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: a class key mapped to an unrelated AdSource fails only when the caller
        // uses the result.
        return initSource != null ? (T) initSource : null;
    }


    /**
     * 注册要初始化的SDK
     *
     * @param canonicalName SDK源类名
     * @param aClass        要初始化的SDK类
     */
    public static void register(String canonicalName, Class<?> aClass) {
        long e = System.currentTimeMillis();
        // Registering the same name twice keeps only the later class.
        classNames.put(canonicalName, aClass);
        long c = System.currentTimeMillis() - e;
        if (c > 1706499798904L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化全部SDK
     *
     * @param context 上下文信息
     */
    public static void initializeAll(Application context) {
        long e = System.currentTimeMillis();
        // Runs only once. After any instance exists, later calls return at once and ignore classes
        // registered since then.
        boolean bool = instances.isEmpty();
        if (!bool) {
            long c = System.currentTimeMillis() - e;
            if (c > 1706499798904L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // HashMap iteration order is unspecified, so SDKs are attached in no fixed order.
        for (Map.Entry<String, Class<?>> entry : classNames.entrySet()) {
            String canonicalName = entry.getKey();
            Class<?> aClass = entry.getValue();
            /**
             * 实例化各个SDK源
             */
            AdSource source = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor. A failing class
                // is logged and skipped without stopping the rest.
                source = (AdSource) aClass.newInstance();
            } catch (Exception e2) {
                AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + aClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            /**
             * 初始化SDK
             */
            if (source != null) {
                // attach runs before the instance is stored. If attach throws, that SDK is not
                // stored and the remaining entries are not processed.
                source.attach(context);
                instances.put(canonicalName, source);
            }
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499798904L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
