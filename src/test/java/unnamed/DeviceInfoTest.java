/*
 * Swaps ActivityCompat's permission delegate for one that records what is requested, runs
 * DeviceInfo.requestPermissionIfNeeded on a bare Robolectric activity, and checks that exactly one
 * permission was asked for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    /** A missing permission is asked for, not an empty list. */
    @Test
    public void asksForThePermissionItFoundMissing() {
        // A one-slot array lets the anonymous delegate store the permissions it receives, since an
        // inner class can capture only effectively final locals.
        String[][] asked = new String[1][];
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                asked[0] = permissions;
                // Returning true tells ActivityCompat the delegate handled the request, so the
                // framework's own request is not made.
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        DeviceInfo.requestPermissionIfNeeded(Robolectric.buildActivity(Activity.class).get());
        // If no request reached the delegate, asked[0] stays null and this line throws instead of
        // asserting.
        assertEquals(1, asked[0].length);
    }
}
