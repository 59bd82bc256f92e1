package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Clicked ads' apps, tracked until installed: clicks come from the app's threads, the poll runs on its own. */
@RunWith(RobolectricTestRunner.class)
public class PendingAppCacheTest {
    private static void click(String packageName) {
        AdPositionConfig ad = new AdPositionConfig();
        ad.setBody(packageName); // the app the ad installs (getRegion reads it)
        PendingAppCache.getInstance().addPending(AdCacheEntry.create(ad));
    }

    @Test
    public void clicksAddedWhileThePollRunsLeaveItRunning() throws Exception {
        AppBootstrap.init(RuntimeEnvironment.getApplication(), AdConfig5.createBuilder().setFlavorFlag(true).buildConfig(), true); // the flavor that tracks installs
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // the app's handler ends the process
        try {
            for (int i = 0; i < 300; i++) {
                click("com.example.app" + i);
            }
            Thread.sleep(500);
            click("com.example.last"); // reaches the poll's thread again
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        assertEquals("[]", crashes.toString());
    }
}
