package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values.
 */
public class JsonArray {

    private final List<Object> values;

    /**
     * Creates a {@code JSONArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<>();
    }

    /**
     * Creates a new {@code JSONArray} with values from the next array in the
     * tokener.
     *
     * @param readFrom a tokener whose nextValue() method will yield a
     *     {@code JSONArray}.
     * @throws JSONException if the parse fails or doesn't yield a
     *     {@code JSONArray}.
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        /*
         * Parse to a temporary array and then take over its data.
         */
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            this.values = ((JsonArray) object).values;
        } else {
            throw JsonValues.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new {@code JSONArray} with values from the JSON string.
     *
     * @param json a JSON-encoded string containing an array.
     * @throws JSONException if the parse fails or doesn't yield a
     *     {@code JSONArray}.
     */
    public JsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Creates a new {@code JSONArray} with values from the given collection.
     *
     * @param copyFrom a collection whose null and non-null values will be
     *     copied into the new array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Iterator it = copyFrom.iterator(); it.hasNext();) {
                addValue(JsonObject.wrap(it.next()));
            }
        }
    }

    /**
     * Creates a new {@code JSONArray} with the elements of the given array.
     *
     * @throws JSONException if {@code array} is not an array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (array.getClass().isArray()) {
            int length = Array.getLength(array);
            values = new ArrayList<Object>(length);
            for (int i = 0; i < length; ++i) {
                addValue(JsonObject.wrap(Array.get(array, i)));
            }
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addValue(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at
     * {@code index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }

        while (this.values.size() <= index) {
            this.values.add(null);
        }

        this.values.set(index, value);

        return this;
    }

    /**
     * Inserts an int value to the specified index.
     */
    public JsonArray putInt(int index, int value) throws JSONException {
        return put(index, value);
    }

    /**
     * Inserts a double value to the specified index.
     */
    public JsonArray putDouble(int index, double value) throws JSONException {
        return put(index, value);
    }

    /**
     * Inserts a long value to the specified index.
     */
    public JsonArray putLong(int index, long value) throws JSONException {
        return put(index, value);
    }

    /**
     * Puts a boolean value to the specified index.
     */
    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return put(index, value);
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no non-null value at
     *     {@code index}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or null if the index is out of range.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Removes and returns the value at {@code index}, or null if the array
     * has no value at {@code index}.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can
     * be coerced to a boolean.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can
     * be coerced to a boolean. Returns false otherwise.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can
     * be coerced to a boolean. Returns {@code fallback} otherwise.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Boolean result = JsonValues.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be
     * coerced to a double.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be coerced to a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be
     * coerced to a double. Returns {@code NaN} otherwise.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be
     * coerced to a double. Returns {@code fallback} otherwise.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonValues.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or
     * can be coerced to an int.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be coerced to an int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInteger(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or
     * can be coerced to an int. Returns 0 otherwise.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or
     * can be coerced to an int. Returns {@code fallback} otherwise.
     */
    public int optInt(int index, int fallback) {
        Integer result = JsonValues.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or
     * can be coerced to a long.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or
     * can be coerced to a long. Returns 0 otherwise.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or
     * can be coerced to a long. Returns {@code fallback} otherwise.
     */
    public long optLong(int index, long fallback) {
        Long result = JsonValues.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary.
     *
     * @throws JSONException if no such value exists or it cannot be coerced.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.toStringValue(object);
        if (result != null) {
            return result;
        }
        throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns the empty string if no such value exists.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public String optString(int index, String fallback) {
        String result = JsonValues.toStringValue(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JSONArray}.
     *
     * @throws JSONException if the value doesn't exist or is not a {@code
     *     JSONArray}.
     */
    public JsonArray getJSONArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JSONArray}. Returns null otherwise.
     */
    public JsonArray optJSONArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JSONObject}.
     *
     * @throws JSONException if the value doesn't exist or is not a {@code
     *     JSONObject}.
     */
    public JsonObject getJSONObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonValues.typeMismatchAt(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JSONObject}. Returns null otherwise.
     */
    public JsonObject optJSONObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code names}. Names and values are paired up by
     * index from 0 through to the shorter array's length. Names that are not
     * strings will be coerced to strings. This method returns null if either
     * array is empty.
     */
    public JsonObject toJSONObject(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStringValue(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string, such as: <pre>
     * [94043,90210]</pre>
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such
     * as:
     * <pre>
     * [
     *     94043,
     *     90210
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toStringIndent(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Encodes the values of this array joined by {@code separator}, without
     * enclosing brackets.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        int length = values.size();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    public void addChecked(Object object) throws JSONException {
        if (object instanceof Number) {
            JsonValues.checkDouble(((Number) object).doubleValue());
        }
        addValue(object);
    }

    /**
     * Inserts an int value
     */
    public JsonArray addValue(int value) {
        values.add(value);
        return this;
    }

    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonValues.checkDouble(value));
        return this;
    }

    /**
     * Inserts a long value
     */
    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Inserts a boolean value
     */
    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }
}
