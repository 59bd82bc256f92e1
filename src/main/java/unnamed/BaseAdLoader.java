/*
 * Abstract AdLoader subclass holding bookkeeping shared by concrete ad loaders. It turns a
 * loader's bid and ad type into a stats map and parses a percentage bid ratio into priceRatio,
 * which getStatusText later reads. It builds Baidu RequestParameters whose custom extensions come
 * from RecordStore's display map, and routes failures to the listener. fillAdInfo reads app
 * details by reflection from whatever getSourceObject returns and pushes them into AdTextUtil's
 * static setters. priceRatio keeps MIN_VALUE_MARKER until parseRatio runs, so getStatusText only
 * reflects a ratio after a parse.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 基础广告加载器
 */
public abstract class BaseAdLoader extends AdLoader {
    /**
     * parseRatio stores and returns this when the ratio string is null or empty.
     */
    private static final double NO_VALUE = -1.0d;
    /**
     * Marks that no parse has happened yet. Double.MIN_VALUE is the smallest positive double, so
     * an ordinary parsed ratio will not collide with it.
     */
    private static final double MIN_VALUE_MARKER = Double.MIN_VALUE;
    /**
     * parseRatio stores and returns this when Double.parseDouble throws.
     */
    private static final double PARSE_ERROR = -2.0d;

    /**
     * 竞价比例
     */
    private double priceRatio = MIN_VALUE_MARKER;

