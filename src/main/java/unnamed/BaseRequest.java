/*
 * Base for network request classes. It holds the application context and a queue from
 * TaskRunner.getLimitedQueue. URLs are built by passing a UrlBuilder prefix, the subclass's
 * getFunName() and a per-call name to UrlBuilder.buildTokenString. GET and POST calls go to
 * RequestHelper.fetchModel with the instance as owner. destroy cancels the queue and clears both
 * fields, so it has to be the last call made on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseRequest {

    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    public static final int DEFAULT_AD_TIMEOUT = 5_000;

    public RequestQueue mRequestQueue;
    public Context mContext;

    public abstract String getFunName();

    public BaseRequest(Context context) {
        // Keeping the application context stops the instance from holding on to a caller's
        // Activity; a null context throws here.
        mContext = context.getApplicationContext();
        mRequestQueue = TaskRunner.getLimitedQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // The filter accepts every request, so everything in this queue is cancelled, not only
            // requests tagged by this instance.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mRequestQueue = null;
        }
        mContext = null;
    }

    public String getHost() {
        return UrlBuilder.getMacAddress();
    }

    public String getHostCommerceNew(String funName) {
        return UrlBuilder.buildTokenString(UrlBuilder.getOaid(), getFunName(), funName);
    }

    public String getHostXmsensors(String funName) {
        return UrlBuilder.buildTokenString(UrlBuilder.getUserAgent(), getFunName(), funName);
    }

    public String getNewUrl(String funName) {
        return UrlBuilder.buildTokenString(UrlBuilder.getAndroidId(), getFunName(), funName);
    }

    public String getUrl(String funName) {
        return getUrl(getFunName(), funName);
    }

    /**
     * The two-argument form lets a caller put another first segment in place of getFunName();
     * getUrl(String) passes getFunName().
     */
    public String getUrl(String funName1, String funName2) {
        return UrlBuilder.buildTokenString(getHost(), funName1, funName2);
    }

    public ApiRequest.Builder requestBuilder() {
        return ApiRequest.Builder.create(mContext, mRequestQueue);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public <T extends BaseModel> void get(
            Object tag,
            String url,
            Class<T> clz,
            @Nullable Callback4<JSONObject> cc,
            @NonNull Callback4<ApiResponse<T>> rc) {
        RequestHelper.fetchModel(this, tag, Request.Method.GET, url, clz, cc, rc);
    }

    public <T extends BaseModel> void post(
            Object tag,
            String url,
            Class<T> clz,
            @Nullable Callback4<JSONObject> cc,
            @NonNull Callback4<ApiResponse<T>> rc) {
        RequestHelper.fetchModel(this, tag, Request.Method.POST, url, clz, cc, rc);
    }
}
