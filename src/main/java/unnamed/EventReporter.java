/*
 * Forwards events to the statistics provider, but only those whose names are in reportableEvents.
 * When StringTable3.CodeValues declares a certain field, the value 2 is first added to the event
 * data under a decoded key.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter implements AdPage {
    private static final List<String> reportableEvents = Arrays.asList(new String[]{});
    /**
     * Holds null until the first probe, then true or false. The field is neither synchronized nor
     * volatile.
     */
    private Boolean hasMarkerField = null;

    // Probes once via reflection whether the field exists and caches the result.
    private boolean checkMarkerField() {
        Boolean result = hasMarkerField;
        if (result != null) {
            return result;
        }
        try {
            StringTable3.CodeValues.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hasMarkerField = true;
        } catch (Throwable t) {
            hasMarkerField = false;
        }
        return hasMarkerField;
    }

    @Override
    public void onEvent(Context context, String eventName, JSONObject data) {
        if (reportableEvents.contains(eventName)) {
            try {
                // A null data object is still tracked, just without the extra value. Any failure
                // while adding the value is swallowed, so tracking always goes ahead.
                if (checkMarkerField() && data != null) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable t) {
            }
            ComponentManager.Companion.getInstance().getStatisticsProvider().track(eventName, data);
        }
    }
}
