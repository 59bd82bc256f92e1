/*
 * Sends two kinds of report to a server as JSON POST requests and builds the address they go to.
 * getUrl joins the base host from getBaseHost, the name from getFunName and a token through
 * DeviceInfo3.buildTokenString. postStatus and postMessage each fill a two-field JSON body and
 * build an ApiJsonRequest with the context held by BaseRequest, then call execute. The success and
 * error callbacks only time themselves, so the callers never see a result. Each public method
 * reads the current AppConfig2 mode again through getBaseHost, so a mode change affects the next
 * request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseRequest {

    /**
     * The context is handed to BaseRequest; postStatus and postMessage later read it back as
     * mContext to create the request builder.
     */
    public ReportRequest(Context context) {
        super(context);
    }

    // Each method measures its own run time and prints it only above a fixed threshold.
    private String getBaseHost() {
        long startTime = System.currentTimeMillis();
        // Mode 0 picks one decoded host and any other mode value picks the second one, so there is
        // no separate path for unknown modes.
        if (ModuleRegistry.get(AppConfig2.class).getMode() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        } else {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
    }

    /**
     * Overrides the BaseRequest name; getUrl reads it through this, so a subclass that overrides
     * it changes the URL of every report.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String token) {
        long startTime = System.currentTimeMillis();
        // The host, name and token are combined by DeviceInfo3.buildTokenString, and the URL is
        // rebuilt on every call rather than cached.
        String url = DeviceInfo3.buildTokenString(getBaseHost(), this.getFunName(), token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The int status is turned into its name through AnalyticsEvents.getStatusName before it goes
     * into the body, so the server gets that name and not the number.
     */
    public void postStatus(String sign, int status) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsEvents.getStatusName(status));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token is a fixed decoded string, the same on every call, and is not taken from the
        // caller.
        String token = StringDecoder.decode(new byte[]{}, new byte[]{});

        String url = getUrl(token);

        // The result of build3 is cast to ApiJsonRequest; if the builder ever returned another
        // type, this line would throw ClassCastException.
        ApiJsonRequest jsonRequest = (ApiJsonRequest) ApiJsonRequest.newBuilder(this.mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setListener(new Callbacks.SuccessListener() {
                    // The response object is never read, so a successful reply has no effect
                    // beyond this timing check.
                    public void handleResponse(JSONObject object) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467463030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long startTime = System.currentTimeMillis();
                        // The response is cast to JSONObject; a listener that delivered any other
                        // type would throw ClassCastException here.
                        handleResponse((JSONObject) o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467463030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Errors are dropped apart from the timing check: nothing is retried and
                        // nothing is reported to the caller.
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467463030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build3();
        jsonRequest.execute();
        // The time measured here covers building the body and the work done until execute returns.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same path as postStatus, but the first field is always the number 2 and the
     * second holds the caller's message text.
     */
    public void postMessage(String messgae) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // The 2 is stored as a JSON number, not as a string.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), messgae);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String token = StringDecoder.decode(new byte[]{}, new byte[]{});

        String url = getUrl(token);

        ApiJsonRequest jsonRequest = (ApiJsonRequest) ApiJsonRequest.newBuilder(this.mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setListener(new Callbacks.SuccessListener() {
                    public void handleResponse(JSONObject object) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467463030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467463030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467463030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build3();
        jsonRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
