/*
 * Writes JSON text into out by keeping a stack of scopes. object() or array() pushes a scope,
 * key() and value() update the top scope and emit separators, and endObject() or endArray() pops
 * it. Calls that break JSON nesting throw JSONException. Nested JsonObject and JsonArray values
 * are written by passing this writer to their writeTo, and a non-null indent turns on line breaks.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

// Ordered-JSON writer for JsonObject/JsonArray (same form as org.json.JSONStringer)
public class JSONStringer {
    public final StringBuilder out = new StringBuilder();
    /**
     * The top entry is the innermost open container; the EMPTY_ or NONEMPTY_ state tells whether a
     * comma is needed before the next item.
     */
    private final List<Scope> stack = new ArrayList<>();
    /**
     * Null means compact output; any non-null indent, even one with no spaces, turns on line
     * breaks.
     */
    private final String indent;

    public enum Scope { EMPTY_ARRAY, NONEMPTY_ARRAY, EMPTY_OBJECT, DANGLING_KEY, NONEMPTY_OBJECT, NULL }

    public JSONStringer() {
        indent = null;
    }

    /**
     * For example, 2 gives two spaces per level; 0 keeps the line breaks and the ': ' separator
     * but adds no spaces.
     */
    public JSONStringer(int indentSpaces) {
        char[] c = new char[indentSpaces];
        java.util.Arrays.fill(c, ' ');
        indent = new String(c);
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Only one top-level value is allowed: once something was written and every scope is
        // closed, opening another throws.
        if (stack.isEmpty() && out.length() > 0) throw new JSONException("Nesting problem");
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) throw new JSONException("Nesting problem");
        stack.remove(stack.size() - 1);
        // An empty container closes on the same line, as {}; a filled one gets its closing bracket
        // on a new line at the outer depth, because the scope is already popped.
        if (context == nonempty) newline();
        out.append(closeBracket);
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) throw new JSONException("Nesting problem");
        return stack.get(stack.size() - 1);
    }

    public JSONStringer value(Object value) throws JSONException {
        // A value needs an open array or object, so a bare top-level value throws.
        if (stack.isEmpty()) throw new JSONException("Nesting problem");
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        beforeValue();
        // null, booleans and JsonObject.NULL go in unquoted, as StringBuilder prints them.
        if (value == null || value instanceof Boolean || value == JsonObject.NULL) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(JsonObject.numberToString((Number) value));
        } else {
            string(value.toString());
        }
        return this;
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': case '\\': case '/': out.append('\\').append(c); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\f': out.append("\\f"); break;
                default:
                    // Other control characters become a backslash, u and four hex digits, e.g.
                    // 0001 for char 1.
                    if (c <= 0x1F) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
            }
        }
        out.append('"');
    }

    private void newline() {
        if (indent == null) return;
        out.append("\n");
        for (int i = 0; i < stack.size(); i++) out.append(indent);
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) throw new JSONException("Names must be non-null");
        Scope context = peek();
        // A comma goes in only after an earlier member; a second key before its value throws, as
        // does a key inside an array.
        if (context == Scope.NONEMPTY_OBJECT) out.append(',');
        else if (context != Scope.EMPTY_OBJECT) throw new JSONException("Nesting problem");
        newline();
        stack.set(stack.size() - 1, Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) return;
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // Example with indent 2: object(), key("a"), value("x"), endObject() yields {, a
            // newline, two spaces, "a": "x", a newline and }; without indent it yields {"a":"x"}.
            out.append(indent == null ? ":" : ": ");
            stack.set(stack.size() - 1, Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        // Null when nothing has been written yet.
        return out.length() == 0 ? null : out.toString();
    }
}
