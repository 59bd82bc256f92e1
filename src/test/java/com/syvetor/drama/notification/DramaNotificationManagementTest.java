/*
 * Checks the notification manager end to end within one app process. The content intent must
 * target the click-handling activity, its receiver must be registered, and a drama saved in the
 * data center must be bound into the remote views. A second test checks that a status request
 * answers its caller once when offline.
 */
package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;

import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.Profiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/** J20: the reminder opens the click page, listens for its own broadcasts and shows the drama being watched; its status is answered. */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationManagementTest {
    @Test
    public void reminderOpensTheClickPageAndShowsTheCurrentDrama() {
        Application app = RuntimeEnvironment.getApplication();
        DramaNotificationManagement management = DramaNotificationManagement.getInstance();
        // registerAndShow both builds the notification and registers the receiver that the next
        // checks look for.
        management.registerAndShow();
        Notification notification = DramaNotificationManagement.getNotificationBuilder(management).build();
        // The content intent is a PendingIntent, and Robolectric's shadow exposes the Intent it
        // wraps.
        assertEquals(NotificationPolytechnicActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof DramaNotificationManagement.RouterBroadcastReceiver));
        DramaItem watching = new DramaItem();
        watching.gzdpDrama = new DramaInfo();
        watching.gzdpDrama.dramaId = "4711";
        watching.gzdpDrama.title = "Sea Wind";
        // The saved drama is what refresh reads back as the drama being watched.
        DataCenter.Companion.getInstance().saveDrama(watching);
        // A one-element array lets the lambda record the refresh result.
        boolean[] bound = {false};
        management.getRemoteViews().refresh(ok -> bound[0] = ok);
        assertTrue(bound[0]);
        assertEquals("Sea Wind", management.getRemoteViews().dramaId);
    }

    @Test
    public void theFirstCallerOfTheStatusHearsTheAnswer() throws Exception {
        List<Integer> heard = new ArrayList<>();
        // offline, the status request fails and is answered as the app answers a failure
        DataCenter.Companion.getInstance().fetchStatus(status -> { heard.add(status); return Unit.INSTANCE; });
        Profiles.await(() -> !heard.isEmpty());
        // Exactly one answer arrives, and it is 1.
        assertEquals(List.of(1), heard);
    }
}
