/*
 * Static helpers for JSON objects and device reporting. copyJson and mergeJsonIgnoreCase copy keys
 * between JSONObjects and swallow every exception, so the target can be left partly filled.
 * reportAppInfo, reportDeviceInfo and uploadJson hand data to the EventTracker3 singleton through
 * reportData or mergeIntoStore.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Returns matchValue when num is 0 or 2 and otherValue otherwise; pickValueIfMatch(2, 10, 20)
     * gives 20 and pickValueIfMatch(1, 10, 20) gives 10.
     */
    public static int pickValueIfMatch(int num, int otherValue, int matchValue) {
        return (num == 0 || num == 2) ? matchValue : otherValue;
    }

    /**
     * Uses the same test as pickValueIfMatch, but the value parameters are swapped, so
     * pickValueIfNotMatch(2, 10, 20) gives 10.
     */
    public static int pickValueIfNotMatch(int num, int matchValue, int otherValue) {
        return (num == 0 || num == 2) ? matchValue : otherValue;
    }

    /**
     * Existing target entries with the same key are overwritten; a null target or any failure ends
     * the loop silently and keeps the keys already copied.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        if(source == null) {
            return;
        }
        try {
            Iterator keys = source.keys();
            while(keys.hasNext()) {
                String key = (String) keys.next();
               target.put(key, source.get(key));
            }
        }
        catch(Exception ignored) {

        }
    }

    // Copies every key of bannerJson into adConfigJson, first removing a key there that matches case-insensitively
    public static void mergeJsonIgnoreCase(JSONObject bannerJson, JSONObject adConfigJson) {
        try {
            Iterator<String> bannerJsonKeyIterator = bannerJson.keys();
            while(bannerJsonKeyIterator.hasNext()) {
                String adConfigKeyToCompare;
                String bannerJsonKey = bannerJsonKeyIterator.next();

                // A fresh iterator over adConfigJson is taken for each banner key, and the loop
                // breaks right after the removal, so only the first case-insensitive match is
                // removed.
                Iterator<String> adConfigJsonKeys = adConfigJson.keys();
                while(adConfigJsonKeys.hasNext()) {
                    adConfigKeyToCompare = adConfigJsonKeys.next();
                    if(!TextUtils.isEmpty(bannerJsonKey) && bannerJsonKey.toLowerCase().equals(adConfigKeyToCompare.toLowerCase())) {
                        adConfigJson.remove(adConfigKeyToCompare);
                        break;
                    }
                }
               // The key keeps the spelling from bannerJson; an empty key skips the removal but is
               // still put.
               adConfigJson.put(bannerJsonKey, bannerJson.get(bannerJsonKey));
            }
        }
        catch(Exception ignored) {
        }
    }

    public static void reportAppInfo() {
        try {
            JSONObject appInfo = new JSONObject();
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
            String deviceId = AppBootstrap.getDeviceId();
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            String appName = AppUtils.getAppName();
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
            // reportData runs inside the try, so a failed put means nothing is reported.
            EventTracker3.getInstance().reportData(appInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {

            // The app key and the device id are each put twice, under two separately decoded keys.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Called after the catch, so a failed put still merges the fields added before it.
        EventTracker3.getInstance().mergeIntoStore(deviceInfo);
    }

    // Returns the trimmed manufacturer name, replaced by an alias for a few specific values
    public static String getManufacturerName() {
        String manufacturer = Build.MANUFACTURER;
        if(manufacturer != null) {
            manufacturer = manufacturer.trim();
        }
        else {
            // A null manufacturer is replaced by a decoded default before the alias checks.
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        try {
            if(TextUtils.isEmpty(((CharSequence)manufacturer))) {
                return manufacturer;
            }

            // The checks ignore case and stop at the first match; a name matching none of the
            // three keeps its trimmed value.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        catch(Exception ignored) {
        }

        return manufacturer;
    }

    public static void uploadJson(JSONObject conversionMap) {
        EventTracker3 eventTracker3 = EventTracker3.getInstance();
        eventTracker3.mergeIntoStore(conversionMap);
    }
}
