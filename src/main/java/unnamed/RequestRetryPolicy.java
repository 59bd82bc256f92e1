package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RequestRetryPolicy extends DefaultRetryPolicy {
    public RequestRetryPolicy(int timeoutMs, int maxRetries, float backoff) { super(timeoutMs, maxRetries, backoff); }
}
