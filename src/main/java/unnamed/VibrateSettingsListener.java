/*
 * Function1 bridge for vibration settings: invoke passes the Integer status to the held manager's
 * onVibrationChanged and returns the resulting Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VibrateSettingsListener implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public VibrateSettingsListener(DramaNotificationManagement management) { this.management = management; }

    @Override
    public Unit invoke(Integer status) { return management.onVibrationChanged(status); }
}
