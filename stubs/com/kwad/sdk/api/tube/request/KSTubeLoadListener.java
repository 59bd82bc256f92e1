// Stand-in for the Kuaishou ad and content SDK (not served): short-drama list callback.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);
    void onError(int code, String msg);
}
