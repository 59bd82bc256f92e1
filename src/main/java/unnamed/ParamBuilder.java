/*
 * Builds the JSON request parameters that describe the device, the app and the SDK, stamps them
 * with the current time and signs them with a lowercase MD5 over the product id, an optional
 * device identifier and that time; it also builds base addresses, carrier labels and timestamped
 * sign strings. buildParams makes a fresh object on each call unless cacheEnabled is set, in which
 * case it hands off to the synchronized buildParamsFull. buildParamsFull fills the static
 * cachedParams once with stable fields, rewrites the changing fields on every call, and returns a
 * copy. cachedId keeps the converted device identifier between calls until clearCachedId resets
 * it. Several helpers use DebugConfig.isDebug to prefer stored override values over built-in
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamBuilder {

    /**
     * Converted device identifier, computed in buildParamsFull only while it is null or empty and
     * the raw identifier is not; after that it is reused until clearCachedId sets it back to "".
     */
    private static String cachedId;
    /**
     * Shared parameter object, created lazily and changed in place only inside the synchronized
     * buildParamsFull; callers normally get a copy of it, not this instance.
     */
    private static JSONObject cachedParams;

    /**
     * 判断当前标识是否等于指定值
     */
    public static boolean hasNoId() {
        // The debug flag decides what getIdentifier compares: in debug the stored value (or its
        // decoded fallback when nothing is stored), in release SdkConstants.defaultBaseUrl.
        String id = getIdentifier(DebugConfig.isDebug());
        return id.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 判断当前标识是否等于指定值
     */
    public static boolean isIdBlank() {
        String id = getIdentifier(DebugConfig.isDebug());
        return id.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 判断当前标识是否等于指定值
     */
    public static boolean isIdMissing() {
        String id = getIdentifier(DebugConfig.isDebug());
        return id.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private static StringBuilder sharedBuilder;
    /**
     * Set through setCacheEnabled; while true, every buildParams call goes through the cached,
     * synchronized path in buildParamsFull instead of building a new object.
     */
    private static boolean cacheEnabled;

    /**
     * 构建完整的请求参数。
     */
    public static JSONObject buildParams(Context context, boolean checkLocalization, boolean checkCarrier) {
        // On the cached path both flags pass through unchanged, so the cached object gets the same
        // optional identifier keys that this method would add.
        if (cacheEnabled) {
            return buildParamsFull(context, checkLocalization, checkCarrier);
        }
        long start = SystemClock.elapsedRealtime();
        JSONObject params = new JSONObject();
        // A null context skips all the puts, and the caller gets an empty JSONObject rather than
        // an exception.
        if (context != null) {
            try {
                // The value comes from getNetworkType, which returns SdkConstants.sdkVersionCode
                // in release builds and a parsed setting in debug builds.
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        getNetworkType());
                // The raw identifier is added only when both flags are true; for example (true,
                // false) leaves out this key and the converted one below.
                if (checkLocalization && checkCarrier) {
                    String devId = getDeviceIdentifier(context);
                    params.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), devId);
                }
                // Any exception from the device provider, including a failed conversion, falls
                // back to storing the raw identifier under the same key, so the key is present
                // whenever checkCarrier is true.
                if (checkCarrier) {
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceProvider()
                                        .convertDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        // 兜底方案
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), getDeviceIdentifier(context));
                    }
                }

                // 设备型号
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Build.MODEL);
                // Version name and version code are read for the host package of the passed
                // context.
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        AppUtils3.getVersionCode(context, context.getPackageName()));
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        ChannelManager.getChannel(context));
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        ComponentManager.Companion.getInstance().getAppProvider().getSdkVersion());
                // Android系统版本
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Build.VERSION.SDK_INT);
                // Android版本名称
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Build.VERSION.RELEASE);
                // Four numeric slots are always sent as -1 by this method and by the cached path.
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        SdkConstants.productId);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfo.getDeviceHash());
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfo.getAdvertisingId());
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfo4.getAndroidId(context));
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        getAppKey());
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DeviceInfo4.getImei(context));
                // 设备品牌名称
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        Build.MANUFACTURER);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DeviceInfo4.getScreenRatio(context));

                // When the provider returns no mdid info, both keys below are left out; each one
                // is also left out on its own when its getter returns null.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (null != mdidInfo.getOaid()) {
                        // The value stored here comes from getOaid2, not from mdidInfo directly,
                        // so in debug a stored override can replace it, and it becomes "" when the
                        // settings flag is off.
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), getOaid2(context));
                    }
                    if (null != mdidInfo.getCdid()) {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                mdidInfo.getCdid());
                    }
                }
                // Screen information is read from the application's resources, not from the
                // context that was passed in.
                Resources resources = AppUtils2.getApplication().getResources();
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DisplayInfoProvider.getInstance().getDisplayValue(resources));
                // 时间戳
                long timestamp = System.currentTimeMillis();
                // This same timestamp goes into the signature below, so the sent time and the
                // signed time always match.
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        timestamp);
                // 签名
                StringBuilder signBuilder = new StringBuilder();
                // The signed text is a decoded prefix, productId, a separator, the device
                // identifier only when checkCarrier is true, a separator, the timestamp, then two
                // decoded suffix pieces; with checkCarrier false, productId 7 and time 1000, only
                // "7" and "1000" sit between the decoded pieces.
                signBuilder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                signBuilder.append(SdkConstants.productId);
                signBuilder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (checkCarrier) {
                    signBuilder.append(getDeviceIdentifier(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                signBuilder.append(timestamp);
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Lowercasing makes the hex letter case fixed, whatever case HashUtils.md5
                // returns.
                String finalSign = HashUtils.md5(signBuilder.toString()).toLowerCase();
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        finalSign);
            } catch (JSONException e) {
                // A JSONException stops filling at the failing key; the keys already put stay in
                // the object that is returned.
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + (SystemClock.elapsedRealtime() - start);
        return params;
    }

    /**
     * Always passes checkCarrier as true; the call reaches the cached path only when cacheEnabled
     * is set, and otherwise builds a fresh object.
     */
    public static JSONObject buildParamsFull(Context context, boolean checkLocalization) {
        return buildParams(context, checkLocalization, true);
    }

    /**
     * Synchronized on the class, so the lazy creation and the in-place edits of cachedParams
     * cannot overlap between threads.
     */
    public static synchronized JSONObject buildParamsFull(Context context, boolean checkLocalization,
            boolean checkCarrier) {
        long start = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // The stable fields are filled only on the first call with a non-null context;
                // nothing in this class resets cachedParams, so network type, versions, channel,
                // Android id and the like keep their first values.
                if (cachedParams == null) {
                    cachedParams = new JSONObject();
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getNetworkType());
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Build.MODEL);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            ChannelManager.getChannel(context));
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Build.VERSION.SDK_INT);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Build.VERSION.RELEASE);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            SdkConstants.productId);
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfo.getDeviceHash());
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfo.getAdvertisingId());
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfo4.getAndroidId(context));
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            Build.MANUFACTURER);
                }
                // Removing the key before the conditional put stops a value from an earlier call
                // with both flags true from staying after a call such as (false, true).
                cachedParams.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (checkLocalization && checkCarrier) {
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            getDeviceIdentifier(context));
                }
                // Cleared for the same reason, so the converted-id key exists only when this call
                // has checkCarrier set.
                cachedParams.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (checkCarrier) {
                    String devId = getDeviceIdentifier(context);
                    // TextUtils.isEmpty also covers the initial null, so the provider conversion
                    // runs once and only after a non-empty raw identifier is available.
                    if (TextUtils.isEmpty(cachedId) && !TextUtils.isEmpty(devId)) {
                        cachedId = ComponentManager.Companion.getInstance().getDeviceProvider().convertDeviceId(devId);
                    }
                    // If putting cachedId throws, the raw identifier from this call is stored
                    // under the same key instead.
                    try {
                        cachedParams.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), cachedId);
                    } catch (Exception e) {
                        cachedParams.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), devId);
                    }
                }
                // The SDK version is written only while the cached value is missing or empty,
                // because optString returns the "" default for an absent key.
                if (TextUtils.isEmpty(cachedParams.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), ""))) {
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            ComponentManager.Companion.getInstance().getAppProvider().getSdkVersion());
                }
                // The app key is filled lazily in the same way and is then kept for later calls.
                if (TextUtils.isEmpty(cachedParams.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), ""))) {
                    cachedParams.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getAppKey());
                }
                // The IMEI key is removed and written again, so each call carries a fresh read.
                cachedParams.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfo4.getImei(context));
                // The screen ratio is refreshed in the same remove-then-put way.
                cachedParams.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfo4.getScreenRatio(context));
                // These two keys are not removed first, so values written by an earlier call stay
                // in the cache when the provider later returns null info or null fields.
                MdidInfoBean mdidInfo2 = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo2 != null) {
                    if (mdidInfo2.getOaid() != null) {
                        cachedParams.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                getOaid2(context));
                    }
                    if (mdidInfo2.getCdid() != null) {
                        cachedParams.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                mdidInfo2.getCdid());
                    }
                }
                // The display value is replaced on every call, read from the application's
                // resources.
                cachedParams.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DisplayInfoProvider.getInstance().getDisplayValue(AppUtils2.getApplication().getResources()));
                // A new timestamp per call; the old one is removed before the put, and this value
                // is what the sign below covers.
                long timestamp = System.currentTimeMillis();
                cachedParams.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cachedParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        timestamp);
                // The signed text is built the same way as in buildParams, from a decoded prefix,
                // productId, a separator, the optional device identifier, a separator and the
                // timestamp, but it ends with a single decoded suffix piece.
                StringBuilder signBuilder = new StringBuilder(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SdkConstants.productId
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (checkCarrier) {
                    signBuilder.append(getDeviceIdentifier(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(timestamp);
                signBuilder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String sign = HashUtils.md5(signBuilder.toString()).toLowerCase();
                cachedParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), sign);
            } catch (JSONException e) {
                // On a JSONException the cache keeps whatever updates were made before the
                // failure, and the copy below includes them.
                e.printStackTrace();
            }
        }
        // End time is taken before the copy, so the measured time covers only the parameter work.
        long end = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // Serialising and parsing again makes a separate copy, so callers can change the
            // result without touching cachedParams.
            copy = new JSONObject(cachedParams.toString());
        } catch (JSONException e) {
            // If the parse fails, the shared cached object itself is returned.
            return cachedParams;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + (end - start);
        return copy;
    }

    /**
     * A null url is returned unchanged; a url that already contains the decoded marker is also
     * returned as is; otherwise the decoded separator and the current time are appended, so "a" at
     * time 1000 becomes "a" plus separator plus "1000".
     */
    public static String appendTimestamp(String url) {
        if (url != null && !url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            url = url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return url;
    }

    /**
     * Uses checkCarrier true, so the wrapped data carries the converted identifier but not the raw
     * one.
     */
    public static JSONObject buildWrappedParams(Context context) {
        return wrapBuildParams(context, true);
    }

    /**
     * 包装参数，出错时返回原始数据
     * 
     * @param result      原始数据
     * @param isSucceeded 是否成功
     * @return 包装后的JSON对象
     */
    public static org.json.JSONObject wrapResponse(org.json.JSONObject result, boolean isSucceeded) {
        // The envelope holds one key fixed at 0, a status that is 0 on success and 1 on failure,
        // and the result itself; if any put throws, the unwrapped result is returned instead.
        org.json.JSONObject response = new org.json.JSONObject();
        try {
            response.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            response.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isSucceeded ? 0 : 1);
            response.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), result);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return response;
    }

    /**
     * 构建基础参数
     */
    public static org.json.JSONObject buildBasicParams(Context context) {
        // This resolves to buildParams(context, false, true): the raw identifier is left out and
        // the converted identifier is included.
        return buildParamsFull(context, false);
    }

    /**
     * 构建加密参数
     * 
     * @param context 上下文
     * @return 加密后的参数
     */
    public static org.json.JSONObject buildEncryptedParams(Context context) {
        // When the decoded key exists, its string value is AES-encrypted and stored under another
        // key, and the original key is removed; any exception is swallowed, and the parameters are
        // returned with whatever state they reached.
        org.json.JSONObject params = buildBasicParams(context);
        try {
            if (params.has(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String mapStr = params.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
                String encryptedStr = AESUtils.encrypt(mapStr);
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encryptedStr);
                params.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * 将构建的参数包装到一个JSON对象中
     * 
     * @param context      上下文
     * @param checkCarrier 是否附加设备标识
     * @return JSON对象
     */
    public static org.json.JSONObject wrapBuildParams(Context context, boolean checkCarrier) {
        org.json.JSONObject result = new org.json.JSONObject();
        try {
            // checkLocalization is false here, so the raw device identifier is never added,
            // whatever checkCarrier is.
            org.json.JSONObject data = buildParams(context, false, checkCarrier);
            result.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // ============ 缓存控制 ============

    /**
     * 开启或关闭参数缓存
     */
    public static void setCacheEnabled(boolean enabled) {
        // Takes effect on the next buildParams call; it does not clear cachedParams.
        ParamBuilder.cacheEnabled = enabled;
    }

    /**
     * 清除缓存
     */
    public static void clearCachedId() {
        // An empty value makes the next buildParamsFull call with checkCarrier set run the
        // device-id conversion again.
        ParamBuilder.cachedId = "";
    }

    /**
     * 包装参数，出错时返回原始数据
     * 
     * @param param       原始数据
     * @param isSucceeded 是否成功
     * @return 包装后的对象
     */
    public static JsonData wrapParams(JsonData param, boolean isSucceeded) {
        // Same envelope as wrapResponse, built on JsonData; on an exception the original param is
        // returned unwrapped.
        JsonData result = new JsonData();
        try {
            result.putNumber(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            result.putNumber(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isSucceeded ? 0 : 1);
            result.putObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}), param);
        } catch (Exception e) {
            e.printStackTrace();
            return param;
        }
        return result;
    }

    /**
     * Callers pass the debug flag here. When the flag is true, the stored value is returned if it
     * is non-empty, else a decoded fallback; when it is false, SdkConstants.defaultBaseUrl is
     * returned.
     */
    public static String getIdentifier(boolean isEmpty) {
        if (isEmpty) {
            String savedId = AppSettings3.getInstance().getStoredValue();
            if (!savedId.isEmpty()) {
                return savedId;
            } else {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            return SdkConstants.defaultBaseUrl;
        }
    }

    /**
     * The base and the path are joined as they are, with no separator added, so the path has to
     * carry any separator it needs.
     */
    public static String buildUrl(String path, boolean isEmpty) {
        return getIdentifier(isEmpty) + path;
    }

    /**
     * A stored value equal to the decoded marker is first replaced with another decoded value; a
     * non-empty result is returned, and in every other case the default base url is returned.
     */
    public static String getDeviceTag(boolean isEmpty) {
        if (isEmpty) {
            String savedId = AppSettings3.getInstance().getStoredValue();
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(savedId)) {
                savedId = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            if (!savedId.isEmpty()) {
                return savedId;
            }
        }
        return SdkConstants.defaultBaseUrl;
    }

    /**
     * The stored value is checked against three decoded substrings in order, and the first match
     * picks the label, so a value containing more than one of them gets the earlier label; an
     * empty value or a false flag gives the default carrier name.
     */
    public static String getCarrierName(boolean style) {
        if (style) {
            String idCode = AppSettings3.getInstance().getStoredValue();
            if (!idCode.isEmpty()) {
                if (idCode.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (idCode.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (idCode.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    return SdkConstants.defaultCarrierName;
                }
            }
            return SdkConstants.defaultCarrierName;
        } else {
            return SdkConstants.defaultCarrierName;
        }
    }

    /**
     * 拼接带时间戳的字符串
     */
    public static String buildSignString(String auth, String orderNo, String suid, boolean isChannel) {
        StringBuilder signString = new StringBuilder();
        // The text is auth, suid, orderNo, a separator, 0 when isChannel is true and 1 otherwise,
        // a separator, 0, a separator and the current time; for example "A", "S", "O" with
        // isChannel true gives "ASO" + sep + "0" + sep + "0" + sep + time. No hashing is done
        // here.
        signString.append(auth)
                .append(suid)
                .append(orderNo)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(isChannel ? 0 : 1)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(0)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis());

        return signString.toString();
    }

    public static String buildSignStringWithId(String channelTag, String channelId, boolean isChannel) {
        String identifier = getIdentifier(isChannel);
        // channelTag is passed as orderNo and channelId as suid, so channelId comes before
        // channelTag in the result; isChannel drives both the identifier lookup and the 0/1 digit.
        return buildSignString(identifier, channelTag, channelId, isChannel);
    }

    public static String signWithId(int seniorUid, String imei, boolean isChannel) {
        String identifier = getIdentifier(isChannel);
        // The prefix is the stored value or base url chosen by getIdentifier under the same flag
        // that sets the 0/1 digit.
        return buildSignedString(seniorUid, imei, identifier, isChannel);
    }

    public static String signWithCarrier(int seniorUid, String imei, boolean isChannel) {
        // The prefix is the carrier label from getCarrierName instead of an identifier.
        String carrier = getCarrierName(isChannel);
        return buildSignedString(seniorUid, imei, carrier, isChannel);
    }

    /**
     * 以给定前缀拼接带时间戳的字符串
     */
    public static String buildSignedString(int seniorUid, String imei, String prefix, boolean isChannel) {
        StringBuilder signString = new StringBuilder();
        // The text is prefix, imei, two decoded pieces, seniorUid, a separator, the 0/1 channel
        // digit, a separator, 0, a separator and the current time; it is returned as plain text,
        // not hashed.
        signString.append(prefix)
                .append(imei)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(seniorUid)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(isChannel ? 0 : 1)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(0)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis());

        return signString.toString();
    }

    public static String signWithBlankType(int seniorUid, String imei, boolean isChannel) {
        // The prefix is the fixed decoded value from getEmptyId.
        String id = getEmptyId(isChannel);
        return buildSignedString(seniorUid, imei, id, isChannel);
    }

    public static String getEmptyId(boolean isChannel) {
        // The parameter is ignored; every call returns the same decoded value.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static int getNetworkType() {
        // Release builds return the SDK version code constant, and debug builds return a value
        // parsed from SettingsStore.
        if (!DebugConfig.isDebug()) {
            return SdkConstants.sdkVersionCode;
        } else {
            return SettingsStore.getInstance().getParsedIntOrDefault();
        }
    }

    public static String getAppKey() {
        return ComponentManager.Companion.getInstance().getAppProvider().getAppKey();
    }

    public static String getStoredDeviceId() {
        // The null default means this returns null when nothing is stored under the key.
        return MediaStoreKeyValueStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
    }

    public static String getDeviceIdentifier(Context context) {
        // When the settings flag is off, the result is "", which then leaves the identifier part
        // of the signatures and the id keys empty.
        if (SettingsStore.getInstance().isFlagOn()) {
            String logicId;

            // 调试模式下优先使用本地存储的值
            if (DebugConfig.isDebug()) {
                // A non-empty stored override is used only in debug builds; otherwise the
                // identifier comes from DeviceInfo.getComponentKey.
                String mockValue = MediaStoreKeyValueStore.getInstance()
                        .getProperty(StringDecoder.decode(new byte[]{},
                                new byte[]{}), null);
                if (!TextUtils.isEmpty(mockValue)) {
                    return mockValue;
                }
            }

            logicId = DeviceInfo.getComponentKey(context);

            return logicId;
        } else {
            return "";
        }
    }

    public static String getOaid2(Context context) {
        // Follows the same flag, debug-override and "" rules as getDeviceIdentifier.
        if (SettingsStore.getInstance().isFlagOn()) {
            String mockOaid;

            // 调试模式下优先使用本地存储的值
            if (DebugConfig.isDebug()) {
                String mockValue = MediaStoreKeyValueStore.getInstance()
                        .getProperty(StringDecoder.decode(new byte[]{},
                                new byte[]{}), null);
                if (!TextUtils.isEmpty(mockValue)) {
                    return mockValue;
                }
            }

            // In buildParams and buildParamsFull this method is reached only after getMdidInfo and
            // getOaid have both been checked for null.
            mockOaid = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo().getOaid();

            return mockOaid;
        } else {
            return "";
        }
    }

    /**
     * 以当前标识为前缀拼接带时间戳的字符串
     */
    public static String buildTokenSign(int seniorUid, String imei) {
        StringBuilder signParams = new StringBuilder();
        // The prefix is chosen by getIdentifier under the debug flag; after it come imei, two
        // decoded pieces, seniorUid, two more decoded pieces and the current time, with no channel
        // digit.
        signParams.append(getIdentifier(DebugConfig.isDebug()))
                .append(imei)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(seniorUid)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        long timestamp = System.currentTimeMillis();
        signParams.append(timestamp);

        return signParams.toString();
    }
}
