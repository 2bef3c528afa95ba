/*
 * Reads one field declared on a given class by reflection and returns null instead of throwing
 * when anything goes wrong.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {

    /**
     * 获取 对象中某个字段的值
     *
     * @param object    对象
     * @param c         该对象的类
     * @param fieldName 字段的名字
     * @return 如果没有这个字段，或者获取失败，都会返回null
     */
    public static Object getFieldValue(Object object, Class<?> c, String fieldName) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            if (c == null) {
                return null;
            }
            Object value;
            try {
                // getDeclaredField searches only c itself, so a field inherited from a superclass
                // yields null; a null object works only for static fields.
                Field classField = c.getDeclaredField(fieldName);
                //授权，防止私有变量和方法不能访问
                classField.setAccessible(true);
                value = classField.get(object);
            } catch (Throwable ignore) {
                return null;
            }
            return value;
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799267L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
