package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.datacenter.Profiles;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Ad framework (b): an ad loaded through the app's own loader answers through the caller's listener, once per event. */
@RunWith(RobolectricTestRunner.class)
public class AdLoader4Test {
    private int shown, closed, failed;
    private final AdListener3 caller = new AdListener3() {
        @Override public void onAdShow() { shown++; }
        @Override public void onAdClose() { closed++; }
        @Override public void onError(String msg) { failed++; }
    };

    private AdLoader4 loader() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return new AdLoader4(activity, "p1", caller);
    }

    @Test
    public void aLoadThatGetsNoAdAnswersFailedOnce() throws Exception {
        AdLoader4 loader = loader();
        loader.loadWithTimeout(1000);
        // the ad config server is out of reach: the load fails or times out
        Profiles.await(() -> { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return failed > 0; });
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, failed);
        assertEquals(0, shown + closed);
    }

    @Test
    public void eachEventReachesTheCallersOverrideOnce() {
        AdLoader4 loader = loader();
        AdListener3 reported = loader.getAdParam().getStatusListener(); // what the ad handler reports to
        assertTrue(reported instanceof AdLoader4.ListenerBridge);
        reported.onAdShowed();
        reported.onAdClosed();
        assertEquals(1, shown);
        assertEquals(1, closed);
        reported.onAdDismiss();
        assertEquals(2, closed);
    }
}
