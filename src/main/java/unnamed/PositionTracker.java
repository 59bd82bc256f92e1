/*
 * Sends one analytics event through SensorsDataAPI describing a play position. trackPosition maps
 * positions 0, 1 and 2 to a description and drops any other value, then builds a JSONObject with
 * that description and, when the cached user level is above zero, the level. track2 submits the
 * event and, in debug builds, formats the JSON for a message.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionTracker {
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackPosition(int playPosition) {
        String positionDes = "";
        switch (playPosition) {
            case 0:
                positionDes = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                positionDes = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                positionDes = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // Any position outside 0 to 2 leaves the description empty, so for example playPosition 3
        // returns here and nothing is tracked.
        if (TextUtils.isEmpty(positionDes)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionDes);

            int level = DataCenter.Companion.getInstance().getCachedUserLevel();
            // A level of zero or below is omitted from the event rather than sent.
            if (level > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            }

            track2(object);
        } catch (JSONException e) {
            // If building the JSON fails, the event is skipped entirely.
            return;
        }
    }
}
