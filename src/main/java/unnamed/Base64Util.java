/*
 * Decrypts a JSON config whose values are encrypted JSON strings, using ConvertR.decryptByPrivate
 * with a key built once when the class loads. decodeConfigMap maps each top-level key to up to
 * four fields read from its decrypted JSON. saveConfig replaces each value with its decrypted
 * object and logs the whole result, but only when logging is enabled. Every method times itself
 * and prints the elapsed time with a message when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Base64Util {

    /**
     * Computed once at class load and passed to every decryptValue call, so all methods decrypt
     * with the same key.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every key gets an entry, even when its value is empty or cannot be decrypted. If the outer
     * JSON is malformed, the entries added before the failure are kept. For example,
     * {"a":"<cipher>","b":""} gives a mapped to four strings and b mapped to an empty list.
     */
    public static Map<String, List<String>> decodeConfigMap(String configValue) {
        long enter = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        if (TextUtils.isEmpty(configValue)) {
            long exit = System.currentTimeMillis();
            // The elapsed time is printed only when it exceeds this constant, and every method
            // repeats the same check.
            if (exit - enter > 1714467462842L)
                System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        try {
            JSONObject jsonObject = new JSONObject(configValue);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                List<String> list = new ArrayList<String>();
                if (!TextUtils.isEmpty(value)) {
                    // TextUtils.isEmpty treats null as empty, so a null decryption result is
                    // skipped rather than parsed.
                    String keyJson = decryptValue(value);
                    if (!TextUtils.isEmpty(keyJson)) {
                        // parseFourValues returns an empty list for text that is not valid JSON,
                        // so the list holds either zero or four strings.
                        List<String> keySet = parseFourValues(keyJson);
                        list.addAll(keySet);
                    }
                }
                result.put(key, list);
            }
        } catch (JSONException e) {
            // A parse failure is printed rather than thrown, and the map built so far is returned.
            e.printStackTrace();
        }
        long exit = System.currentTimeMillis();
        if (exit - enter > 1714467462842L)
            System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Decrypts every value of the given JSON object and logs the result.
     *
     * @param configValue JSON object whose values are encrypted JSON strings
     */
    public static void saveConfig(String configValue) {
        long enter = System.currentTimeMillis();
        // The method's only output is the log, so when logging is off it returns before any
        // parsing or decryption.
        if (!AppContext.isLogEnabled()) {
            long exit = System.currentTimeMillis();
            if (exit - enter > 1714467462842L)
                System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(configValue)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long exit = System.currentTimeMillis();
            if (exit - enter > 1714467462842L)
                System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        JSONObject resultJson;
        try {
            resultJson = new JSONObject(configValue);
            Iterator<String> keys = resultJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = resultJson.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String keyJson = decryptValue(value);
                    // If the decrypted text is not a JSON object, this throws. The catch then
                    // drops every value already replaced.
                    resultJson.put(key, new JSONObject(keyJson));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any failure, the log shows an empty object instead of partial results.
            resultJson = new JSONObject();
        }

        String log = resultJson.toString();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + log);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1714467462842L)
            System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @param keyJson json config
     * @return the four values read from the config, empty strings where missing
     */
    private static List<String> parseFourValues(String keyJson) {
        long enter = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(keyJson);
            // Each field defaults to an empty string, so a missing field still fills its slot. The
            // order of the adds fixes positions 0 to 3.
            String first = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String second = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String third = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourth = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            list.add(first);
            list.add(second);
            list.add(third);
            list.add(fourth);
        } catch (JSONException e) {
            // Malformed JSON leaves the list empty.
            e.printStackTrace();
        }
        long exit = System.currentTimeMillis();
        if (exit - enter > 1714467462842L)
            System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    /**
     * @param value encrypted string
     * @return string decrypted with the private key
     */
    public static String decryptValue(String value) {
        long enter = System.currentTimeMillis();
        // ConvertR's result is returned unchanged, including whatever it yields when decryption
        // fails.
        String decryptByPrivate = ConvertR.decryptByPrivate(value, privateKey);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1714467462842L)
            System.out.println((exit - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decryptByPrivate;
    }
}
