/*
 * Checks that AppUtils3.showNotification posts a notification whose channel id names a channel
 * registered with the NotificationManager. A ContextWrapper returns that manager for any service
 * name, and the posted notification is looked up by the app-name tag and a fixed id.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtils3Test {

    @Test
    public void theNotificationGoesOutOnAChannelThatExists() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // the service's name is a hidden string, so this context hands out the manager whatever the name
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) { return manager; }
        };

        AppUtils3.showNotification(android.R.drawable.ic_dialog_info, context, "title", "content");

        // If nothing was posted under that tag and id, this returns null and the next line throws
        // a NullPointerException.
        Notification notification = shadowOf(manager).getNotification(app.getString(R.string.app_name), 65670);
        assertNotNull(notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }
}
