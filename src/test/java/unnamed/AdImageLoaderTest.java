/*
 * Checks that after fitViewHeight the container's height follows the media view's laid-out height.
 * A first layout of height 0 is followed by one of 800, and the container ends at 800, not at 0 or
 * at its starting 600.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image and video ad renderer: the container takes the height of the media it shows. */
@RunWith(RobolectricTestRunner.class)
public class AdImageLoaderTest {

    @Test
    public void fitViewHeightWaitsForTheMediaViewToBeMeasured() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        container.layout(0, 0, 1600, 600);
        View media = new View(context);
        new AdImageLoader(container).fitViewHeight(media);

        media.layout(0, 0, 1600, 0);
        // Each layout is followed by a global-layout dispatch made by hand, which is what a
        // listener added by fitViewHeight would hear.
        media.getViewTreeObserver().dispatchOnGlobalLayout();
        media.layout(0, 0, 1600, 800);
        media.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(800, container.getLayoutParams().height);
    }
}
