/*
 * Checks that when the wrapper's AdController reports a load failure with a null result, the
 * ActivityInfo2 listener receives exactly one load error whose count is 0. The controller is read
 * out of the wrapper by reflection, and its callback is obtained through AdController.getCallback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSourceWrapperTest {
    /** A load failure reported with no result reaches the status listener as a load error. */
    @Test
    public void aLoadFailureWithNoResultIsReportedAsALoadError() throws Exception {
        List<CountedValue> errors = new ArrayList<>();
        ActivityInfo2 info = new ActivityInfo2();
        info.setContext(RuntimeEnvironment.getApplication());
        info.setAdPosition("p");
        info.setListener(new AdListener3() {
            @Override public void onLoadError(CountedValue error) { errors.add(error); }
        });
        AdSourceWrapper wrapper = new AdSourceWrapper(info);
        // getDeclaredField plus setAccessible reads the field whatever its access modifier.
        Field controller = AdSourceWrapper.class.getDeclaredField("adController");
        controller.setAccessible(true);
        AdController.getCallback((AdController) controller.get(wrapper)).onLoadFailed(null);
        assertEquals(1, errors.size());
        assertEquals(0, errors.get(0).getCount());
    }
}
