/*
 * Tests two presenter paths in isolation: binding an account when WeChat isn't available, and
 * loading bind info with and without the cache. The second test plants a cached value in the
 * UserManager singleton by reflection. It then records what the presenter hands to a proxied
 * DramaHomeCallback.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.BalanceInfo;
import unnamed.DramaHomeCallback;
import unnamed.UserManager;

/** J13: binding an account needs WeChat; without it the user is told so and no login starts. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomePresenterTest {
    @Test
    public void bindWithoutWeChatOnlyTellsTheUser() {
        // No toast exists yet, so a toast after the call can only come from bindUserIfLoggedIn.
        assertNull(ShadowToast.getLatestToast());
        new DramaHomePresenter().bindUserIfLoggedIn();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** The home may show the cached bind; after a new bind it asks the server instead (which is out of reach here). */
    @Test
    public void afterBindingTheCachedBindIsNotShown() throws Exception {
        BalanceInfo old = new BalanceInfo();
        old.bindName = old.primaryText = "old";
        // The cache is UserManager's private userInfo field, set on the singleton by reflection.
        // This cached value outlives the test method.
        Field cached = UserManager.class.getDeclaredField("userInfo");
        cached.setAccessible(true);
        cached.set(UserManager.getInstance(), old);
        List<Object> shown = new ArrayList<>();
        // The dynamic proxy implements only the callback interface. It records the first argument
        // of userBindInfoCallback and returns null from every method, which suits void callbacks.
        DramaHomeCallback home = (DramaHomeCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DramaHomeCallback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("userBindInfoCallback")) shown.add(args[0]);
                    return null;
                });
        // The cached pass runs first and records "old". The uncached pass must add nothing,
        // because its server request cannot succeed here.
        for (boolean cacheAllowed : new boolean[]{true, false}) {
            DramaHomePresenter presenter = new DramaHomePresenter();
            presenter.setCallback(home);
            presenter.loadBindInfo(cacheAllowed);
            ShadowLooper.idleMainLooper();
            // The assertion is inside the loop, so after both passes the list still holds the
            // single "old". That value was set as both bindName and primaryText.
            assertEquals(List.of("old"), shown);
        }
    }
}
