/*
 * Request contract with a numeric code and a callback that delivers one string result, with or
 * without a loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCounter3 {
    int code();

    void request(RequestCallback callback);

    void request(AdLoader adLoader, RequestCallback callback);

    interface RequestCallback {
        void callback(String value);
    }
}
