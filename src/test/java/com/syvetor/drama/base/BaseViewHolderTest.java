/*
 * Checks that BaseViewHolder reports each drama it binds through DramaTrackReporter.reportEvent1,
 * both on the first layout and when the same holder is rebound to a new item. The Reports shadow
 * stands in for that method and collects the items in a static list. instrumentedPackages makes
 * the class shadowable. The asserts compare this list with the adapter's items in order.
 */
package com.syvetor.drama.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.DramaItem;
import unnamed.DramaTrackReporter;

/** A list row reports each drama it shows once it is fully on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaseViewHolderTest.Reports.class, instrumentedPackages = "unnamed.DramaTrackReporter")
public class BaseViewHolderTest {
    @Implements(DramaTrackReporter.class)
    public static class Reports {
        /**
         * Static, so it outlives a test; the test clears it first.
         */
        static final List<DramaItem> shown = new ArrayList<>();

        /**
         * Robolectric runs this in place of the real method; the module name and order are
         * ignored.
         */
        @Implementation
        protected static void reportEvent1(DramaItem dramaItem, String moduleName, int moduleOrder) { shown.add(dramaItem); }
    }

    @Test
    public void aRowBoundToANewDramaReportsItToo() {
        Reports.shown.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A mutable copy, so the item can be replaced further down.
        List<DramaItem> items = new ArrayList<>(List.of(new DramaItem()));
        List<BaseViewHolder> holders = new ArrayList<>();
        RecyclerView.Adapter<BaseViewHolder> adapter = new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // A fixed 100-pixel height gives the row a real size once the list is laid out.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                BaseViewHolder holder = new BaseViewHolder(row);
                holder.setRecyclerView(list);
                // Every holder that is created is kept, so the test can later show that only one
                // row ever existed.
                holders.add(holder);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) { holder.onBind(items.get(position), position); }

            @Override
            public int getItemCount() { return items.size(); }
        };
        list.setAdapter(adapter);
        // Attaching the list to the activity's window lets the next idle lay it out, bind the row
        // and report it.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(items.get(0)), Reports.shown);

        items.set(0, new DramaItem());
        // The change rebinds the existing holder with the new item, so a second report shows that
        // reporting is not limited to the first bind.
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the same row shows the new drama", 1, holders.size());
        // The reports arrive in bind order: first the old drama, then the new one.
        assertEquals(List.of(Reports.shown.get(0), items.get(0)), Reports.shown);
    }
}
