/*
 * Implements the handler's load step as a JSON check: the response text is parsed, one field is
 * read, and true comes back only when that field equals an expected decoded string. Elapsed time
 * is measured around the check and printed only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonValidator extends AbstractChainHandler {

    @Override
    public boolean doLoad(Context context, String res) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        // The labeled block lets a match jump past the reset; parse errors and mismatches fall
        // through to false.
        check: {
            try {
                JSONObject jsonObject = new JSONObject(res);
                // optString returns an empty string for a missing key, so the emptiness test
                // covers that case.
                String code = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(code) && code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = true;
                    break check;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            result = false;
        }

        // Timing check: prints the elapsed time if it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
