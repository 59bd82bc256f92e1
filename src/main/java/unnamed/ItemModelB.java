/*
 * Answers DeviceInfoService queries mostly with fixed values. Only the current city is looked up,
 * from the user info of the UserService found in ModuleRegistry. Channel id and sort index are
 * always -1, and a privacy consent request always reports failure. setApplication passes straight
 * through to ApplicationHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class ItemModelB extends ApplicationHolder implements DeviceInfoService {

    @Override
    public String getCurrentCity() {
        long currentTimeMillis = System.currentTimeMillis();
        // The registry lookup is used directly, but the user info it returns may be null, and that
        // case is handled below.
        UserInfo user = ModuleRegistry.get(UserService.class).getUserInfo();
        if (user != null) {
            String currentCity = user.getCurrentCity();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no user info the city is null, so callers must accept a null city.
        return null;
    }

    @Override
    public int getChannelId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // -1 whatever the context, including a null one.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPrivacyConsent(Context context, FetchCallback<Boolean> fetchCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is skipped. Otherwise onFail is called at once on the caller's thread,
        // and onSuccess is never reached.
        if (fetchCallback != null) {
            fetchCallback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSortIndex(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed -1, the same value getChannelId returns.
        return -1;
    }
}
