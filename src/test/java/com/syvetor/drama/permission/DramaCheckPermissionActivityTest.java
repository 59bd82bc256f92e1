/*
 * Robolectric tests of the permission flow. checkPermission on DramaMainBusinessService is
 * expected to report a start and launch DramaCheckPermissionActivity. Once the activity's denial
 * handler has run, a second checkPermission is expected to report completion without launching
 * anything. A newly set-up activity is then expected to finish at once and pass a second rejection
 * to the static callback.
 */
package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.router.DramaMainBusinessService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;

/** J21: asking for permissions opens the statement screen; after a refusal it is not asked again (within a day). */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds callback events in order so assertions can compare exact sequences. JUnit builds a new
     * test instance per method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override public void onRequestStart() { calls.add("start"); }
        @Override public void onComplete() { calls.add("done"); }
    };

    @Before
    public void setUp() {
        Utils.init(app); // the utility library keeps the first test's Application
    }

    @Test
    public void checkPermissionOpensTheStatementScreen() {
        new DramaMainBusinessService().checkPermission(callback);
        assertEquals(List.of("start"), calls);
        // getNextStartedActivity hands back the next intent the application started and removes it
        // from the queue; it is null when nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaCheckPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusalStopsFurtherAsking() {
        List<String> answers = new ArrayList<>();
        // The callback is a static field, so the activity built later in this test reports to it
        // as well; it stays set after the test ends.
        DramaCheckPermissionActivity.mDramaPermissionCallback = new DramaCheckPermissionActivity.DramaPermissionCallback() {
            @Override public void onAllowed() { answers.add("allowed"); }
            @Override public void onRejected() { answers.add("rejected"); }
        };
        // the permission request's answer, as the dispatcher hands it on
        Robolectric.buildActivity(DramaCheckPermissionActivity.class).get().onStorageNotPhoneStateDenied();
        // Exactly one "rejected" shows the denial handler, called on an activity that was built
        // but not created, forwarded the refusal once.
        assertEquals(List.of("rejected"), answers);
        new DramaMainBusinessService().checkPermission(callback);
        // After the refusal the callback gets "done" and no "start": the check ends without a
        // request.
        assertEquals(List.of("done"), calls);
        assertNull(shadowOf(app).getNextStartedActivity());
        // setup() runs create, start and resume; the activity is expected to finish itself during
        // them.
        assertTrue(Robolectric.buildActivity(DramaCheckPermissionActivity.class).setup().get().isFinishing());
        // The second "rejected" comes from that finishing activity, through the same static
        // callback.
        assertEquals(List.of("rejected", "rejected"), answers);
    }
}
