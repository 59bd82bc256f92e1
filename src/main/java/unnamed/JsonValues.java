/*
 * Lenient converters that turn loosely typed JSON values into boxed Java types and return null
 * when a value can't be converted. It also has helpers that build and throw JSONException for type
 * mismatches and non-finite numbers.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {

    /** Convert a value to a long, if possible. */
    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /** Convert a value to a boolean, if possible. */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String stringValue = (String) value;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue)) return true;
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue)) return false;
        }
        return null;
    }

    /** Convert a value to a string, if possible. */
    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        } else {
            return null;
        }
    }

    /** Convert a value to an integer, if possible. */
    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /** Convert a value to a double, if possible. */
    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            // Double.valueOf also accepts "NaN" and "Infinity", so callers needing finite values
            // should pass the result through checkDouble.
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Never returns normally; the JSONException return type lets callers write throw
     * typeMismatch(...) to satisfy the compiler.
     */
    public static JSONException typeMismatch(Object value, String type) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{})+value+StringDecoder.decode(new byte[]{}, new byte[]{})+value.getClass().getName()+StringDecoder.decode(new byte[]{}, new byte[]{})+type);
    }

    /**
     * NaN and both infinities are rejected because JSON has no literal for them; any finite value
     * is returned unchanged.
     */
    public static double checkDouble(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{})+d);
        }
        return d;
    }

    /**
     * Like typeMismatch, but the message also names the key or index where the bad value sat; a
     * null value gets a separate message.
     */
    public static JSONException typeMismatchAt(Object name, Object value, String type) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{})+value
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{})+value.getClass().getName()+StringDecoder.decode(new byte[]{}, new byte[]{})+type);
        }
    }
}
