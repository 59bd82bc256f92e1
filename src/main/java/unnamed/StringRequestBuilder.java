/*
 * Collects a url and Volley success and error listeners through chained setters, then queues one
 * StringRequest on the context's Volley queue. Several alias setters write the same field, so the
 * last call wins, and build and create return the same builder without doing anything else.
 * Nothing is sent until execute or start runs, and each of those calls queues a fresh request, so
 * calling twice sends twice.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

// A plain GET of a url whose body is a string (bid notice and report urls).
public class StringRequestBuilder {
    private final Context context;
    private String url;
    private Response.Listener<String> success;
    private Response.ErrorListener error;

    private StringRequestBuilder(Context context) { this.context = context; }

    public static StringRequestBuilder newBuilder(Context context) { return new StringRequestBuilder(context); }

    public StringRequestBuilder setUrl(String url) { this.url = url; return this; }
    /**
     * url and createRequest are aliases of setUrl; none of them checks the value.
     */
    public StringRequestBuilder url(String url) { return setUrl(url); }
    public StringRequestBuilder createRequest(String url) { return setUrl(url); }
    public StringRequestBuilder setSuccessListener(Response.Listener<String> l) { success = l; return this; }
    public StringRequestBuilder successListener(Response.Listener<String> l) { return setSuccessListener(l); }
    public StringRequestBuilder onResponse(Response.Listener<String> l) { return setSuccessListener(l); }
    public StringRequestBuilder setErrorListener(Response.ErrorListener l) { error = l; return this; }
    public StringRequestBuilder errorListener(Response.ErrorListener l) { return setErrorListener(l); }
    public StringRequestBuilder onError(Response.ErrorListener l) { return setErrorListener(l); }
    public StringRequestBuilder onFail(Response.ErrorListener l) { return setErrorListener(l); }
    public StringRequestBuilder build() { return this; }
    public StringRequestBuilder create() { return this; }

    /**
     * The two-listener StringRequest constructor issues a GET. Listeners that were never set are
     * passed on as null, and the request goes to whatever queue VolleyQueues returns for this
     * context.
     */
    public void execute() {
        VolleyQueues.getContextQueue(context).add(new StringRequest(url, success, error));
    }

    public void start() { execute(); }
}
