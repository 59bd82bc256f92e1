/*
 * Checks that cancelling a DoubleItRedEnvelopeCirqueView round right after starting it keeps its
 * end callback from running.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeCirqueViewTest {
    /**
     * Set only by the end callback passed to startAnimation.
     */
    private boolean ended;

    @Test
    public void aCancelledRoundDoesNotRunItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeCirqueView cirque = new DoubleItRedEnvelopeCirqueView(activity);
        cirque.startAnimation(3, 2, () -> Unit.INSTANCE, () -> {
            ended = true;
            return Unit.INSTANCE;
        });
        // The looper is never idled, so only the cancel itself could have run the end callback.
        cirque.cancelAnimation();
        assertFalse(ended);
    }
}
