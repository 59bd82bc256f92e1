/*
 * Base for API clients: it holds a Context and its own RequestDispatcher, and its name and key
 * getters all fall back on one another.
 */
package unnamed;

import android.content.Context;

public abstract class BaseApiClient {
    public final Context context;
    public final RequestDispatcher requestDispatcher = new RequestDispatcher();

    public BaseApiClient(Context context) { this.context = context; }

    /**
     * getServiceName, getApiPath, getEndpoint and getKey call each other in a ring, so a subclass
     * must override at least one of them to end the chain.
     */
    public String getServiceName() { return getApiPath(); }

    public String getApiPath() { return getEndpoint(); }

    public String getEndpoint() { return getKey(); }

    public String getKey() { return getServiceName(); }

    public String getHost() { return getServiceName(); }

    public String getAppKey() { return getServiceName(); }

    public String getSecretKey() { return getServiceName(); }
}
