/*
 * Sends protobuf messages over HTTP through Volley and hands the decoded reply, or an error, to
 * listeners inherited from ApiRequest5. A caller starts with newBuilder, optionally adds a request
 * body with setExtra and calls enableCache, then calls build3 or buildRequest. The ProtoRequest
 * constructor then copies the builder's state through static accessors. createRequest wraps that
 * state in a ProtoVolleyRequest, which posts the serialized request message with the auth token as
 * a header. It keeps the reply as raw bytes until deliverResponse decodes it, sending code 0 to
 * the success path and any other code or any decode failure to the error path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the response message type. In the builder, the message passed to newBuilder becomes the
 * response prototype, and the message passed to setExtra becomes the request body.
 */
public class ProtoRequest<T extends Message> extends ApiRequest5<ProtoRequest<T>, T> {
    /**
     * Used only as a template: deliverBytes asks it for a fresh builder of the same concrete type
     * to decode the reply into.
     */
    private final T responsePrototype;
    /**
     * Serialized as the HTTP body. When null, getBody returns null so no body is sent, and the
     * logs print an empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Handed to ProtoVolleyRequest as its rawMode flag. When true, the reply bytes are decoded
     * straight into T; when false, they are first unwrapped from a NetProtobuf.Response envelope.
     */
    private boolean cacheEnabled;

