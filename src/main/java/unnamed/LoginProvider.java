/*
 * Two login entry points: startLogin reports through a LoadCallback, and loginWithWechat takes a
 * string plus a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginProvider {
    void startLogin(Context context, LoadCallback loadCallback);

    void loginWithWechat(String str, Context context, LoginCallback loginCallback);
}
