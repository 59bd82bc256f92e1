/*
 * Fills seven string fields from a key-value map. Three entries are copied directly by key into
 * token, query and name, and the query value is then split into parts whose prefix decides whether
 * the rest of the part becomes host, path, scheme or fragment. All parsing happens in the
 * constructor, and the refurbish flag decides whether normalizeValue also trims the extracted
 * parts. Any field whose key or prefix is absent stays null, and the getters return the parsed
 * values.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

//Класс для парсинга конфигов
public class ConfigParams {
    private String host;
    private String path;
    private String scheme;
    private String fragment;

    private String token;
    private String query;
    private String name;

    /**
     * A null map leaves every field null; key names are compared exactly, and since map keys are
     * unique each field is set at most once here.
     */
    public ConfigParams(Map<String, String> jsonObject, boolean refurbish) {
        if (jsonObject == null) return;
        final Set<String> strings = jsonObject.keySet();
        for (String string : strings) {
            if (TextUtils.equals(
                    string, StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                token = jsonObject.get(string);
            } else if (TextUtils.equals(
                    string, StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                query = jsonObject.get(string);
            } else if (TextUtils.equals(
                    string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = jsonObject.get(string);
            }
        }
        // Without a query entry there is nothing to split, so host, path, scheme and fragment stay
        // null.
        if (query == null) return;
        final String[] queries = query.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        // Each part is tested against the prefixes in order and the first match wins; a later part
        // with the same prefix overwrites an earlier one, and a part with none of the prefixes is
        // ignored.
        for (String val : queries) {
            if (val.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // stripPrefix drops as many leading characters as the prefix has; for example, a
                // 5-character prefix on a 12-character part leaves its last 7 characters.
                host = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), val), refurbish);
            } else if (val.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                path = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), val), refurbish);
            } else if (val.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                scheme = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), val), refurbish);
            } else if (val.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                fragment = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), val), refurbish);
            }
        }
    }

    /**
     * Trimming only happens when refurbish is true and the value is non-empty; otherwise val is
     * returned unchanged, including null.
     */
    private String normalizeValue(String val, boolean refurbish) {
        if (refurbish && !TextUtils.isEmpty(val)) {
            if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst interprets the decoded text as a regular expression and removes
                // only its first match.
                val = val.replaceFirst(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
            }
            if (val.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Exactly one trailing character is removed, whatever the length of the suffix
                // tested above.
                val = val.substring(0, val.length() - 1);
            }
        }
        return val;
    }

    /**
     * Only the prefix length is used and the text itself is not compared; a url shorter than the
     * prefix throws StringIndexOutOfBoundsException.
     */
    private String stripPrefix(String prefix, String url) {
        return url.substring(prefix.length(), url.length());
    }

    public String getFragment() {
        return fragment;
    }

    public String getScheme() {
        return scheme;
    }

    public String getToken() {
        return token;
    }

    public String getQuery() {
        return query;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    /**
     * Joins labelled scheme, token, name and query; host, path and fragment are left out, and a
     * null field appears as the text null.
     */
    @Override
    public String toString() {
        return
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + scheme +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + token +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + query +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
