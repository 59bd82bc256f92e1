/*
 * Keeps views by string tag behind weak references, so the cache never keeps a view from being
 * garbage collected. Lookups return null for unknown tags and for views already collected. After
 * clear() runs on a cache that holds entries, the map is dropped, and later lookups return null
 * while later puts do nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ViewCache {

    /**
     * Set to null by clear() when it held entries, so every method checks for null first.
     */
    private Map<String, WeakReference<? extends View>> viewCache = new HashMap<>();

    /**
     * An empty cache returns early and stays usable; one with entries is emptied and then disabled
     * for good.
     */
    public void clear() {
        long startTime = System.currentTimeMillis();
        if (viewCache == null || viewCache.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Set<Map.Entry<String, WeakReference<? extends View>>> entries = viewCache.entrySet();
        for (Map.Entry<String, WeakReference<? extends View>> entry : entries) {
            WeakReference<? extends View> value = entry.getValue();
            if (value != null) {
                // Clearing each reference drops it at once instead of waiting for the map itself
                // to be collected.
                value.clear();
            }
        }
        viewCache.clear();
        viewCache = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the cache is disabled, when the tag is unknown or when the referenced view
     * has been collected.
     */
    public View getView(String viewTag) {
        long startTime = System.currentTimeMillis();
        if (viewCache == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> viewWref = viewCache.get(viewTag);
        View view = viewWref == null ? null : viewWref.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * A put has no effect on a disabled cache.
     */
    public <T extends View> void putView(String viewTag, T view) {
        long startTime = System.currentTimeMillis();
        if (viewCache == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WeakReference<? extends View> viewWref = viewCache.get(viewTag);
        // A new reference is stored when there is no entry, when the old view has been collected
        // or when it is a different view; putting the same view again keeps the existing
        // reference.
        if (viewWref == null || viewWref.get() == null || viewWref.get() != view) {
            viewWref = new WeakReference<>(view);
            viewCache.put(viewTag, viewWref);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
