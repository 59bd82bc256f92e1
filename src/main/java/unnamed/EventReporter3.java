/*
 * Sets single user-profile properties through SensorsAnalytics. Each method builds a one-entry
 * JSONObject and passes it to profileSetProperties with false as the second argument. Failures are
 * swallowed, so reporting never throws to the caller. reportText and reportFlag catch only
 * JSONException, while the other methods catch any Exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static void reportDeviceStatus() {
        try {
            // The compromised-device check runs first, so the feature flag chooses the value only
            // on devices that pass that check. Three distinct status values can result.
            String status = DeviceEnvironmentChecker.isCompromisedDevice(AppUtils2.getApplication()) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    (SettingsStore.getInstance().isFeatureEnabled() ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

            // Any failure in the profile call is swallowed by the catch below.
            SensorsAnalytics.profileSetProperties(jsonObject, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

            SensorsAnalytics.profileSetProperties(jsonObject, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportText(String text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);

            SensorsAnalytics.profileSetProperties(jsonObject, false);
        } catch (JSONException ignored) {
        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);

            SensorsAnalytics.profileSetProperties(jsonObject, false);
        } catch (JSONException ignored) {
        }
    }

    public static void reportIfNotEmpty(String value) {
        // Null or empty values are dropped before any JSON is built. reportMessage and reportText
        // have no such check.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            SensorsAnalytics.profileSetProperties(jsonObject, false);
        } catch (Exception ignored) {
        }
    }
}
