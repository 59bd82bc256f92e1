/*
 * BaseNetClient subclass with two POST calls to endpoints built by getUrl. fetchStatus sends an
 * empty JSON object and answers through the given listeners. sendReportWithText sends a code and
 * optional text without listeners. Both go through the private post, which builds an
 * ApiJsonRequest with method 1 and executes it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUploader extends BaseNetClient {
    public ReportUploader(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchStatus(Callbacks.SuccessListener successListener, Callbacks.ErrorListener errorListener) {
        post(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})), new JSONObject(), successListener, errorListener);
    }

    public void sendReport(int code) {
        // Passes null text; org.json's put removes the key for a null value, so only the code is
        // sent.
        sendReportWithText(code, null);
    }

    public void sendReportWithText(int code, String text) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No listeners, so the outcome of this post is not observed.
        post(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})), body, null, null);
    }

    private void post(String url, JSONObject body, Callbacks.SuccessListener successListener, Callbacks.ErrorListener errorListener) {
        ApiJsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setListener(successListener)
                .setErrorListener(errorListener).setMethod(1).build3().execute();
    }
}
