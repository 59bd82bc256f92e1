/*
 * Checks that LazyLoadFragment turns fragment transactions into visibility callbacks. Adding the
 * fragment gives one onVisible, hiding it gives one onInvisible, and showing it again gives a
 * second onVisible. Page counts the callbacks and returns a plain View, so no layout file is
 * needed.
 */
package com.talratra.guang.content.base.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {
    public static class Page extends LazyLoadFragment {
        int visible, invisible;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override public void onVisible() { visible++; }
        @Override public void onInvisible() { invisible++; }
        @Override public void lazyFetchData() { }
    }

    @Test
    public void hidingAndShowingByATransactionReachesTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Page page = new Page();
        // commitNow runs each transaction at once, so the counters can be checked straight after
        // it.
        manager.beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.visible);
        manager.beginTransaction().hide(page).commitNow();
        assertEquals(1, page.invisible);
        manager.beginTransaction().show(page).commitNow();
        // The count is 2, not 1, because it carries over from the add.
        assertEquals(2, page.visible);
    }
}
