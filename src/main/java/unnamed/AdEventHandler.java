/*
 * Handles payloads delivered to a BaseAppComponent by ignoring the context, the pocket id and the
 * JSON payload, and running only the elapsed-time check, so no received data is acted on.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdEventHandler extends BaseAppComponent {

    @Override
    public void onPayloadReceived(Context context, String pocketId, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462371l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

}
