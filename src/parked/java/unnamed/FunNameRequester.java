package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class FunNameRequester extends BaseNetClient {

    private final String path = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public FunNameRequester(Context cs) {
        super(cs);
    }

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
        String protocolCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        DataBackReqBuilder builder = requestBuilder();
        DataBackReq request = builder
                .url(protocolCommerceNew)
                .success(success)
                .error(errorResponse)
                .method(1)
                .build();
        request.send();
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
        DataBackReqBuilder builder = requestBuilder();
        DataBackReq request = builder
                .url(host)
                .success(success)
                .error(errorListener)
                .method(0)
                .build();
        request.send();
        long endTime = System.currentTimeMillis();
        long spentTime = endTime - startTime;
        if (spentTime > 1714467462728L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
