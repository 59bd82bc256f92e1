/*
 * One handler in a chain: it parses the input as JSON and reads a single string field. When that
 * field equals a fixed value, it opens the configured activity in a new task and reports true;
 * otherwise it reports false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends AbstractChainHandler {
    @Override
    public boolean doLoad(Context context, String json) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean handled = false;
        try {
            String value = new JSONObject(json).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty string for a missing key, which the isEmpty check rejects
            // before the comparison.
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!(AppContext.getConfig() == null || AppContext.getConfig().getActivityClass() == null)) {
                    Intent intent = new Intent(context, AppContext.getConfig().getActivityClass());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), needed when the
                    // context passed in is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
                // Set whenever the value matches, even if no config or activity class exists and
                // nothing was launched.
                handled = true;
            }
        } catch (Exception e) {
            // Malformed input or a failed launch counts as not handled.
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
