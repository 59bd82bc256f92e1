/*
 * Extends ApplicationHolder so that setting the application also creates a fresh
 * DefaultConsentManager, and reset and fetchConsent forward their arguments to it. setApplication
 * must run first, because module stays null until then and reset or fetchConsent would dereference
 * it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Delegates attach and privacy callback handling to a DefaultConsentManager.
 */
public class SdkInitializer extends ApplicationHolder implements ApiConfig {
    private DefaultConsentManager module;

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs before the module is created, so the holder already has the application when
        // the delegate appears. Each call replaces any earlier module with a new one.
        super.setApplication(application);
        module = new DefaultConsentManager();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        module.reset(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchConsent(ResultCallback3<Boolean> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        module.fetchConsent(resultCallback3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
