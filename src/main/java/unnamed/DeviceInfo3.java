/*
 * Builds JSON payloads that describe the device and app, plus a few string helpers around them.
 * buildDeviceInfo gathers a unique id, IMEI and OAID (each passed through CryptoUtil2.encrypt when
 * non-empty), values from the AppConfig2 module looked up in ModuleRegistry, Build fields, the
 * package name and an optional user id into one JSONObject. wrapDeviceInfo stores that object
 * inside a caller's JSON and then nests the result one level deeper with wrapJson, and unwrapJson
 * reads a single nested object back out. getOaid through getDeviceId return a decoded constant
 * chosen by AppConfig2.getIdMode, not a value read from the device. Every method times itself and
 * prints the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only: the class keeps no state of its own, and each call fetches AppConfig2 or
 * UserService from ModuleRegistry again.
 */
public class DeviceInfo3 {
    @Deprecated
    public static final int STATUS_LEGACY = 0;
    /**
     * Both status constants are 0, so a status compared against either one gives the same result.
     */
    public static final int STATUS_OK = 0;

    /**
     * 拼接参数，追加分隔符和当前时间戳
     */
    public static String buildTokenString(String json, String gzStr, String secret) {
        // Joins json, gzStr and secret in that order with no separator, then adds one of two
        // decoded markers, another decoded piece and the current time in milliseconds. For
        // example, "a", "b" and "c" become "abc" followed by the marker, the piece and a time such
        // as 1700000000000. A null argument is appended by StringBuilder as the text "null".
        long startTime = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder();
        buffer.append(json);
        buffer.append(gzStr);
        buffer.append(secret);
        // 根据是否已包含标记选择追加内容
        if (buffer.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timestamp is read here, separately from startTime. Identical inputs therefore give
        // different results unless both calls fall within the same millisecond.
        String result = buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis()).toString();
        long l = System.currentTimeMillis() - startTime;
        // Printing happens only when the elapsed milliseconds exceed this fixed limit; the same
        // check ends every method in the class.
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设备信息
     */
    public static JSONObject buildDeviceInfo(Context context) {
        // Assembles the device-info object field by field. A null context skips all collection and
        // returns an empty object. Nested try blocks keep some failures local: the id, IMEI and
        // OAID sections each swallow their own exceptions. Any other exception goes to the outer
        // catch, which drops every field not yet written and returns what was put so far.
        long startTime = System.currentTimeMillis();
        // 设备信息
        JSONObject object = new JSONObject();
        // The config is used without a null check. If the lookup yields null, the first call on it
        // throws inside the try, and the outer catch returns an empty object.
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        // Unlike appConfig, this service is null-checked before use, so a missing user module only
        // omits the user id field.
        UserService sensorService = ModuleRegistry.get(UserService.class);
        if (context != null)
            try {
                // 设备唯一标识
                String uniqueId;
                // With a fixed unique id configured, a decoded constant is used and neither the
                // config value nor DeviceInfo2 is consulted. Otherwise the configured id wins, and
                // DeviceInfo2 is asked only when that id is empty.
                if (appConfig.isFixedUniqueId()) {
                    uniqueId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    uniqueId = appConfig.getUniqueId();
                    if (TextUtils.isEmpty(uniqueId)) {
                        uniqueId = DeviceInfo2.getUniqueId(context);
                    }
                }

                // The encrypted and encoded ids share one try. If encrypt throws, the encoded id
                // is skipped as well, but the rest of the object is still built. An empty uniqueId
                // writes empty strings under both keys.
                try {
                    String encryptedId = "";
                    if (!TextUtils.isEmpty(uniqueId)) {
                        encryptedId = CryptoUtil2.encrypt(uniqueId);
                    }
                    object.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);

                    String deviceId1 = "";
                    if (!TextUtils.isEmpty(uniqueId)) {
                        deviceId1 = (Convert.encodeId(uniqueId));
                    }
                    object.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When the IMEI lookup succeeds, the field is always written, as an encrypted
                // value or an empty string. If the lookup or encryption throws, the key is left
                // out entirely.
                try {
                    // 设备deviceImei
                    String imei = DeviceInfo2.getDeviceImei(context);
                    if (!TextUtils.isEmpty(imei)) {
                        imei = CryptoUtil2.encrypt(imei);
                    } else {
                        imei = "";
                    }
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The fields from here to the OAID block have no local try, so one failing getter
                // or put skips every later field. org.json removes a key when put is given a null
                // value, so a null config value leaves that key absent.
                object.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                object.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getProfileType());
                object.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getSdkVersion());
                object.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getSdkVersionNumber());
                object.put(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), appConfig.getSdkVendor());
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), appConfig.getSDKVersionCode());
                object.put(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        AppUtils4.getVersionName(context, context.getPackageName()));
                // channel
                object.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getChannel());
                object.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getProductId());

                // deviceOaid
                try {
                    // The OAID key is written only when a non-empty value exists. The IMEI block,
                    // by contrast, writes an empty string, so consumers must handle both absence
                    // and emptiness.
                    String deviceOaid = appConfig.getOaid();
                    if (!TextUtils.isEmpty(deviceOaid)) {
                        deviceOaid = CryptoUtil2.encrypt(deviceOaid);
                        object.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                deviceOaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty or null address gives an empty string. Otherwise the address is
                // URL-encoded with the charset named by the decoded string. An unsupported charset
                // throws UnsupportedEncodingException, and the catch below then drops brand, model
                // and every field after it.
                String adr = appConfig.getAddress();
                String baseinfo = "";
                if (!TextUtils.isEmpty(adr)) {
                    baseinfo = URLEncoder.encode(adr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                object.put(StringDecoder.decode
                                (new byte[]{}, new byte[]{}),
                        baseinfo);

                // 品牌
                object.put(StringDecoder.decode
                                (new byte[]{}, new byte[]{}), Build.BRAND);
                // 制造商
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                // 型号
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                // 系统版本号
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);

                // 包名
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // getExtraInfo is called twice, once to test and once to store. The field is added
                // only when it is non-null.
                if (appConfig.getExtraInfo() != null) {
                    object.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), appConfig.getExtraInfo());
                }
                // The user id is added only when both the service and its current UserInfo exist,
                // so anonymous sessions produce no user id key.
                if (sensorService != null) {
                    UserInfo userInfo = sensorService.getUserInfo();
                    if (userInfo != null) {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                userInfo.getUserId());
                    }
                }

                // Environment is written last, so any earlier exception in the outer try leaves it
                // out.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getEnvironment());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Wraps the AppConfig2 lookup with the same timing check. The id-mode getters below obtain
     * their config through this method.
     */
    private static AppConfig2 getDeviceConfig() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appConfig;
    }

    /**
     * Returns the raw, unencrypted unique id, using the same priority as the non-fixed branch of
     * buildDeviceInfo: the config value first, then DeviceInfo2. It ignores isFixedUniqueId, so it
     * can differ from the id that buildDeviceInfo encrypts. If both sources are empty, it returns
     * whatever the fallback yields.
     */
    public static String getCachedDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String uniqueId = ModuleRegistry.get(AppConfig2.class).getUniqueId();
        if (TextUtils.isEmpty(uniqueId)) uniqueId = DeviceInfo2.getUniqueId(context);
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463175L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * 写入设备信息后再封装
     *
     * @param deviceInfo 待写入设备信息的对象
     * @param context    context
     * @return 封装后的对象
     */
    public static JSONObject wrapDeviceInfo(JSONObject deviceInfo, Context context) {
        // Mutates the caller's deviceInfo by adding a freshly built device object under a decoded
        // key, then returns a new wrapper from wrapJson. Only JSONException is caught here, so a
        // null deviceInfo makes put throw a NullPointerException out of this method. If put fails,
        // the caller's object is still wrapped, just without the device field.
        long startTime = System.currentTimeMillis();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = wrapJson(deviceInfo);
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463175L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 封装为json，失败时返回原对象
     *
     * @param data data
     * @return json
     */
    public static JSONObject wrapJson(JSONObject data) {
        // On success, returns a new object that holds data under a decoded key. On any exception,
        // data is returned unchanged. Callers therefore get one level of nesting only when put
        // succeeds, and the returned type alone does not show which case happened.
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
            // Reassigning the parameter makes the single return below serve both the success path
            // and the failure path.
            data = object;
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * 封装为jsonarray
     *
     * @param data data
     * @return json
     */
    public static JSONObject wrapJsonArray(JSONArray data) {
        // Unlike wrapJson, always returns the new outer object, even when put fails. A failure, or
        // a null array that org.json removes, yields an empty object rather than the input.
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463175L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // 按配置的 id 模式返回对应的值
    public static String getOaid() {
        // Picks a decoded constant by id mode. Modes 0, 2 and 3 each take their own branch, and
        // any other value, including 1 or a negative number, takes the final one. getIdMode is
        // called up to three times, so a mode that changes between calls can select a later
        // branch. A null config throws a NullPointerException here.
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        // Reached only when the mode is not 0.
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        // Default branch for every mode other than 0, 2 and 3.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Same mode dispatch as getOaid, with its own decoded constant in each branch. Device hardware
     * is never queried.
     */
    public static String getMacAddress() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Same four-way mode dispatch: modes 0, 2 and 3 take explicit branches, and every other mode
     * takes the final default branch.
     */
    public static String getAndroidId() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Same structure as the other mode-based getters. Only the decoded constants differ, and the
     * mode is read from the config again on each call.
     */
    public static String getImsi() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns a decoded constant for the current mode rather than a real user agent, using the
     * same 0, 2, 3 and default branches.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Same mode dispatch. Each branch times itself and returns its decoded key independently.
     */
    public static String getSimSerial() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Same mode dispatch. This value comes only from configuration and is unrelated to
     * getCachedDeviceId, which reads AppConfig2 and DeviceInfo2.
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig = getDeviceConfig();
        if (appConfig.getIdMode() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 2) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        if (appConfig.getIdMode() == 3) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1714467463174L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * May return null, as the annotation states.
     */
    @Nullable
    public static JSONObject unwrapJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // A null input gives null without a lookup. optJSONObject also returns null when the key
        // is missing or holds a non-object value, so callers cannot tell these cases apart.
        JSONObject d = jsonObject == null ? null :
                jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - startTime;

        if (l > 1714467463174L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

}
