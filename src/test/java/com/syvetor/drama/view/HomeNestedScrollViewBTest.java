/*
 * Checks that HomeNestedScrollViewB intercepts a vertical drag that starts above its list child,
 * and that it still does so for a second drag after the first one was intercepted.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewBTest {
    @Test
    public void aDragAboveTheListIsInterceptedAfterAnInterceptedDrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeNestedScrollViewB scrollView = new HomeNestedScrollViewB(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setId(R.id.drama_total_list_ll);
        scrollView.addView(list);
        // onFinishInflate is called by hand because the view is built in code. The list is then
        // laid out from y 500 to 1000, so drags between y 100 and 200 begin above it.
        scrollView.onFinishInflate();
        list.layout(0, 500, 100, 1000);
        // the first drag is intercepted, so its later events (the up) go to the scroll view's onTouchEvent
        assertTrue(drag(scrollView));
        assertTrue(drag(scrollView));
    }

    /**
     * Sends a down at (50, 100) and then a move to (50, 200), a drag of 100 px downward. Returns
     * whether the move was intercepted.
     */
    private static boolean drag(HomeNestedScrollViewB view) {
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        return view.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
    }
}
