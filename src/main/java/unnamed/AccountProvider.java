/*
 * Account operations that report through an AuthCallback: logout and QQ login.
 */
package unnamed;

import android.content.Context;

public interface AccountProvider {
    void logout(Context context, AuthCallback authCallback);

    void loginWithQq(Context context, AuthCallback authCallback);
}
