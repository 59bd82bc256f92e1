/*
 * Contract for starting a third-party login with a context, reporting back through a LoadCallback.
 */
package unnamed;

import android.content.Context;

public interface ThirdPartyProvider {
    void loginWithThirdParty(Context context, LoadCallback loadCallback);
}
