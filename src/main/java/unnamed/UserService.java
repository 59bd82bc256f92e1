/*
 * Contract for a user service layered on AppInfoProvider2. It stores login config and a token,
 * fetches and updates UserInfo through success and error listeners, and delivers a JSONObject for
 * an api path through getJson or postJson. It also reports ad events, clears its cache and exposes
 * cache expiry, last update time, readiness and enabled state. The two trailing default methods do
 * nothing, so implementers may omit them.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

public interface UserService extends AppInfoProvider2 {
    void saveConfig(String type, String typeVersion, String id, String token);

    void requestUserInfo(SuccessListener<UserInfo> successListener, ErrorListener errorListener);

    void getJson(String apiPath, SuccessListener<JSONObject> listener, ErrorListener errorListener);

    void postJson(String apiPath, SuccessListener<JSONObject> listener, ErrorListener errorListener);

    void reportEvent(AdEvent3 event);

    void clearCache();

    void setTimeout(long currentTime);

    long getCacheExpiry();

    long getLastUpdateTime();

    void updateUserInfo(Profile profile, SuccessListener<UserInfo> successListener, ErrorListener errorListener);

    UserInfo getUserInfo();

    boolean isReady();

    boolean isEnabled();

    void setToken(String token);

    // SdkFacade, the one user service, keeps neither a sub config nor a foreground state.
    default void updateSubConfig(String value) {
    }

    default void onAppForeground() {
    }
}
