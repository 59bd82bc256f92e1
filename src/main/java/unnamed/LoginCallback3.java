/*
 * Callback that receives a Profile, a WeChat SDK BaseResp and a UserInfo, each in its own method.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface LoginCallback3 {
    void onResult(Profile profile);

    void onResp(BaseResp resp);

    void onUserInfo(UserInfo userInfo);
}
