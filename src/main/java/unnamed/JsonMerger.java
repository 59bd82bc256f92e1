/*
 * Copies into dest each key of jsonObject that dest lacks, so dest's own values always win. A Date
 * value is stored as a string formatted with the CHINA locale, except under one key compared
 * against a decoded constant, which keeps the raw value.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {
    public static void mergeMissingKeys(final JSONObject jsonObject, JSONObject dest) {
        try {
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                // 检查本地是否存在该key
                if (dest.has(key)) {
                    continue;
                }
                Object value = jsonObject.get(key);
                if (value instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    dest.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                    continue;
                }
                dest.put(key, value);
            }
        } catch (Exception ex) {
            SALog.printStackTrace(ex);
        }
    }
}