    @SuppressWarnings("unchecked")
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        // The builder's extra field becomes the request body and its message field becomes the
        // response prototype. The names are crossed, so keep them in this order.
        this.requestMessage = ProtoRequestBuilder.getExtra(builder);
        this.responsePrototype = (T) ProtoRequestBuilder.getMessage(builder);
        this.cacheEnabled = ProtoRequestBuilder.isCacheEnabled(builder);
        // 0 is the same value as METHOD_GET below and Volley's GET constant.
        method = 0;
    }

    @SuppressWarnings("unchecked")
    private void deliverSuccess(String authToken, Message response) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(retryCount).toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(url).toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestMessage != null ? JsonFormat.printToString(requestMessage) : "").toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            // Only print the response body for message types other than the two excluded ones
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(JsonFormat.printToString(response)).toString());
            } else {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

        // With no listener, the decoded response is logged and then dropped.
        if (listener != null) {
            ((Callbacks.SuccessListener) listener).onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mirrors deliverSuccess for failures and logs the error's message, or an empty string for a
     * null error. Both server errors (YGServerError) and decode failures (ParseError) arrive here
     * through Volley's deliverError.
     */
    private void deliverError(String authToken, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(retryCount).toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(url).toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestMessage != null ? JsonFormat.printToString(requestMessage) : "").toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(String authToken, JSONObject params) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener<T> successListener = response -> deliverSuccess(authToken, response);
        Callbacks.ErrorListener requestErrorListener = error -> deliverError(authToken, error);
        ProtoVolleyRequest<T> request = new ProtoVolleyRequest<>(retryCount, url,
                authToken, requestMessage, responsePrototype, cacheEnabled, successListener, requestErrorListener);
        // A retry policy from the inherited callback field takes priority over the default below.
        if (callback != null) {
            request.setRetryPolicy(callback);
        } else {
            // Volley's DefaultRetryPolicy sets a 10000 ms timeout, 1 retry and a 1.0 backoff
            // multiplier. So the retry also waits 10000 ms, and a call can take about 20 s in the
            // worst case before the error listener fires.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(retryCount).toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(url).toString());
            // params is the method argument, not the builder field. Built requests default that
            // field to an empty JSONObject, so the else branch runs only when a caller passes null
            // here.
            if (params != null) {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params.toString()).toString());
            } else {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestMessage != null ? JsonFormat.printToString(requestMessage) : "").toString());
            }
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Collects the response prototype, the optional request message and the raw-mode flag; the
     * url, params and queue handling come from ApiRequest5.Builder. Every field has a default
     * except the prototype, which newBuilder sets.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest5.Builder<ProtoRequest<T>, T> {
        private T message;
        private Message extra;
        private boolean cacheEnabled = false;

        /**
         * Private, so instances come only from newBuilder, which also supplies the prototype.
         */
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Returns the request body set by setExtra, or null if it was never called.
         */
        public static Message getExtra(ProtoRequestBuilder<?> builder) {
            long startTime = System.currentTimeMillis();
            Message extra = builder.extra;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extra;
        }

        /**
         * Returns the response prototype typed as plain Message; the ProtoRequest constructor
         * casts it back to T without any check.
         */
        public static Message getMessage(ProtoRequestBuilder<?> builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        @SuppressWarnings("unchecked")
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder builder, Message message) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder result = builder.setMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        private ProtoRequestBuilder<T> setMessage(T message) {
            long startTime = System.currentTimeMillis();
            this.message = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Defaults to false, so the envelope-parsing path is used unless enableCache was called.
         */
        public static boolean isCacheEnabled(ProtoRequestBuilder<?> builder) {
            long startTime = System.currentTimeMillis();
            boolean enabled = builder.cacheEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        @Override
        public ProtoRequest<T> build3() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> result = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Rules before building: a null params becomes an empty JSONObject, and a null url throws
         * IllegalArgumentException. The prototype is not checked, so a null prototype fails later
         * with a NullPointerException in deliverBytes, once a reply arrives and a listener is set.
         */
        public ProtoRequest<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463182L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Sets the flag that becomes rawMode, which decodes replies without the
         * NetProtobuf.Response envelope. Nothing resets it to false.
         */
        public ProtoRequestBuilder<T> enableCache() {
            long startTime = System.currentTimeMillis();
            cacheEnabled = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Its own type parameter lets the request body be a different message type from the
         * response type T.
         */
        public <M extends Message> ProtoRequestBuilder<T> setExtra(M extra) {
            long startTime = System.currentTimeMillis();
            this.extra = extra;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463181L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withMessage(new ProtoRequestBuilder<T>(context, TaskRunner.getLimitedQueue(context)), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Typed as byte[] so Volley's background parse step only keeps the bytes. Protobuf decoding
     * and server-code checks run in deliverResponse.
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        private final MessageLite requestBody;
        private final Callbacks.SuccessListener<T> listener;
        /**
         * Guards only the read of listener in deliverBytes.
         */
        private final Object lock = new Object();
        /**
         * Matches Volley's Request.Method.GET value of 0.
         */
        public static final int METHOD_GET = 0;
        private final T responsePrototype;
        private final String authToken;
        /**
         * Set from the builder's cacheEnabled flag; it selects direct decoding over envelope
         * decoding in parseResponse.
         */
        private final boolean rawMode;

        /**
         * noCache is stored as rawMode. Volley's own errorListener receives the error callback, so
         * deliverError reaches it.
         */
        public ProtoVolleyRequest(int method, String url, String authToken, MessageLite requestBody,
                                  T prototype, boolean noCache, Callbacks.SuccessListener<T> listener,
                                  @Nullable Callbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.responsePrototype = prototype;
            this.rawMode = noCache;
        }


        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            MessageLite requestBody = this.requestBody;
            if (requestBody != null) {
                byte[] bytes = requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463182L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private void deliverBytes(ByteString bytes) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            Object lock = this.lock;

            if (listener != null) {
                // The listener is read under the lock; parsing and delivery happen outside it
                Callbacks.SuccessListener<T> successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                successListener.onSuccess((T) responsePrototype.newBuilderForType()
                        .mergeFrom(bytes).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns the reply bytes into exactly one callback: success, a YGServerError or a
         * ParseError.
         */
        public void parseResponse(byte[] data) {
            long startTime = System.currentTimeMillis();
            try {
                // In raw mode the body is the message itself; otherwise it is wrapped in a NetProtobuf.Response
                if (rawMode) {
                    deliverBytes(ByteString.copyFrom(data));
                } else {
                    // In envelope mode, code, msg and data come from NetProtobuf.Response, and
                    // data holds the serialized T.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtils.isEnabled()) {
                        // Integer division buckets the payload size by thousands. For example, a
                        // 7999-byte payload gives 7 and logs the whole envelope as JSON, while
                        // 8000 bytes gives 8 and logs only that count.
                        int length = response.getData().size();
                        length = length / 1000;
                        if (length <= 7) {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + length
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Code 0 means success and its data bytes are decoded into T. Any other code,
                    // including negative ones, becomes an error carrying the server's code and
                    // message.
                    if (response.getCode() == 0) {
                        deliverBytes(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only when logging is enabled; the error is delivered
                // either way.
                if (LogUtils.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copies the original stack so the ParseError points at the decode failure rather
                // than at this line.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                result = Response.success(response.data, HeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> response_ = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463182L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response_;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // TextUtils.isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463182L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }

            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
