/*
 * Holds an ordered list of JSON values in an ArrayList and gives three ways to use it. Strict
 * getters go through getOrThrow and a JsonValues converter and throw JSONException on a missing,
 * null or mismatched entry. Lenient getters go through getValue and fall back to a default.
 * Writers store values, and put, addValidated and addDouble first pass numbers through
 * JsonValues.checkFinite. Output goes through writeTo into a JSONStringer, which toString and
 * toStringIndented use, while join writes elements without brackets. Constructors fill the list
 * from a collection, a Java array, a tokener or a string, wrapping elements with JsonObject.wrap
 * where they come from Java objects.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class JsonArray {
    /**
     * Backing list, which may hold null entries from put padding or add(null); strict getters
     * reject those, and lenient getters treat them like a missing index. The tokener constructor
     * takes over the parsed array's list instead of copying it.
     */
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList<>();
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return put(index, value);
    }

    /**
     * Unlike add, this checks numbers for finiteness through their double value before appending;
     * non-numbers are appended unchanged.
     */
    public void addValidated(Object result) throws JSONException {
        if (result instanceof Number) {
            double number = ((Number) result).doubleValue();
            JsonValues.checkFinite(number);
        }
        add(result);
    }

    /**
     * Each strict typed getter runs getOrThrow first, so range and null errors come from there,
     * and only a present value of the wrong type reaches typeMismatchError.
     */
    public JsonArray getArray(int index) throws JSONException {
        Object result = getOrThrow(index);
        if (!(result instanceof JsonArray)) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return (JsonArray) result;
        }
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return put(index, value);
    }

    /**
     * Conversion is left to JsonValues.optLong, which returns null when the value can't be
     * converted; that null becomes a type mismatch.
     */
    public long getLong(int index) throws JSONException {
        Object result = getOrThrow(index);
        Long number = JsonValues.optLong(result);
        if (number == null) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return number;
        }
    }

    public JsonArray addBoolean(boolean value) {
        this.values.add(value);
        return this;
    }

    public String toStringIndented(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        this.writeTo(stringer);
        return stringer.toString();
    }

    public JsonArray addInt(int value) {
        this.values.add(value);
        return this;
    }

    /**
     * Pairs names from the given array with values from this one by position, up to the shorter
     * length. For example, 3 names and 2 values give 2 entries. Names go through asString. When
     * either array is empty, the result is null rather than an empty object.
     */
    public JsonObject toJsonObject(JsonArray result) throws JSONException {
        JsonObject json = new JsonObject();
        int minLength = Math.min(result.length(), this.values.size());
        if (minLength == 0) {
            return null;
        } else {
            for (int i = 0; i < minLength; ++i) {
                String name = JsonValues.asString(result.getValue(i));
                Object value = this.getValue(i);
                json.put(name, value);
            }
            return json;
        }
    }

    public JsonObject getObject(int index) throws JSONException {
        Object result = getOrThrow(index);
        if (!(result instanceof JsonObject)) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return (JsonObject) result;
        }
    }

    /**
     * An out-of-range index, including a negative one, yields null instead of throwing.
     */
    public Object getValue(int index) {
        return index >= 0 && index < this.values.size() ? this.values.get(index) : null;
    }

    public String getStringOrEmpty(int index) {
        return this.getStringOr(index, "");
    }

    public boolean getBoolean(int index) throws JSONException {
        Object result = getOrThrow(index);
        Boolean value = JsonValues.optBoolean(result);
        if (value == null) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return value;
        }
    }

    /**
     * Compares the backing lists element by element, so order matters; hashCode uses the same list
     * to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    /**
     * The finiteness check runs before any padding, so if checkFinite throws, the list is
     * unchanged. Gaps are filled with null. For example, putting at index 5 into a 2-element list
     * adds nulls at 2 to 5, sets index 5 and leaves length 6. A negative index skips the loop, and
     * ArrayList.set then throws IndexOutOfBoundsException.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            double doubleValue = ((Number) value).doubleValue();
            JsonValues.checkFinite(doubleValue);
        }
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    public JsonArray add(Object value) {
        this.values.add(value);
        return this;
    }

    public JsonArray addDouble(double value) throws JSONException {
        // Stores whatever checkFinite returns for the value.
        this.values.add(JsonValues.checkFinite(value));
        return this;
    }

    public JsonArray getArrayOrNull(int index) {
        Object result = this.getValue(index);
        return result instanceof JsonArray ? (JsonArray) result : null;
    }

    public String getString(int index) throws JSONException {
        Object result = getOrThrow(index);
        String value = JsonValues.asString(result);
        if (value == null) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return value;
        }
    }

    public long getLongOrZero(int index) {
        return this.getLongOr(index, 0L);
    }

    public double getDoubleOrNaN(int index) {
        return this.getDoubleOr(index, Double.NaN);
    }

    public JsonObject getObjectOrNull(int index) {
        Object result = this.getValue(index);
        return result instanceof JsonObject ? (JsonObject) result : null;
    }

    public double getDouble(int index) throws JSONException {
        Object result = getOrThrow(index);
        Double value = JsonValues.optDouble(result);
        if (value == null) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return value;
        }
    }

    /**
     * Turns ArrayList's IndexOutOfBoundsException into a JSONException whose message includes the
     * index and the current size, and also rejects a stored null. The JsonObject.JSON_NULL
     * sentinel is not null, so it passes here, unlike in isNull.
     */
    public Object getOrThrow(int index) throws JSONException {
        Object result;
        try {
            result = this.values.get(index);
        } catch (IndexOutOfBoundsException exception) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public int getIntOrZero(int index) {
        return this.getIntOr(index, 0);
    }

    /**
     * A missing index, a null entry and a failed conversion all return null from optInt, so each
     * of them yields defaultValue.
     */
    public int getIntOr(int index, int defaultValue) {
        Integer value = JsonValues.optInt(this.getValue(index));
        return value != null ? value : defaultValue;
    }

    public JsonArray putLong(int index, long number) throws JSONException {
        return put(index, number);
    }

    /**
     * Each element goes to stringer.value between array() and endArray(), so nested arrays and
     * objects are formatted by the stringer.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        Iterator iterator = this.values.iterator();

        while (iterator.hasNext()) {
            Object value = iterator.next();
            stringer.value(value);
        }

        stringer.endArray();
    }

    public JsonArray addLong(long number) {
        this.values.add(number);
        return this;
    }

    public boolean getBooleanOr(int index, boolean defaultValue) {
        Boolean value = JsonValues.optBoolean(this.getValue(index));
        return value != null ? value : defaultValue;
    }

    public double getDoubleOr(int index, double defaultValue) {
        Double value = JsonValues.optDouble(this.getValue(index));
        return value != null ? value : defaultValue;
    }

    /**
     * Opening a NULL scope with an empty indent lets value() write the elements with no
     * surrounding brackets. The separator is appended straight to the output between elements, so
     * three elements get two separators. An empty array returns the stringer's output with nothing
     * written.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        int length = this.values.size();

        for (int i = 0; i < length; ++i) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(this.values.get(i));
        }

        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return put(index, value);
    }

    /**
     * Later elements shift down one place. An out-of-range index returns null and leaves the list
     * unchanged, the same as removing a stored null.
     */
    public Object remove(int index) {
        return index >= 0 && index < this.values.size() ? this.values.remove(index) : null;
    }

    public long getLongOr(int index, long defaultValue) {
        Long value = JsonValues.optLong(this.getValue(index));
        return value != null ? value : defaultValue;
    }

    public int length() {
        return this.values.size();
    }

    /**
     * True for an out-of-range index, a stored null, or the JSON_NULL sentinel, which is compared
     * by identity.
     */
    public boolean isNull(int index) {
        Object value = this.getValue(index);
        return value == null || value == JsonObject.JSON_NULL;
    }

    public int getInt(int index) throws JSONException {
        Object result = getOrThrow(index);
        Integer value = JsonValues.optInt(result);
        if (value == null) {
            throw JsonValues.typeMismatchError(index, result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return value;
        }
    }

    public String getStringOr(int index, String defaultValue) {
        String value = JsonValues.asString(this.getValue(index));
        return value != null ? value : defaultValue;
    }

    public boolean getBooleanOrFalse(int index) {
        return this.getBooleanOr(index, false);
    }

    /**
     * Serialization failures are swallowed, so this can return null.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            this.writeTo(stringer);
            return stringer.toString();
        } catch (JSONException exception) {
            return null;
        }
    }

    @RequiresApi(api = 19)
    public JsonArray(Collection<?> collection) {
        this();
        if (collection != null) {
            for (Object value : collection) {
                this.add(JsonObject.wrap(value));
            }
        }
    }

    /**
     * Reads exactly one value from the tokener and requires it to be an array; any other value is
     * rejected through typeError.
     */
    public JsonArray(JsonTokener tokener) throws JSONException {
        Object value = tokener.nextValue();
        if (!(value instanceof JsonArray)) {
            throw JsonValues.typeError(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.values = ((JsonArray) value).values;
        }
    }

    public JsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    @RequiresApi(api = 19)
    public JsonArray(Object object) throws JSONException {
        if (!object.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass());
        } else {
            int length = Array.getLength(object);
            this.values = new ArrayList<>(length);

            for (int i = 0; i < length; ++i) {
                this.add(JsonObject.wrap(Array.get(object, i)));
            }

        }
    }
}
