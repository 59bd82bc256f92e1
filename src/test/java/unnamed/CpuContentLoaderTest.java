/*
 * Gives the content initializer the test Application, builds a CpuContentLoader over a request for
 * one content source, and checks that isLoading is true before load and false once the main looper
 * has drained the load's work.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CpuContentLoaderTest {
    @Test
    public void firstLoadIsStillPendingUntilContentArrives() {
        ((BaseContentInitializer) ModuleRegistry2.getModule(ContentLoaderFactory.class)).mApplication = RuntimeEnvironment.getApplication();
        ContentConfig config = new ContentConfig();
        config.sourceId = "source";
        CpuContentLoader loader = new CpuContentLoader(RuntimeEnvironment.getApplication(),
                new ContentRequestBuilder(ApiConfig2.newBuilder("key").build(), config, "1022"), null);
        // isLoading already reports true before load is called.
        assertTrue(CpuContentLoader.isLoading(loader));
        loader.load();
        // idle runs the main-thread tasks the load queued; the check below reads the state they
        // leave.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CpuContentLoader.isLoading(loader));
    }
}