    /**
     * Every argument is passed unchanged to AdLoader; nothing else is set up here beyond the field
     * defaults.
     */
    public BaseAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener,
                        AdSlotState adSlotState, String logTag) {
        super(context, controller, configItem, adListener, adSlotState, logTag);
    }

    /**
     * 根据loader状态 生成上报参数状态map
     */
    public HashMap<String, Object> buildStatsMap(AdLoader adLoader) {
        // A null adLoader yields an empty map. Otherwise the map always gets the bid and exactly
        // one source-type code. adLoader.getAdSource() must be non-null, or the getAdType call
        // throws.
        long b = System.currentTimeMillis();HashMap<String, Object> currentStatsMap = new HashMap<>();if (adLoader != null) {
            // The bid is scaled by 100 and then truncated toward zero by the int cast, so 1.239
            // becomes 123.9 and is stored as 123.
            Integer bid = (int) (adLoader.getBidPrice() * 100);
            currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bid);
            String category = adLoader.getAdSource().getAdType();
            // Each test puts the decoded constant on the left of equals, so a null category never
            // throws and falls through to the final branch. The codes run 1 to 5, then 9.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                Integer sourceType = 1;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                Integer sourceType = 2;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                Integer sourceType = 3;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                Integer sourceType = 4;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                Integer sourceType = 5;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                Integer sourceType = 9;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            } else {// other
                Integer sourceType = 10;
                currentStatsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            }
        }long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return currentStatsMap;
    }

    public final boolean isReady() {
        // Readiness is exactly adState equal to 5. The method is final, so getStatusText and
        // buildRequestParameters see the same rule in every subclass.
        long b = System.currentTimeMillis();boolean ready = (adState == 5);long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ready;
    }

    /**
     * 解析比例字符串（百分比）
     * @param ratioStr 接口获取到的比例字符串
     * @return 比例；为空返回 -1，解析失败返回 -2
     */
    public final double parseRatio(@Nullable final String ratioStr) {
        // Null or empty input stores NO_VALUE. Whitespace-only input such as " " is not empty, so
        // it reaches parseDouble, fails after trimming, and ends as PARSE_ERROR.
        long b = System.currentTimeMillis();if (ratioStr == null || ratioStr.isEmpty()) {
            priceRatio = NO_VALUE;long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return NO_VALUE;
        } else {
            try {
                // The input is a percentage: "85" parses to 85.0 and is stored as 0.85, and "12.5"
                // becomes 0.125.
                priceRatio = Double.parseDouble(ratioStr);
                priceRatio = priceRatio / 100d;
            } catch (Exception e) {
                // Any parse failure, such as "abc" or "1,5", leaves PARSE_ERROR in the field, and
                // that value is returned.
                priceRatio = PARSE_ERROR;
            }double ratio = priceRatio;long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return ratio;
        }
    }

    public final String getStatusText() {
        long b = System.currentTimeMillis();String statusText = "";
        // The exact == checks work because the field is assigned the constants directly. There are
        // four results: no ratio supplied, not parsed yet (split by readiness), and one shared
        // text for everything else. That shared text means a parse error and a real ratio read the
        // same.
        if (priceRatio == NO_VALUE) {
            statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (priceRatio == MIN_VALUE_MARKER) {
            if (isReady()) {
                statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return statusText;
    }

    public RequestParameters.Builder buildRequestParameters() {
        // The display map comes from RecordStore for this loader's ad type and current readiness.
        // It is logged in chunks together with positionId, readiness and slotId, and an empty
        // string stands in for a null map.
        long b = System.currentTimeMillis();RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> recordStoreArrayMap = RecordStore.getInstance()
                .buildDisplayMap(getAdType(), this.isReady());
        LogUtils.verboseChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (recordStoreArrayMap != null ? recordStoreArrayMap.toString() : "")
        );
        // map 可能为空，需判空处理
        if (recordStoreArrayMap != null) {
            // addCustExt returns the builder, so the four calls chain. A key missing from the
            // ArrayMap passes null as its value.
            builder.addCustExt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    recordStoreArrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
            )
                    .addCustExt(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            recordStoreArrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    )
                    .addCustExt(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            recordStoreArrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    )
                    .addCustExt(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            recordStoreArrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    );
            // The whole map's text is also handed to AdTextUtil. With a null map this is skipped,
            // and the builder goes back without custom extensions.
            AdTextUtil.setRecordInfo(recordStoreArrayMap.toString());
        }long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }

    public void notifyError(int errorCode, String errorMsg) {
        // With a null listener nothing happens. An AdListener gets the error code and message
        // wrapped in a ResultEntry; any other listener only gets onAdFailed and loses both.
        long b = System.currentTimeMillis();if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdFailedWithError(new ResultEntry(errorCode, errorMsg));
            } else {
                listener.onAdFailed();
            }
        }long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 通知补充字段
     */
    @Override
    public void fillAdInfo() {
        // Anything getSourceObject throws is logged at debug level and swallowed, which leaves
        // object null.
        long b = System.currentTimeMillis();Object object = null;
        try {
            object = getSourceObject();
        } catch (Throwable throwable) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String pkg = null;
        String appSize = null;
        String h5Url = null;
        String icon = null;
        String title = null;
        // With a null object, every value below stays null, yet all five AdTextUtil setters still
        // run with those nulls.
        if (object != null) {
            // Six fields are looked up by name through ReflectUtils. The version value is only
            // logged and never stored.
            ReflectUtils ref = ReflectUtils.reflect(object);
            Object pkgValue = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appSizeValue = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})) .get();
            Object h5UrlValue = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object obj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object titleValue = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object versionValue = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field value is kept only when it is a String. A null or any other type leaves the
            // matching local null.
            if (pkgValue instanceof String) {
                pkg = (String) pkgValue;
            }
            if (appSizeValue instanceof String) {
                appSize = (String) appSizeValue;
            }
            if (h5UrlValue instanceof String) {
                h5Url = (String) h5UrlValue;
            }
            if (obj instanceof String) {
                icon = (String) obj;
            }
            if (titleValue instanceof String) {
                title = (String) titleValue;
            }

            LogUtils.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pkg +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + appSize +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + h5Url +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + icon +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + title +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + versionValue);
        }

        // These setters run on every call, after the reflection block or without it.
        AdTextUtil.setH5Url(h5Url);
        AdTextUtil.setTitle(title);
        AdTextUtil.setIcon(icon);
        AdTextUtil.setAppSize(appSize);
        AdTextUtil.setPackageName(pkg);
        long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 通过反射拼接对象的字段名称与字段值
     */
    public String dumpObjectFields(Object obj) {
        // obj must be non-null, because getClass throws otherwise. Only fields declared on obj's
        // own class are listed, not inherited ones. Each field takes one line indented by two
        // spaces, ended with the value of a system property.
        long b = System.currentTimeMillis();Class clazz = obj.getClass();
        StringBuilder buf = new StringBuilder();
        String enter = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buf.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(enter);
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // setAccessible opens private fields for reading. If get still fails, fieldValue stays
            // null and is appended as the text "null".
            field.setAccessible(true);
            buf.append("  ").append(field.getName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue = null;
            try {
                fieldValue = field.get(obj);
            } catch (IllegalAccessException ignore) {
                // ignore
            }
            buf.append(fieldValue).append(enter);
        }
        buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));String stringBuilder = buf.toString();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return stringBuilder;
    }

    @Override
    public boolean isEnabled() {
        // Always returns true; subclasses may override it.
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * 获取用于读取广告信息的对象，默认返回 null
     */
    public Object getSourceObject() throws Throwable {
        // Subclasses override this to expose the object that fillAdInfo reads by reflection. It
        // may throw, and fillAdInfo catches whatever is thrown.
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462572L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

}
