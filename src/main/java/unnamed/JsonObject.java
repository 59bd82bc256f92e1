/*
 * Holds a JSON object as an insertion-ordered map from names to values, with typed reads, mutation
 * and serialization. Values arrive through the put-style methods, through the Map constructor
 * (which sends every value through wrap) or by parsing with JsonTokener. Typed getters call get,
 * which throws on a missing name, and then convert through JsonValues. The opt variants use opt
 * and return a default instead of throwing. Output goes through writeTo, which feeds each entry to
 * a JSONStringer in map order.
 */
package unnamed;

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
     * Sentinel for an explicit JSON null, kept apart from an absent key: opt returns this object
     * for a stored null but Java null for a missing name, and has is true only in the first case.
     */
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public boolean equals(Object obj) {
            // Counts null as equal too, and the o.equals(NULL) test in wrap matches the sentinel
            // itself through this method.
            return obj == this || obj == null;
        }
    };
    /**
     * Boxed negative zero; Double.equals tells it apart from 0.0, and numberToString relies on
     * that.
     */
    private static final Double NEGATIVE_ZERO = -0.0d;
    /**
     * LinkedHashMap keeps insertion order, so keySet, keys and serialized output follow the order
     * names were first put; re-putting an existing name keeps its place.
     */
    private final LinkedHashMap<String, Object> values;

    public JsonObject() {
        this.values = new LinkedHashMap<>();
    }

    @RequiresApi(api = 19)
    public JsonObject(Map copyFrom) {
        this();
        // Raw entries: a non-String key fails the cast with ClassCastException, a null key throws
        // NullPointerException, and each value is wrapped recursively so nested maps and
        // collections become JsonObject and JsonArray.
        for (Map.Entry entry : (Set<Map.Entry>) copyFrom.entrySet()) {
            String key = (String) entry.getKey();
            if (key != null) {
                this.values.put(key, wrap(entry.getValue()));
            } else {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The order of checks matters: null becomes NULL, existing containers and the sentinel pass
     * through, then collections, arrays and maps are converted recursively, boxed primitives and
     * String pass through, and any other object becomes its toString or null by the package test.
     * Any exception during conversion yields null instead of propagating.
     */
    @RequiresApi(api = 19)
    public static Object wrap(Object o) {
        Object o2;
        if (o == null) {
            return NULL;
        }
        if ((o instanceof JsonArray) || (o instanceof JsonObject)) {
            return o;
        }
        if (o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if ((o instanceof Boolean) || (o instanceof Byte) || (o instanceof Character) || (o instanceof Double) || (o instanceof Float) || (o instanceof Integer) || (o instanceof Long) || (o instanceof Short) || (o instanceof String)) {
                o2 = o;
                return o2;
            }
            // 仅包名匹配时转为字符串，其余类型返回 null
            if (!o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                o2 = null;
                return o2;
            }
            o2 = o.toString();
            return o2;
        } catch (Exception unused) {
            return null;
        }
    }

    public JsonObject(JsonTokener readFrom) throws JSONException {
        Object nextValue = readFrom.nextValue();
        if (nextValue instanceof JsonObject) {
            // Adopts the parsed object's map directly instead of copying it; any other top-level
            // value, such as an array, is rejected.
            this.values = ((JsonObject) nextValue).values;
            return;
        }
        throw JsonValues.typeMismatch(nextValue, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        for (String str : names) {
            // opt gives null only for names absent from copyFrom, so those are skipped; values,
            // nested containers included, are stored by reference.
            Object opt = copyFrom.opt(str);
            if (opt != null) {
                this.values.put(str, opt);
            }
        }
    }

    public int length() {
        return this.values.size();
    }

    public JsonObject put(String name, Object value) throws JSONException {
        // A null value deletes the name instead of storing it; to keep a JSON null, pass NULL.
        // Numbers go through checkDouble before the name is checked, so a rejected number fails
        // first.
        if (value == null) {
            this.values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        this.values.put(checkName(name), value);
        return this;
    }

    public JsonObject putOpt(String name, Object value) throws JSONException {
        // Quietly ignores a null name or value, so unlike put it never removes an existing entry.
        if (name == null || value == null) {
            return this;
        }
        return put(name, value);
    }

    public JsonObject append(String name, Object value) throws JSONException {
        // An absent name gets the value stored plainly, not in an array; a second append turns the
        // pair into a two-element array, and later ones extend it. Example: appending 1 then 2
        // gives [1, 2].
        Object obj = this.values.get(checkName(name));
        if (obj == null) {
            return put(name, value);
        }
        if (obj instanceof JsonArray) {
            ((JsonArray) obj).addChecked(value);
        } else {
            JsonArray jsonArray = new JsonArray();
            jsonArray.addChecked(obj);
            jsonArray.addChecked(value);
            this.values.put(name, jsonArray);
        }
        return this;
    }

    public String checkName(String name) throws JSONException {
        if (name != null) {
            return name;
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Object remove(String name) {
        return this.values.remove(name);
    }

    public boolean isNull(String name) {
        Object obj = this.values.get(name);
        return obj == null || obj == NULL;
    }

    public boolean has(String name) {
        return this.values.containsKey(name);
    }

    public Object get(String name) throws JSONException {
        // Stored values are never Java null, so null here means the name is absent; a NULL entry
        // is returned as the sentinel, not thrown.
        Object obj = this.values.get(name);
        if (obj != null) {
            return obj;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(name);
        throw new JSONException(sb.toString());
    }

    public Object opt(String name) {
        return this.values.get(name);
    }

    /**
     * Pattern for the typed getters: get throws for a missing name, then JsonValues converts, and
     * a value it cannot convert raises a mismatch error carrying the key and stored value.
     */
    public boolean getBoolean(String name) throws JSONException {
        Object obj = get(name);
        Boolean bool = JsonValues.toBoolean(obj);
        if (bool != null) {
            return bool.booleanValue();
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    public boolean optBoolean(String name, boolean fallback) {
        // Absent names and values that cannot be converted both give the fallback, with no
        // exception.
        Boolean bool = JsonValues.toBoolean(opt(name));
        return bool != null ? bool.booleanValue() : fallback;
    }

    public JsonObject putBoolean(String name, boolean value) throws JSONException {
        // Stores a boxed Boolean without the number check that put runs; putInt and putLong below
        // work the same way.
        this.values.put(checkName(name), Boolean.valueOf(value));
        return this;
    }

    public double getDouble(String name) throws JSONException {
        Object obj = get(name);
        Double d = JsonValues.toDouble(obj);
        if (d != null) {
            return d.doubleValue();
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double optDouble(String name) {
        // NaN is the default fallback, so callers test the result with Double.isNaN.
        return optDouble(name, Double.NaN);
    }

    public double optDouble(String name, double fallback) {
        Double d = JsonValues.toDouble(opt(name));
        return d != null ? d.doubleValue() : fallback;
    }

    public JsonObject putDouble(String name, double value) throws JSONException {
        // Stores the value returned by checkDouble, so a value it rejects never reaches the map.
        this.values.put(checkName(name), Double.valueOf(JsonValues.checkDouble(value)));
        return this;
    }

    public int getInt(String name) throws JSONException {
        Object obj = get(name);
        Integer integer = JsonValues.toInteger(obj);
        if (integer != null) {
            return integer.intValue();
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Integer integer = JsonValues.toInteger(opt(name));
        return integer != null ? integer.intValue() : fallback;
    }

    public JsonObject putInt(String name, int value) throws JSONException {
        this.values.put(checkName(name), Integer.valueOf(value));
        return this;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    public long getLong(String name) throws JSONException {
        Object obj = get(name);
        Long l = JsonValues.toLong(obj);
        if (l != null) {
            return l.longValue();
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long optLong(String name, long fallback) {
        Long l = JsonValues.toLong(opt(name));
        return l != null ? l.longValue() : fallback;
    }

    public JsonObject putLong(String name, long value) throws JSONException {
        this.values.put(checkName(name), Long.valueOf(value));
        return this;
    }

    public String getString(String name) throws JSONException {
        Object obj = get(name);
        String str = JsonValues.toStringValue(obj);
        if (str != null) {
            return str;
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String optString(String name) {
        // Empty string is the default, so a missing name and an empty stored string read the same.
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        String str = JsonValues.toStringValue(opt(name));
        return str != null ? str : fallback;
    }

    public JsonArray getJsonArray(String name) throws JSONException {
        Object obj = get(name);
        // No conversion here: only a stored JsonArray qualifies, and a NULL entry counts as a type
        // mismatch.
        if (obj instanceof JsonArray) {
            return (JsonArray) obj;
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray optJsonArray(String name) {
        Object opt = opt(name);
        // Returns null alike for absent names, NULL entries and values of other types.
        if (opt instanceof JsonArray) {
            return (JsonArray) opt;
        }
        return null;
    }

    public JsonObject getJsonObject(String name) throws JSONException {
        Object obj = get(name);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        throw JsonValues.typeMismatchAt(name, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonObject optJsonObject(String name) {
        Object opt = opt(name);
        if (opt instanceof JsonObject) {
            return (JsonObject) opt;
        }
        return null;
    }

    public JsonArray toJsonArray() {
        // Collects the key names, not the values, in insertion order; an empty object yields null
        // rather than an empty array.
        return this.values.isEmpty() ? null : new JsonArray(new ArrayList(this.values.keySet()));
    }

    public Set<String> keySet() {
        // View backed by the map: removing a key through it removes that entry from this object.
        return this.values.keySet();
    }

    public Iterator<String> keys() {
        return this.values.keySet().iterator();
    }

    public JsonObject accumulate(String name, Object value) throws JSONException {
        JsonArray jsonArray;
        // Unlike append, an absent name always becomes an array, even for one value, and an
        // existing non-array value is an error instead of being wrapped. Example: accumulating 5
        // under a new name gives [5].
        Object obj = this.values.get(checkName(name));
        if (obj instanceof JsonArray) {
            jsonArray = (JsonArray) obj;
        } else if (obj != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            JsonArray jsonArray2 = new JsonArray();
            this.values.put(name, jsonArray2);
            jsonArray = jsonArray2;
        }
        jsonArray.addChecked(value);
        return this;
    }

    public JsonArray valuesOf(JsonArray keys) throws JSONException {
        JsonArray jsonArray = new JsonArray();
        // Null or empty keys give null, not an empty array; each key is converted with
        // toStringValue, and a key with no entry adds opt's null.
        if (keys == null) {
            return null;
        }
        int length = keys.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            jsonArray.addValue(opt(JsonValues.toStringValue(keys.opt(i))));
        }
        return jsonArray;
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        // Walks the map in order, so the output matches insertion order.
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        // Serialization errors are swallowed and null returned; toString2 lets them propagate and
        // adds indentation.
        try {
            JSONStringer jSONStringer = new JSONStringer();
            writeTo(jSONStringer);
            return jSONStringer.toString();
        } catch (JSONException unused) {
            return null;
        }
    }

    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer(indentSpaces);
        writeTo(jSONStringer);
        return jSONStringer.toString();
    }

    public static String quote(String data) {
        // A null input returns a fixed string without using the stringer.
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer jSONStringer = new JSONStringer();
            // A bare scope with empty indent makes the stringer emit only the string value, with
            // no enclosing object or array. A JSONException here is treated as impossible and
            // rethrown as AssertionError.
            JSONStringer.Scope scope = JSONStringer.Scope.NULL;
            jSONStringer.open(scope, "");
            jSONStringer.value(data);
            jSONStringer.close(scope, scope, "");
            return jSONStringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }

    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            // Null is rejected before checkDouble runs.
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double doubleValue = number.doubleValue();
        JsonValues.checkDouble(doubleValue);
        // Matches only a boxed Double negative zero; a Float -0.0f is not equal to it and falls
        // through, where -0.0 == 0.0 holds and it prints as 0.
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long longValue = number.longValue();
        // Whole values print without a fraction: 3.0 has longValue 3 and prints 3, while 3.5 goes
        // to toString as 3.5. For 1e20, longValue saturates at Long.MAX_VALUE, the comparison
        // fails and toString gives 1.0E20.
        return doubleValue == ((double) longValue) ? Long.toString(longValue) : number.toString();
    }
}
