/*
 * Ad gating contract: initialise with a context, check a key, look up position configs by key or
 * type code, and record each show.
 */
package unnamed;

import android.content.Context;

public interface AdPolicy {
    void init(Context context);

    boolean isAdEnabled(String adKey);

    PositionConfigHolder queryAdResult(String adKey, boolean enableFirstLaunchCheck);

    PositionConfigHolder queryAdByType(String adKey, int typeCode);

    void recordShown(String unitKey, int adPositionType);
}
