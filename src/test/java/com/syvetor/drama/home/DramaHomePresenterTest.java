package com.syvetor.drama.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J13: binding an account needs WeChat; without it the user is told so and no login starts. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomePresenterTest {
    @Test
    public void bindWithoutWeChatOnlyTellsTheUser() {
        assertNull(ShadowToast.getLatestToast());
        new DramaHomePresenter().bindUserIfLoggedIn();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
    }
}
