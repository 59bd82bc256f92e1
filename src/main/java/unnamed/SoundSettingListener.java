/*
 * Adapts an Integer status to DramaNotificationManagement: each invoke passes the status to the
 * held manager's onSoundTest and returns that call's Unit, so it fits where an (Int) -> Unit is
 * expected.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SoundSettingListener implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public SoundSettingListener(DramaNotificationManagement management) { this.management = management; }

    @Override
    public Unit invoke(Integer status) { return management.onSoundTest(status); }
}
