/*
 * A model is built through one of the two newDebugModel factories and then filled with chained
 * appendItem calls; each instance takes its tag from a static counter when it is constructed.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

// One page of the debug menu: a title, an optional action, and its items.
public class DebugModel {
    private final Context context;
    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();
    /**
     * Shared by all instances: the first model gets tag 1, the next 2, and so on for the life of
     * the process.
     */
    private static long lastTag;
    private final long tag = ++lastTag;

    private DebugModel(Context context, String title, Runnable action) {
        this.context = context;
        this.title = title;
        this.action = action;
    }

    /**
     * Models made through this overload have a null action.
     */
    public static DebugModel newDebugModel(Context context, String title) { return new DebugModel(context, title, null); }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) { return new DebugModel(context, title, action); }

    public long getTag() { return tag; }

    /**
     * Returns the live list, so changes made by the caller show in the model.
     */
    public List<DebugModelItem> getItems() { return items; }

    /**
     * Returns this, so items can be chained, as in model.appendItem(a).appendItem(b).
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }
}
