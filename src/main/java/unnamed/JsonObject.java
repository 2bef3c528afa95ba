/*
 * Ordered JSON object model. Keys map to values in a LinkedHashMap, so iteration and serialized
 * text follow insertion order. Values come in through put, accumulate and append, through the Map
 * constructor by way of wrap, or by parsing with JsonTokener. Typed getters throw JSONException
 * when a value is missing or cannot be converted. The opt variants return a fallback instead, and
 * JsonValues does the conversion in both cases. Serialization walks the entries into a
 * JSONStringer, and JSON_NULL marks an explicit null as distinct from an absent key.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {
	/**
	 * Insertion order is kept here, and toString, keys, keySet and names all report keys in that
	 * order.
	 */
	private final LinkedHashMap<String, Object> entries;

	public JsonObject() {
		this.entries = new LinkedHashMap<String, Object>();
    }

	/**
	 * Copies only the listed names whose value in copyFrom is non-null, and skips missing names.
	 * The value objects are shared with copyFrom, not duplicated.
	 */
	public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                this.entries.put(name, value);
            }
        }
    }

	/**
	 * Reads one value from the tokener. If it is an object, this instance takes over that object's
	 * entries map, so the two share storage. Any other value type throws.
	 */
	public JsonObject(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonObject) {
            this.entries = ((JsonObject) object).entries;
        } else {
            throw JsonValues.typeError(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }

	/**
	 * Every key must be a String. A key of another type throws ClassCastException at the cast, and
	 * a null key throws NullPointerException. Values pass through wrap, and a value that wrap
	 * turns into null is still stored as a key mapped to null: has reports true for it, while get
	 * treats it as missing.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public JsonObject(Map copyFrom) {
        this();
        Map<?, ?> contentsTyped = (Map<?, ?>) copyFrom;
        for (Map.Entry<?, ?> entry : contentsTyped.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.entries.put(key, wrap(entry.getValue()));
        }
    }

	public int length() {
        return this.entries.size();
    }

	/**
	 * Each typed put overload rejects a null name through checkName and replaces any earlier value
	 * under that name.
	 */
	public JsonObject put(String name, boolean value) throws JSONException {
        this.entries.put(checkName(name), value);
        return this;
    }

	/**
	 * The double goes through JsonValues.checkFinite before it is stored, in line with the
	 * finite-number rule on put(String, Object).
	 */
	public JsonObject put(String name, double value) throws JSONException {
        this.entries.put(checkName(name), JsonValues.checkFinite(value));
        return this;
    }

	public JsonObject put(String name, int value) throws JSONException {
        this.entries.put(checkName(name), value);
        return this;
    }

	public JsonObject put(String name, long value) throws JSONException {
        this.entries.put(checkName(name), value);
        return this;
    }

	// A null value removes the mapping; numbers must be finite.
	public JsonObject put(String name, Object value) throws JSONException {
        // A null value removes the key before checkName runs, so put(null, null) returns without
        // throwing.
        if (value == null) {
            entries.remove(name);
            return this;
        }
        // The check uses doubleValue, but the original Number object is what gets stored.
        if (value instanceof Number) {
            JsonValues.checkFinite(((Number) value).doubleValue());
        }
        this.entries.put(checkName(name), value);
        return this;
    }

	/**
	 * Quietly ignores a null name or a null value, whereas put would throw on a null name or
	 * remove the key on a null value.
	 */
	public JsonObject putOpt(String name, Object value) throws JSONException {
        if (name != null && value != null) {
            return put(name, value);
        }
        return this;
    }

	/**
	 * The first value is stored as it is. A second value under the same name turns both into an
	 * array, and later values are appended to it. For example, accumulate("a", 1) then
	 * accumulate("a", 2) gives [1, 2], and a third call with 3 gives [1, 2, 3]. An existing array
	 * value is appended to rather than nested.
	 */
	public JsonObject accumulate(String name, Object value) throws JSONException {
        Object current = entries.get(checkName(name));
        if (current == null) {
            return put(name, value);
        }

        if (current instanceof JsonArray) {
            JsonArray array = (JsonArray) current;
            array.addValidated(value);
        } else {
            JsonArray array = new JsonArray();
            array.addValidated(current);
            array.addValidated(value);
            entries.put(name, array);
        }
        return this;
    }

	/**
	 * Unlike accumulate, this always stores an array, even for the first value, and it throws if
	 * the name already holds a value that is not an array.
	 */
	public JsonObject append(String name, Object value) throws JSONException {
        Object current = entries.get(checkName(name));

        final JsonArray array;
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current == null) {
            JsonArray newArray = new JsonArray();
            entries.put(name, newArray);
            array = newArray;
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        array.addValidated(value);

        return this;
    }

	/**
	 * Returns the name unchanged so callers can check it and use it in one expression.
	 */
	public String checkName(String name) throws JSONException {
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

	public Object remove(String name) {
        return entries.remove(name);
    }

	/**
	 * Returns true for an absent key, a key mapped to null, or a key holding JSON_NULL.
	 */
	public boolean isNull(String name) {
        Object value = entries.get(name);
        return value == null || value == JSON_NULL;
    }

	public boolean has(String name) {
        return this.entries.containsKey(name);
    }

	/**
	 * A key mapped to null counts as missing, but JSON_NULL is a non-null object, so it is
	 * returned.
	 */
	public Object get(String name) throws JSONException {
        Object result = entries.get(name);
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

	public Object opt(String name) {
        return this.entries.get(name);
    }

	/**
	 * Each typed getter follows the same pattern: get throws for a missing key, JsonValues
	 * converts the value, and a null conversion result becomes a type-mismatch JSONException.
	 */
	public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        Boolean result = JsonValues.optBoolean(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

	/**
	 * Each opt variant uses the same JsonValues conversion but returns the fallback for a missing
	 * key or an unconvertible value instead of throwing.
	 */
	public boolean optBoolean(String name, boolean fallback) {
        Object object = opt(name);
        Boolean result = JsonValues.optBoolean(object);
        return result != null ? result : fallback;
    }

	public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonValues.optDouble(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	/**
	 * NaN is the fallback here, so callers can check the result with Double.isNaN.
	 */
	public double optDoubleOrNaN(String name) {
        return optDouble(name, Double.NaN);
    }

	public double optDouble(String name, double fallback) {
        Object object = opt(name);
        Double result = JsonValues.optDouble(object);
        return result != null ? result : fallback;
    }

	public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonValues.optInt(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	public int optIntOrZero(String name) {
        return optInt(name, 0);
    }

	public int optInt(String name, int fallback) {
        Object object = opt(name);
        Integer result = JsonValues.optInt(object);
        return result != null ? result : fallback;
    }

	public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonValues.optLong(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	public long getLongOrZero(String name) {
        return optLong(name, 0);
    }

	public long optLong(String name, long fallback) {
        Object object = opt(name);
        Long result = JsonValues.optLong(object);
        return result != null ? result : fallback;
    }

	public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonValues.asString(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	/**
	 * Missing or unconvertible values come back as the empty string, never null.
	 */
	public String optString(String name) {
        return optString(name, "");
    }

	public String optString(String name, String fallback) {
        Object object = opt(name);
        String result = JsonValues.asString(object);
        return result != null ? result : fallback;
    }

	public JsonArray getJSONArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	public JsonArray optJSONArray(String name) {
        Object object = opt(name);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

	public JsonObject getJSONObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonValues.typeMismatchError(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	public JsonObject optJSONObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

	/**
	 * Returns null both when names is null and when it is empty. Otherwise it returns one element
	 * per name, in order, holding the result of opt, which can be null for a missing key.
	 */
	public JsonArray toJSONArray(JsonArray names) throws JSONException {
        JsonArray result = new JsonArray();
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.asString(names.getValue(i));
            result.add(opt(name));
        }
        return result;
    }

	public Iterator<String> keys() {
        return entries.keySet().iterator();
    }

	/**
	 * This is the map's live key view, so removing a key through it removes the entry from this
	 * object.
	 */
	public Set<String> keySet() {
        return entries.keySet();
    }

	public JsonArray names() {
        // Returns null rather than an empty array when there are no keys. Otherwise it returns a
        // snapshot of the keys that later changes to this object do not affect.
        return entries.isEmpty() ? null : new JsonArray(new ArrayList<String>(this.entries.keySet()));
    }

	/**
	 * Returns null instead of throwing if serialization fails.
	 */
	public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

	public String toStringIndented(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

	/**
	 * Writes each key and value in insertion order. Nested JsonObject and JsonArray values are
	 * handed to the stringer as they are.
	 */
	public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

	/**
	 * Whole values print without a fraction. Double 3.0 has longValue 3 and 3.0 == 3, so it gives
	 * "3", while 3.5 falls through to toString and gives "3.5". Negative zero is handled first
	 * because -0.0 == 0 would otherwise print "0". A value beyond the long range, such as 1e20,
	 * saturates longValue, fails the equality test and prints as "1.0E20".
	 */
	public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        double doubleValue = number.doubleValue();
        JsonValues.checkFinite(doubleValue);

        // Double.equals compares bit patterns, so only -0.0 matches here, not 0.0.
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long longValue = number.longValue();
        if (doubleValue == longValue) {
            return Long.toString(longValue);
        }

        return number.toString();
    }

	public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer stringer = new JSONStringer();
            // Opening a NULL scope lets a lone string be written as a quoted, escaped literal
            // outside any array or object.
            stringer.open(JSONStringer.Scope.NULL, "");
            stringer.value(data);
            stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return stringer.toString();
        } catch (JSONException e) {
            // Writing a single string in this scope is not expected to fail, so a JSONException is
            // treated as an impossible state.
            throw new AssertionError();
        }
    }

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static Object wrap(Object o) {
        if (o == null) {
            return JSON_NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject) {
            return o;
        }
        if (o.equals(JSON_NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;
            }
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

	/**
	 * A boxed negative zero kept for the equals check in numberToString.
	 */
	private static final Double NEGATIVE_ZERO = -0d;

	// Sentinel for explicit null values; it also compares equal to null.
	public static final Object JSON_NULL = new Object() {
        // JSON_NULL.equals(null) is true, while isNull and the other checks in this class compare
        // with == or instanceof.
        @Override
		public boolean equals(Object o) {
            return o == this || o == null;
        }
        @Override
		public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    };
}
