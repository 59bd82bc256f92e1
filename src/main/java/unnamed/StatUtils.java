/*
 * Converts between JSON and Stat records and builds background Handlers. parseStringList reads an
 * array out of a JSON object and turns each element into a Stat through createStat, which gives it
 * a fresh id and the current server time and marks it neither upload-enabled nor uploaded.
 * buildStatsJson goes the other way, packing a list of Stats into one JSON object that holds an
 * array of entries. Every method wraps its body in a finally block that times it and prints the
 * elapsed time only above a fixed threshold, leaving the return value or exception unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {


    /**
     * 解析字符串array
     */
    @Nullable
    public static List<Stat> parseStringList(JSONObject jo) {
        long startTime = System.currentTimeMillis();
        try {
            // A null input, a missing array or an empty array all give null rather than an empty
            // list.
            if (jo == null) {
                return null;
            }
            JSONArray jsonArray = jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonArray == null || jsonArray.length() == 0) {
                return null;
            }
            List<Stat> result = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Each element's string field becomes the event name, and the whole element object
                // is stored as the Stat's content.
                result.add(createStat(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), jsonObject));
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 构造handler对象
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        try {
            // Each call starts its own new thread, which keeps running until its looper is quit;
            // getLooper waits until that looper is ready.
            HandlerThread ht = new HandlerThread(name);
            ht.start();
            return new Handler(ht.getLooper(), callback);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 构造统计json数据
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> stats, long timestamp) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject result = new JSONObject();
            JSONArray array = new JSONArray();
            try {
                // Read once before the loop, so every entry in one batch shares the same server
                // time and request id.
                long time = ServerClock2.getServerTime();
                String requestId = RequestIdGenerator.generateRequestId();
                for (Stat stat : stats) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                    JSONObject contentJson;
                    // Empty content becomes a fresh object; non-empty content must parse as JSON,
                    // or the JSONException ends the whole loop.
                    if (TextUtils.isEmpty(stat.content)) {
                        contentJson = new JSONObject();
                    } else {
                        contentJson = new JSONObject(stat.content);
                    }
                    contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
                    contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                    contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                    // Reports how long the stat waited since it was cached, for example a server
                    // time of 10000 and a cache time of 7000 give 3000.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time - stat.statCacheTime);
                    array.put(jsonObject);
                }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            } catch (JSONException e) {
                logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            }
            // An empty stats list still adds the empty array, so it returns an object rather than
            // null.
            return result.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? result : null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * log输出（空实现）
     */
    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 构造统计数据
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        try {
            Stat stat = new Stat();
            stat.sessionId = RequestIdGenerator.generateRequestId();
            stat.eventName = eventName;
            // A null content is stored as an empty string, which buildStatsJson later turns into
            // an empty object.
            stat.content = content == null ? "" : content.toString();
            // The cache time recorded here is what buildStatsJson subtracts to get the entry's
            // age.
            stat.statCacheTime = ServerClock2.getServerTime();
            stat.uploadEnable = false;
            stat.uploadSuccess = false;
            return stat;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 构造不带callback的handler对象
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
        try {
            // With a null callback, posted Runnables still run on the new thread, but plain
            // messages reach only the Handler's own handleMessage.
            return createHandler(name, null);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
