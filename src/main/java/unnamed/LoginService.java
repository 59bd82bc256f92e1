/*
 * Extends AppInfoProvider2 with methods for WeChat SDK responses, adding LoginCallback3 listeners,
 * logging in by int type, delivering a Profile and paying.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface LoginService extends AppInfoProvider2 {
    void onWxResponse(int type, BaseResp resp);

    void addCallback(LoginCallback3 callback);

    void login(Context context, int type, LoginCallback3 listener);

    void deliverResult(int from, Profile profile);

    void pay(Context context, String appData, PayCallback3 payCallback);
}
