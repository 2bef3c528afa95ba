/*
 * Lenient coercion helpers for JSON values. The opt methods turn an Object into a boxed Double,
 * Integer, Boolean or Long, and asString into a String. Each returns null instead of throwing when
 * the input has no usable form. The two error builders always throw, so their declared
 * JSONException return value is never produced. checkFinite rejects NaN and both infinities, which
 * JSON numbers cannot represent.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {

    // 确保double值是有限的数字
    public static double checkFinite(double value) throws JSONException {
        // Both infinities and NaN fail, and the rejected value is appended to the message.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    // 将对象转换为字符串
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        // Null stays null rather than becoming the text "null" that String.valueOf would give.
        return obj != null ? String.valueOf(obj) : null;
    }

    // 抛出类型错误的JSONException
    public static JSONException typeError(Object value, String type) throws JSONException {
        // Null gets its own message because value.getClass() would throw on it.
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
    }

    // 抛出类型不匹配的JSONException
    public static JSONException typeMismatchError(Object indexOrName, Object actual, String requiredType) throws JSONException {
        // As in typeError, a null actual value gets a message without a class name, and
        // indexOrName appears in both.
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
        }
    }

    // 将对象转换为Double
    public static Double optDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        } else if (obj instanceof Number) {
            // Other Number types widen, e.g. Integer 3 becomes 3.0.
            return ((Number) obj).doubleValue();
        } else if (obj instanceof String) {
            try {
                // Double.valueOf also accepts forms like "1e3" or "NaN", so this can return a
                // non-finite value; unparseable text yields null.
                return Double.valueOf((String) obj);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    // 将对象转换为Integer
    public static Integer optInt(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof Number) {
            // Other numbers are narrowed by intValue, e.g. Double 2.9 becomes 2.
            return ((Number) obj).intValue();
        } else if (obj instanceof String) {
            try {
                // Strings are parsed as double first, so "2.7" and "1e2" give 2 and 100, and
                // values beyond int range saturate at its limits.
                return (int) Double.parseDouble((String) obj);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    // 将对象转换为Boolean
    public static Boolean optBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        } else if (obj instanceof String) {
            String strValue = (String) obj;
            // Only two fixed comparison strings match, ignoring case. Any other string, and any
            // number, falls through to null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(strValue)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(strValue)) {
                return false;
            }
        }
        return null;
    }

    // 将对象转换为Long
    public static Long optLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        } else if (obj instanceof Number) {
            return ((Number) obj).longValue();
        } else if (obj instanceof String) {
            try {
                // Parsing through double loses precision above 2^53, e.g. "9007199254740993" comes
                // back as 9007199254740992.
                return (long) Double.parseDouble((String) obj);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

}
