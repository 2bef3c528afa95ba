/*
 * Calls into classes that are found only at run time by name, with every class and method name
 * produced by StringDecoder, so nothing here links to them at compile time. Each path looks up a
 * class with Class.forName, finds a declared method, opens it with setAccessible and invokes it
 * statically, on an object returned by a static no-argument method, or on a newly built instance.
 * readConfig is the shared path for the two config getters: it obtains an instance from a static
 * method and calls a method taking a key and a default String. Every reflection failure is printed
 * and swallowed, so callers see null, -1 or no effect instead of an exception.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

/**
 * Reaches SDK classes and methods through reflection.
 */
public class SdkReflector {
    /**
     * Two steps in order: get an instance from a static no-argument method, then pass the
     * Application to a one-argument method on it. If the first step throws, the second is never
     * reached.
     */
    public static void invokeWithApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getter = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Opening the method lets a non-public member be called; without it the invoke would
            // throw IllegalAccessException, which the catch would print.
            getter.setAccessible(true);
            // The null receiver only works for a static method; an instance method would throw and
            // end up in the catch.
            Object instance = getter.invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            method.setAccessible(true);
            method.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a constructor whose single parameter is declared as Activity; when the lookup
            // or construction fails, the no-argument method below is never called.
            Object instance = clazz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever array the static method gives, or null when any step fails, including a
     * ClassCastException from the cast when the result is not a LogConfigE array.
     */
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            LogConfigE[] configs = (LogConfigE[]) method.invoke(null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getConfigValue() {
        long startTime = System.currentTimeMillis();
        // A null default means that null comes back both when the key has no value and when the
        // reflection call fails.
        String value = readConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getConfigInt() {
        long startTime = System.currentTimeMillis();
        try {
            // Both key and default are decoded, so the default stands in when the key is absent. A
            // value "12" gives 12; a value "abc" makes parseInt throw, which is caught and gives
            // -1.
            String value = readConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                int parsed = Integer.parseInt(value);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A stored value of "-1" gives the same result as a null or unparsable value, so callers
        // cannot tell the two apart.
        return -1;
    }

    private static String readConfig(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The instance comes from a static no-argument method that is not opened with
            // setAccessible, unlike the String method below.
            Object instance = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            // The key and default go through in that order, and the result is cast to String, so a
            // non-String return lands in the catch and yields null.
            String result = (String) method.invoke(instance, key, defaultValue);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
