/*
 * Pretty-prints JSON text with one character scan instead of parsing it, and reads optional string
 * fields from org.json objects. format copies each character, adding a newline and tab indentation
 * after opening brackets and unquoted commas and before closing brackets, while tracking whether
 * it is inside a quoted string. appendIndent writes the tabs. Input is not validated, so malformed
 * text is reshaped only as far as its brackets allow.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {

    /**
     * Null or empty input returns an empty string, as does any exception during the scan. Example,
     * with slashes marking new lines: {"a":1,"b":[2]} becomes { / tab "a":1, / tab "b":[ / two
     * tabs 2 / tab ] / }.
     */
    public static String format(String json) {
        long startTime = System.currentTimeMillis();
        if (json != null) {
            try {
                if (!"".equals(json)) {
                    StringBuilder builder = new StringBuilder();
                    int index = 0;
                    // Keeps the previous character so a quote or comma right after a backslash is
                    // not taken as structure; it starts as the zero char.
                    char previous = 0;
                    boolean inQuotes = false;
                    int indent = 0;
                    while (index < json.length()) {
                        char current = json.charAt(index);
                        switch (current) {
                            case '"':
                                // A quote preceded by a backslash is escaped text and does not
                                // toggle the string state.
                                if (previous != '\\') {
                                    inQuotes = !inQuotes;
                                }
                                builder.append(current);
                                break;
                            case '[':
                            case '{':
                                builder.append(current);
                                // Brackets inside strings are copied with no layout change.
                                if (!inQuotes) {
                                    builder.append('\n');
                                    appendIndent(builder, ++indent);
                                }
                                break;
                            case ']':
                            case '}':
                                // The newline and indent go before the closer, which sits one
                                // level out; unbalanced closers can push indent below zero, which
                                // appendIndent renders as no tabs.
                                if (!inQuotes) {
                                    builder.append('\n');
                                    appendIndent(builder, --indent);
                                }
                                builder.append(current);
                                break;
                            case ',':
                                builder.append(current);
                                // Commas inside strings stay on the same line.
                                if (previous != '\\' && !inQuotes) {
                                    builder.append('\n');
                                    appendIndent(builder, indent);
                                }
                                break;
                            // Existing whitespace is copied as is, so input that is already
                            // formatted gains extra blank space.
                            default:
                                builder.append(current);
                        }
                        index++;
                        previous = current;
                    }
                    String result = builder.toString();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467463192L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return result;
                }
            } catch (Exception e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return "";
    }

    /**
     * Returns null both when the key is absent and when it maps to JSON null, so callers cannot
     * tell the two apart; other values go through getString, and any JSONException from it
     * propagates.
     */
    public static String getJsonString(JSONObject object, String key) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (object.has(key) && !object.isNull(key)) {
            String value = object.getString(key);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    private static void appendIndent(StringBuilder builder, int count) {
        long startTime = System.currentTimeMillis();
        try {
            // A count of zero or less appends nothing because the loop body never runs.
            for (int i = 0; i < count; ++i) {
                builder.append('\t');
            }
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
