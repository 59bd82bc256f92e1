/*
 * Callback that reports either a ready UserInfo or a failure message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface AdEvent3 {
    void onUserReady(UserInfo user);

    void onFailure(String message);
}
