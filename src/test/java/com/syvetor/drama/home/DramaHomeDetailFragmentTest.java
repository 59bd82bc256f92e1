/*
 * Both tests place a detail fragment in a bare AppCompatActivity and give it one row of two dramas
 * before it is attached. They then detach and reattach it, which destroys and rebuilds the view
 * while keeping the same fragment instance. The list's item count after the rebuild must equal the
 * count before it, and that count must be 2. The rows and dramas come from DramaHomeFragmentTest's
 * helpers.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.main.Hidden;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A heat-type tab lists its row's dramas, also when its view is built again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class DramaHomeDetailFragmentTest {
    @Test
    public void aRebuiltViewListsTheRowAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment and the row both use the name "hot".
        DramaHomeDetailFragment detail = DramaHomeDetailFragment.Companion.newInstance("hot");
        // The list is set before the commit, so the first view is built with it.
        detail.setDramaList(List.of(DramaHomeFragmentTest.row("hot", DramaHomeFragmentTest.drama("d1"), DramaHomeFragmentTest.drama("d2"))));
        FragmentManager fm = host.getSupportFragmentManager();
        // commitNow runs the transaction at once, so getView is ready on the next line.
        fm.beginTransaction().replace(android.R.id.content, detail).commitNow();
        RecyclerView first = detail.getView().findViewById(R.id.recycler_view);
        int count = first.getAdapter().getItemCount();
        // Detaching destroys the view and attaching builds a new one, so "again" is a different
        // RecyclerView from "first".
        fm.beginTransaction().detach(detail).commitNow();
        fm.beginTransaction().attach(detail).commitNow();
        RecyclerView again = detail.getView().findViewById(R.id.recycler_view);
        // A missing adapter counts as 0, so the failure shows up as a count mismatch rather than a
        // null pointer.
        assertEquals(count, again.getAdapter() == null ? 0 : again.getAdapter().getItemCount());
        assertEquals(2, count);
    }

    @Test
    public void aRebuiltViewOfTheBLayoutListsTheRowAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeDetailFragmentB detail = DramaHomeDetailFragmentB.Companion.newInstance("", 1); // its argument keys are hidden, so it reads an empty name
        detail.setDramaList(List.of(DramaHomeFragmentTest.row("", DramaHomeFragmentTest.drama("d1"), DramaHomeFragmentTest.drama("d2"))));
        FragmentManager fm = host.getSupportFragmentManager();
        fm.beginTransaction().replace(android.R.id.content, detail).commitNow();
        int count = ((RecyclerView) detail.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        fm.beginTransaction().detach(detail).commitNow();
        // The reattach rebuilds the B layout's view, which must list the same two dramas again.
        fm.beginTransaction().attach(detail).commitNow();
        RecyclerView again = detail.getView().findViewById(R.id.recycler_view);
        assertEquals(count, again.getAdapter() == null ? 0 : again.getAdapter().getItemCount());
        assertEquals(2, count);
    }
}
