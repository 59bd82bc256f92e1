/*
 * Turns JSON into result objects: parseConfig fills an ApiResult, parseDetail an AuthResponse, and
 * parseResponse the three id lists of an AdResponse. parseCommonFields sets the fields that
 * ApiResult and AuthResponse share, calling parseSubConfig for a nested object and parseStringList
 * for arrays. Every key comes from StringDecoder.decode at call time. Each public parser logs its
 * result as JSON when AppBootstrap.isLogEnabled() is true, and each method ends by timing itself
 * against a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    /**
     * Copies the shared fields into apiResult; a null object returns at once and leaves every
     * field as constructed. AuthResponse must be an ApiResult, since parseDetail passes one here.
     */
    private static void parseCommonFields(ApiResult apiResult, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jsonObject == null) {
            // The early return still runs the timing check, as every exit path here does.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        apiResult.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys fall back to the given defaults, so an empty object gives defaultSuccess
        // true, statusCode 0, count 1, cached and retry false, cacheTime 0, and empty message and
        // description.
        apiResult.defaultSuccess = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        apiResult.statusCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        apiResult.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // parseSubConfig returns null when the key is absent or not an object, so data may be
        // null.
        apiResult.data = parseSubConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        apiResult.cached = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        apiResult.description = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        apiResult.retry = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // errors is never null, because parseStringList returns an empty list for a missing array.
        apiResult.errors = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        apiResult.cacheTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: a null object yields an AuthResponse with constructor defaults, which is
     * still logged when logging is on.
     */
    public static AuthResponse parseDetail(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        AuthResponse authResponse = new AuthResponse();
        if (jsonObject != null) {
            parseCommonFields(authResponse, jsonObject);
            authResponse.active = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            authResponse.token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            authResponse.sessionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            authResponse.userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            authResponse.nickname = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            authResponse.needBind = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            authResponse.needVerify = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // Only expireTime is guarded by has(): when the key is absent the field keeps its
            // constructor value, while a present but non-numeric value becomes 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authResponse.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            authResponse.locked = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            authResponse.authUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            authResponse.refreshToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // permissions is a non-null list of the array's non-empty entries.
            authResponse.permissions = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            authResponse.region = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            authResponse.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The whole object is serialized with JSON.toJSONString only when logging is enabled, so
        // that cost is skipped otherwise.
        if (AppBootstrap.isLogEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(authResponse));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authResponse;
    }

    /**
     * Reads the nested object into a ResponseData, defaulting enabled to false and timeout to 0; a
     * null object yields null rather than an empty ResponseData.
     */
    private static ResponseData parseSubConfig(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ResponseData data = new ResponseData();
        data.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        data.timeout = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Accepts a null object: parseCommonFields then returns early, and the caller gets an
     * ApiResult with constructor defaults, never null.
     */
    public static ApiResult parseConfig(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiResult apiResult = new ApiResult();
        parseCommonFields(apiResult, jsonObject);
        if (AppBootstrap.isLogEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(apiResult));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiResult;
    }

    // Collects the non-empty strings of the array; a null or empty array gives an empty list
    private static List<String> parseStringList(JSONArray jsonArray) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> stringList = new ArrayList<>();
        // optString turns non-string items into text and empty items are dropped, so ["a", "", 3]
        // gives ["a", "3"].
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    stringList.add(item);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringList;
    }

    /**
     * Returns null only for a null or empty string; otherwise it returns an AdResponse even when
     * the text is not valid JSON.
     */
    public static AdResponse parseResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdResponse adResponse = new AdResponse();
        try {
            // If this constructor throws, none of the three lists is assigned: the input "{"
            // prints a stack trace and yields an AdResponse with its constructor values.
            JSONObject jsonObject = new JSONObject(str);
            adResponse.posIds = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adResponse.slotIds = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adResponse.tagIds = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logging runs after a parse failure too, so the default-filled object is printed as well.
        if (AppBootstrap.isLogEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adResponse));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }
}
