package unnamed;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The phone maker's settings page, or the settings when the maker's page is missing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLauncherTest {
    @Test
    public void theSettingsOpenFromTheApplicationWhenTheMakersPageIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // only the settings screen is on this phone: the maker's page is not
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(""); // its action is a hidden string: ""
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        Shadows.shadowOf(app).checkActivities(true);
        SettingsLauncher.openManufacturerSettings(app);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity().getData()); // the settings screen: no app page
    }
}
