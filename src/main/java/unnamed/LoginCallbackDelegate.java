/*
 * Forwards login callbacks to a replaceable inner LoginCallback3. onResult and onResp pass their
 * argument on when a delegate is set, while onUserInfo does nothing. Callbacks that arrive before
 * setDelegate, or after it is given null, are dropped.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class LoginCallbackDelegate implements LoginCallback3 {
    /**
     * Each forwarding method reads this once into a local, so the null check and the call use the
     * same reference.
     */
    private LoginCallback3 delegate;

    @Override
    public void onResult(Profile profile) {
        long startTime = System.currentTimeMillis();
        LoginCallback3 loginCallback3 = this.delegate;
        if (loginCallback3 != null) {
            loginCallback3.onResult(profile);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setDelegate(LoginCallback3 loginCallback3) {
        long startTime = System.currentTimeMillis();
        this.delegate = loginCallback3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        LoginCallback3 loginCallback3 = this.delegate;
        if (loginCallback3 != null) {
            loginCallback3.onResp(baseResp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
