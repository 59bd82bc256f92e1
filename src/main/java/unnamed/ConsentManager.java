/*
 * Delivers a Boolean consent result through a callback and resets its state for a given Context.
 */
package unnamed;

import android.content.Context;

public interface ConsentManager {
    void fetchConsent(ResultCallback3<Boolean> callback);

    void reset(Context context);
}
