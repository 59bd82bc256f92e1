/*
 * A LoadRequest holds the activity, the callback and the positions with their rate multipliers.
 * loadEntries starts one AdLoader4 per position and records it in the request. settle ends the
 * round once every loader has answered or the timeout fires, and tells the callback whether a
 * ready ad was found. showPage then shows the best ready ad, and removeEntries releases the
 * loaders so the request can load again.
 */
package com.syvetor.drama.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityInfo2;
import unnamed.AdInfo;
import unnamed.AdListener3;
import unnamed.AdLoader4;

// Loads several ad positions side by side and shows the one whose ecpm x rate is highest.
public class ACompareLoadCenter {
    public static final ACompareLoadCenter instance = new ACompareLoadCenter();
    private final Set<String> loadedOnce = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ACompareLoadCenter getInstance() { return instance; }

    public static ACompareLoadCenter getInstanceLazy() { return instance; }

    public void loadOnce(String id, Activity activity) {
        // Set.add returns false for a known id, so each position is loaded at most once per
        // instance.
        if (!loadedOnce.add(id)) return;
        ActivityInfo2 p = new ActivityInfo2();
        p.setContext(activity);
        p.setPositionId(id);
        new AdLoader4(p).loadWithDefaultTimeout();
    }

    /**
     * These entry points share the 5000 ms timeout.
     */
    public void loadRequest(LoadRequest r) { loadEntries(r, 5000L); }

    public void submitRequest(LoadRequest r) { loadEntries(r, 5000L); }

    public void loadEntries(LoadRequest r) { loadEntries(r, 5000L); }

    public void refreshEntries(LoadRequest r) { removeEntries(r); loadEntries(r, 5000L); }

    public void onRequestLoaded(LoadRequest r) { showPage(r); }

    public void loadEntries(LoadRequest r, long timeout) {
        // A request that still holds loaders is not reloaded; refreshEntries clears them first.
        if (!r.loaders.isEmpty()) return;
        r.done = false;
        // Counts outstanding answers, e.g. three positions settle on the third answer unless the
        // timer fires first.
        r.pending = r.items.size();
        for (String id : r.items.keySet()) {
            ActivityInfo2 p = new ActivityInfo2();
            p.setContext(r.activity);
            p.setPositionId(id);
            AdLoader4 l = new AdLoader4(p, new AdListener3() {
                @Override public void onAdLoaded() { settle(r, false); }
                @Override public void onAdFailed(String msg) { settle(r, false); }
            });
            r.loaders.put(id, l);
            l.loadWithTimeout(timeout);
        }
        // Runs on the main thread after the timeout and settles whatever answers are still
        // pending.
        handler.postDelayed(() -> settle(r, true), timeout);
    }

    private void settle(LoadRequest r, boolean timeUp) {
        // done makes only the first settle of a round reach the callback.
        if (r.done || (!timeUp && --r.pending > 0)) return;
        r.done = true;
        if (r.callback == null) return;
        if (best(r) != null) r.callback.onAdLoaded(); else r.callback.onAdFailed("");
    }

    private AdLoader4 best(LoadRequest r) {
        AdLoader4 top = null;
        double max = -1;
        for (Map.Entry<String, AdLoader4> e : r.loaders.entrySet()) {
            AdInfo ad = e.getValue().getAdData();
            if (ad == null || !e.getValue().isAdReady()) continue;
            LoadRequest.LoadItem it = r.items.get(e.getKey());
            // A missing item counts with rate 1.0. For example, ecpm 30 at rate 0.5 scores 15 and
            // loses to ecpm 20 at rate 1.0; on a tie the earlier position in map order is kept.
            double v = ad.getEcpm() * (it == null ? 1.0 : it.rate);
            if (v > max) { max = v; top = e.getValue(); }
        }
        return top;
    }

    public void showPage(LoadRequest r) {
        AdLoader4 l = best(r);
        if (l != null && r.activity != null) l.showAdInActivity(r.activity);
    }

    public void removeEntries(LoadRequest r) {
        for (AdLoader4 l : r.loaders.values()) l.releaseAd();
        r.loaders.clear();
    }

    public static class LoadRequest {
        private Activity activity;
        private AdListener3 callback;
        private Map<String, LoadItem> items = new LinkedHashMap<>();
        /**
         * Keyed by position id, in the order the items were iterated.
         */
        final Map<String, AdLoader4> loaders = new LinkedHashMap<>();
        boolean done;
        int pending;

        public Activity getActivity() { return activity; }
        public void setActivity(Activity a) { activity = a; }
        public AdListener3 getCallback() { return callback; }
        public void setCallback(AdListener3 c) { callback = c; }
        public Map<String, LoadItem> getItems() { return items; }
        public void setItems(Map<String, LoadItem> m) { items = m; }
        public Map<String, LoadItem> getRequestItems() { return items; }
        public void setRequestItems(Map<String, LoadItem> m) { items = m; }

        public static class LoadItem {
            public double rate = 1.0;
            public int type;
        }
    }
}
