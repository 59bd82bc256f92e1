/*
 * Keeps app settings behind one lazily created singleton, and reads and writes them through three
 * stores: the settings SharedPrefsHelper of the tracked application, an MMKV instance chosen by
 * mmkvId, and the in-memory cacheMap, which lasts only as long as this instance. Most preference
 * keys are produced by StringDecoder at each call, while the cache keys, the MMKV id and the
 * counter key are held in fields. Some answers combine stores and services: isFeatureEnabled needs
 * a stored key to exist and isRemoteDisabled to be false, and isRemoteDisabled asks the remote
 * config service for an override before it falls back to a stored boolean gated by isFlagSet. Most
 * writers end with commit2; setStringPref2 stages a value without it, and setStringAndApply ends
 * with applyChanges instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsStore {

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object.
     */
    private static volatile SettingsStore instance;

    public static SettingsStore getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    /**
     * Key read by getCachedFlag.
     */
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key written by setCachedFlag and read by isCachedEnabled, so those two methods share one
     * cache entry.
     */
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isIdEven(Context context) {

        //获取设备唯一标识
        String deviceIdentifier = DeviceInfo.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceIdentifier)) {
            //截取标识最后一位
            Integer lastChar = Integer.valueOf(deviceIdentifier.charAt(deviceIdentifier.length() - 1));
            Boolean isEven = (lastChar % 2 == 0);
            return isEven;
        }
        // A null or empty identifier counts as not even.
        return false;

    }

    /**
     * A plain HashMap with no locking. It holds Boolean and Integer values under the cache keys,
     * and its contents are gone once the instance is gone.
     */
    private HashMap<String, Object> cacheMap = new HashMap<>();

    //设置功能状态
    public void setFlagAndNotify(boolean flag) {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        // The commit happens before isFlagSet reads the preferences below.
        sp.commit2();

        // The event is posted only when isFlagSet reports true at this point. Because the post is
        // sticky, subscribers that register later still receive the latest SplashEventSubscriber.
        if (isFlagSet()) {
            //发布通知
            EventBus.getDefault().postSticky(new SplashEventSubscriber(flag));
        }
    }

    //获取功能状态
    public boolean isFlagSet() {
        // Returns false when the key is absent.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isCachedEnabled() {
        // With nothing cached this returns true, which is the opposite default from getCachedFlag.
        // The cached value can be unboxed without a null check because setCachedFlag only stores
        // primitive booleans.
        if (cacheMap.containsKey(boolKey)) {
            Boolean flag = (Boolean) cacheMap.get(boolKey);
            return flag;
        }
        return true;
    }

    public void setCachedFlag(boolean flag) {
        cacheMap.put(boolKey, flag);
    }

    public boolean isFeatureEnabled() {
        // Returns true only when the key exists in the preferences and no remote override or
        // stored value disables the feature.
        if (SettingsStore.getInstance().isPresent() && !SettingsStore.getInstance().isRemoteDisabled()) {
            return true;
        }
        return false;
    }

    public boolean isPresent() {
        // Tests only whether the key exists, whatever value is stored under it.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getIntSetting() {
        // Returns 0 when the key is absent.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public String getStringSetting() {
        // Returns an empty string when the key is absent, so an absent value and a stored empty
        // value look the same to callers.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public String getSavedString() {
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setStringPref(String value) {
        // 保存
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sp.commit2();
    }

    // 只写入，不提交
    public void setStringPref2(String value) {
        SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean getBooleanPref() {
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setBooleanPref(boolean value) {
        // 保存
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sp.commit2();
    }

    public void setBooleanPref2(boolean value) {
        // 保存
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sp.commit2();
    }

    public long getLongPref() {
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void setLongPref(long value) {
        // 保存
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sp.commit2();
    }

    public boolean isAlternateFlag() {
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

    }

    public void setSwitch(boolean flag) {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sp.commit2();
    }

    public void setOption(boolean flag) {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sp.commit2();
    }

    public boolean isOptionEnabled() {
        // Defaults to true when the key is absent, unlike most boolean getters here, which default
        // to false.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    public boolean isEnabledByDefault() {
        // Also defaults to true when the key is absent.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getCachedFlag() {
        // Returns false when nothing is cached under flagKey.
        if (cacheMap.containsKey(flagKey)) {
            Boolean flag = (Boolean) cacheMap.get(flagKey);
            return flag;
        }
        return false;
    }

    public void setBooleanTrue() {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        sp.commit2();
    }

    public boolean isEnabledByFlag() {
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    //缓存整型值
    public void setCachedInt(int value) {
        // countKey is static, but the entry lives in this instance's cacheMap.
        cacheMap.put(countKey, value);
    }

    /**
     * Returns -1 as a sentinel when the entry is missing, is null, or cannot be cast to Integer;
     * the catch turns a ClassCastException into -1 as well.
     */
    public int getCachedInt() {
        if (cacheMap.containsKey(countKey)) {
            Object obj = cacheMap.get(countKey);
            if (obj != null) {
                try {
                    int cnt = (Integer) obj;
                    return cnt;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Writes a first value when the stored string is absent or empty, replaces the value when it
     * equals one specific string, and leaves any other value unchanged.
     */
    public void initDefaults() {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        String value = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            // 首次存储
            sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sp.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sp.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // 存储值等于固定值时返回 false，否则返回 true
    public boolean hasCustomValue() {
        // The stored value is compared with one fixed string, and only a match yields false.
        boolean isCustomProd = false;
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        String distinctId = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(distinctId)) {
            isCustomProd = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            isCustomProd = true;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isCustomProd;
    }

    /**
     * These static finals are set during class initialisation, so the static counter methods can
     * use them without an instance.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void setStringAndApply(String value) {
        // 保存
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Ends with applyChanges rather than the commit2 used by the other writers.
        sp.applyChanges();
    }

    public void setMmkvBoolean(boolean value){
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setMmkvString(String switchResult){
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), switchResult);
    }

    public void setMmkvText(String text){
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public void setMmkvTextAlt(String text){
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }


    //存储整型数据
    public void setIntPref(int value) {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        sp.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sp.commit2();
    }

    // 读取 mmkv 中的计数
    public static long getStoredLong() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // A missing key reads as 0.
            return mmkv.decodeLong(longKey, 0L);
        }
        return 0L;
    }

    // mmkv 中的计数加一
    public static void incrementStoredLong() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Reads through getStoredLong and adds one. For example, a stored 4 becomes 5, and
            // with no stored value the first call writes 1.
            long count = getStoredLong() + 1L;
            mmkv.encode(longKey, count);
        }
    }

    public int getParsedIntOrDefault() {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and that
        // case falls back to 0.
        String data = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int retValue;
        try {
            retValue = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            retValue = 0;
        }
        // A value of zero, whether parsed or from the fallback, is replaced by
        // AppConstants3.sdkVersionCode. For example, "12" gives 12, while "0" and "abc" both give
        // sdkVersionCode.
        if (retValue == 0) {
            retValue = AppConstants3.sdkVersionCode;
        }
        return retValue;

    }

    public boolean isAboveThreshold() {
        int min = 0;
        try {
            // Any failure, whether parsing or reaching the service, leaves min at 0, which falls
            // below the threshold.
            min = Integer.parseInt(ComponentManager.Companion.getInstance().getAppService().getChannelId());
        } catch (Exception e) {
            min = 0;
        }
        // The limit is exclusive: "10000" gives false, "10001" gives true, and "abc" gives false.
        if (min <= 10000) {
            return false;
        }
        return true;
    }

    public void reportIntValue(int value) {
        // Stores the int as its decimal text.
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public boolean isRemoteDisabled() {

        // A non-null remote override wins, whether it is true or false.
        Boolean cfg = ComponentManager.Companion.getInstance().getRemoteConfigService().getSwitchOverride();
        if (cfg != null) {
            return cfg;
        }

        // Without an override, the stored boolean is used only while isFlagSet is true; that
        // boolean defaults to true when absent. Otherwise the result is false.
        if (isFlagSet()) {
            boolean switchResult = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String obj = StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = obj + switchResult;
            return switchResult;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        return false;
    }

    public boolean isUnsupported() {
        // Returns a constant false for every call.
        return false;
    }

    // 无记录日期或相差超过 55 时视为过期
    public boolean isDateExpired() {
        SharedPrefsHelper sp = SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication());
        String prevDate = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currDate = DateUtils3.formatDay(new Date());
        // A missing previous date, or a failure to format today, counts as expired.
        if (TextUtils.isEmpty(prevDate) || TextUtils.isEmpty(currDate)) {
            return true;
        }
        int daysDiff = DateUtils3.daysBetweenStrings(currDate, prevDate);
        // The bound is strict: a difference of 56 is expired, and 55 is not.
        if (daysDiff > 55) {
            return true;
        }
        return false;
    }

    //提取mmkv中的字符串
    public String getMmkvString() {
        // MMKV decodeString returns null when the key is absent.
        return MmkvProvider.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //提取mmkv中设置的布尔类型数据
    public boolean isFlagOn(){
        // Reads through MMKV's SharedPreferences getBoolean, which defaults to false.
        return MmkvProvider.getInstance().getMmkv(mmkvId).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvText() {
      return MmkvProvider.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public String getMmkvTextAlt(){
        return MmkvProvider.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public String getNullableString() {
        // A null default lets callers tell an absent key from a stored empty string, unlike
        // getStringSetting.
        return SharedPrefsHelper.getSettingsPrefs(ActivityTracker.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

}
