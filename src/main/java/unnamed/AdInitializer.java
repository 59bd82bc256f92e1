/*
 * Contract to initialize with an Android Context and to load ads with one.
 */
package unnamed;

import android.content.Context;

public interface AdInitializer {
    void init(Context context);

    void loadAd(Context context);
}
