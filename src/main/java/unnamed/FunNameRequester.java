/*
 * A network client that names itself through getFunName and sends a request to a URL built by the
 * base class from one fixed path. requestPost and requestGet differ only in the method code they
 * set, 1 and 0. Both build an ApiRequest through the inherited builder, attach the caller's
 * success and error listeners, and hand it to enqueueSigned. Results reach the caller through
 * those listeners rather than as return values.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class FunNameRequester extends BaseNetClient {

    private final String path = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public FunNameRequester(Context cs) {
        super(cs);
    }

    /**
     * Overrides the base class hook with a fixed decoded string, which is decoded afresh on each
     * call.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String localResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long spentTime = endTime - startTime;
        if (spentTime > 1714467462728L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return localResult;
    }


    public void requestPost(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener errorResponse) {
        long startTime = System.currentTimeMillis();
        // The target URL comes from getHostCommerceNew applied to a fixed decoded path, so where
        // the request goes depends on how the base class builds that URL.
        String protocolCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ApiRequest.Builder builder = requestBuilder();
        ApiRequest request = builder
                .setUrl(protocolCommerceNew)
                .setListener(success)
                .setErrorListener(errorResponse)
                .setMethod(1)
                .build();
        // The request is sent through the signed enqueue path; this method itself calls neither
        // listener.
        request.enqueueSigned();
        long endTime = System.currentTimeMillis();
        long spentTime = endTime - startTime;
        if (spentTime > 1714467462728L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void requestGet(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ApiRequest.Builder builder = requestBuilder();
        ApiRequest request = builder
                .setUrl(host)
                .setListener(success)
                .setErrorListener(errorListener)
                .setMethod(0)
                .build();
        request.enqueueSigned();
        long endTime = System.currentTimeMillis();
        long spentTime = endTime - startTime;
        if (spentTime > 1714467462728L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
