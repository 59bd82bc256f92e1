/*
 * Checks that BaseViewWrapper puts its container into the parent at the ad layout's index, gives
 * it the layout's height of 50, and leaves the layout filling the container's height. Plain views
 * at indexes 0 and 2 make the index check meaningful.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewWrapperTest {

    @Test
    public void theContainerTakesTheLayoutsPlaceAndSize() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        FrameLayout layout = new FrameLayout(context);
        parent.addView(new View(context));
        parent.addView(layout, new LinearLayout.LayoutParams(100, 50));
        parent.addView(new View(context));

        // The anonymous AdConfig3 supplies only a context and the layout; setNativeDate does
        // nothing.
        BaseViewWrapper wrapper = new BaseViewWrapper(new AdConfig3() {
            @Override
            public void setNativeDate(BaseNativeAd<?> ad) { }

            @Override
            public Context getContext() { return context; }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewGroup> T getAdContainer() { return (T) layout; }
        });

        // Index 1 is where the layout was added, between the two plain views.
        assertSame(wrapper.container, parent.getChildAt(1));
        assertEquals(50, wrapper.container.getLayoutParams().height);
        // The layout now fills its container rather than keeping its own 50.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
    }
}
