/*
 * Reports whether the registry holds a ready source at index i. A negative i throws in get, and
 * that exception, like a failed registry lookup, yields false.
 */
package unnamed;

import java.util.List;

public final class StatusChecker {
    public static boolean isReady(int i) {
        try { List<BaseAdController> s = AdSourceRegistry.requireInstance().getAllSources(); return s.size() > i && s.get(i).isReady(); } catch (RuntimeException e) { return false; }
    }
}
