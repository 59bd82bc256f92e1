/*
 * Sends a JSON payload through the request builder inherited from BaseNetClient and passes the
 * outcome to listeners supplied by the caller. requestJson gets a URL from getUrl using two
 * decoded strings. It then attaches the JSON object and both listeners and queues the built
 * request with enqueueSigned, so sending is not done inline. getFunName supplies a decoded name to
 * the base client through its override hook.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonFunctionRequest extends BaseNetClient {

    private final String apiPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public JsonFunctionRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the base client's name hook. The name is decoded again on every call rather than
     * stored in a field.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467462367L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return funName;
    }

    public void requestJson(@NonNull JSONObject jsonObject,
                                   Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The setters can be chained in any order, but build() must come before enqueueSigned(),
        // which is called on the built request and not on the builder. The request method is
        // passed as the raw number 1.
        requestBuilder()
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .enqueueSigned();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467462367L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void sendReport(int shuziid,
                                  String reqId,
                                  String code,
                                  String ecpm,
                                  String devId,
                                  Callbacks.SuccessListener<JSONObject> successListener,
                                  Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467462367L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
