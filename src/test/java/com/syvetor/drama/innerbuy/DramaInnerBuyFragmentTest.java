package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import unnamed.AdListener3;
import unnamed.AdLoader4;

/** J16: buying VIP on the buy page grants nothing while billing answers unpaid; only the paid answer the test sets does. */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyFragmentTest {
    private Boolean closedPaid;
    private int closes;
    private AppCompatActivity host;

    @After
    public void unpaid() throws Exception {
        Profiles.feed(Profiles.UNPAID);
    }

    // The fragment's route is a hidden string: added directly, as DramaMainFragment.goToInnerBuyPage adds it. Its view
    // can't be made (DramaCustomer1Dialog opens a hidden web route), so it stays CREATED and the test pays the way
    // its confirm button does (presenter.payForCommodity).
    private DramaInnerBuyFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaInnerBuyFragment page = new DramaInnerBuyFragment();
        page.setArguments(new Bundle()); // the route's extras
        page.setMInnerBuyCallback((AbDramaInnerBuyFragment.Callback) (Fragment f, boolean paid) -> {
            closedPaid = paid;
            closes++;
            host.getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss(); // as the host does
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        return page;
    }

    private static boolean paySuccessShown() {
        return ShadowDialog.getLatestDialog() instanceof DramaPaySuccessDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void unpaidGrantsNothingAndThePaidAnswerShowsSuccess() throws Exception {
        DramaInnerBuyFragment page = open();
        page.getPresenter().payForCommodity(host, "vip", 2);
        Profiles.await(() -> ShadowToast.shownToastCount() > 0); // the billing stand-in's unpaid answer
        assertFalse(paySuccessShown());
        // the paid answer: billing reports the order paid and the server now holds an active membership
        Profiles.feed(Profiles.PAID);
        page.getPresenter().startRefreshMemberUserTimber("order");
        Profiles.await(DramaInnerBuyFragmentTest::paySuccessShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        ShadowLooper.idleMainLooper(); // the page is removed; its onDestroy dismisses the closing dialog again
        assertTrue(closedPaid);
        assertEquals(1, closes);
    }

    @Test
    @Config(shadows = Hidden.Routes.class, instrumentedPackages = Hidden.ROUTER)
    public void theBuyPageIsOpenedByItsRouteAndFilledFromItsIntent() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // its entry key is a hidden string ("")
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").withString("", "mine_tab").navigation(host);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        Hidden.Routes.next = DramaInnerBuyFragment.class; // the page's fragment route is a hidden string
        DramaInnerBuyActivity page = Robolectric.buildActivity(DramaInnerBuyActivity.class, opened).create().get();
        assertEquals("mine_tab", page.activityPageEntry);
        page.getSupportFragmentManager().executePendingTransactions();
        assertEquals("mine_tab", ((DramaInnerBuyFragment) page.innerBuyFragment).activityPageEntry);
    }

    @Test
    public void paidOrderWithoutServerMembershipGrantsNothing() throws Exception {
        DramaInnerBuyFragment page = open();
        Profiles.feed(Profiles.UNPAID);
        page.getPresenter().startRefreshMemberUserTimber("order");
        Profiles.await(() -> ShadowToast.shownToastCount() > 0); // gives up after its checks
        assertFalse(paySuccessShown());
    }

    @Test
    public void closingTheOfferedAdWithoutItsRewardEndsTheLoading() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaInnerBuyFragmentB page = new DramaInnerBuyFragmentB();
        page.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        // what the stay dialog's watch-an-ad button runs after a failed pay (its onLookGGUseCallback)
        for (String step : new String[]{"initDramaA", "showLoadingWithAni", "showDramaA"}) {
            Method run = DramaInnerBuyFragmentB.class.getDeclaredMethod(step);
            run.setAccessible(true);
            run.invoke(page);
        }
        Field ad = DramaInnerBuyFragmentB.class.getDeclaredField("dramaA");
        ad.setAccessible(true);
        AdLoader4 loader = (AdLoader4) ad.get(page);
        AdListener3 answers = loader.getAdParam().getStatusListener();
        loader.getAdParam().setListener(new AdListener3() { }); // offline, the ad network's failure would race the close
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingV2Dialog && ShadowDialog.getLatestDialog().isShowing());
        answers.onAdClosed(); // the user closes the ad early, without its reward
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
