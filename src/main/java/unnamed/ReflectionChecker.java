/*
 * Reads a boolean flag by reflection. It loads a class whose name comes from StringDecoder, calls
 * a static no-argument method on it to get an instance, and then calls a second no-argument method
 * on that instance. The result is returned only if it is a Boolean; any other outcome yields
 * false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionChecker {

    public static boolean isFeatureEnabled() {
        try {
            // Below API level 21 no lookup is attempted and the answer is false.
            if (Build.VERSION.SDK_INT < 21)
                return false;

            Class<?> targetClass = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // getDeclaredMethod sees only methods declared in that class itself, not inherited
            // ones. A missing method throws NoSuchMethodException, which the catch turns into
            // false.
            Method instanceMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            
            if (instanceMethod == null)
                return false;
            
            // Passing null as the receiver works only for a static method; an instance method
            // would throw here, which also ends in false.
            Object instance = instanceMethod.invoke(null);
            if (instance == null)
                return false;
            
            Method enabledMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (enabledMethod == null)
                return false;

            Object enabledMethodResult = enabledMethod.invoke(instance);
            
            // A null or non-Boolean result falls through to the final return false.
            if (enabledMethodResult instanceof Boolean) {
                return (Boolean) enabledMethodResult;
            }
        } catch (Throwable e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
