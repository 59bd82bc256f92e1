/*
 * Contract that adds city, channel and sort lookups to AppInfoProvider2, with privacy consent
 * answered later through a FetchCallback.
 */
package unnamed;

import android.content.Context;

public interface DeviceInfoService extends AppInfoProvider2 {
    String getCurrentCity();

    int getChannelId(Context context);

    int getSortIndex(Context context);

    void requestPrivacyConsent(Context context, FetchCallback<Boolean> callback);
}
