/*
 * Orders CachedLoader entries so that the one whose loader reports a larger sort value comes
 * first. compare delegates to compareValues, which compares the two double values with their
 * arguments reversed.
 */
package unnamed;

import java.util.Comparator;

public class DescendingValueComparator implements Comparator<CachedLoader> {
    @Override
    public int compare(CachedLoader cachedLoader, CachedLoader cachedLoader2) {
        long startTime = System.currentTimeMillis();
        int iCompareValues = compareValues(cachedLoader, cachedLoader2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return iCompareValues;
    }

    public int compareValues(CachedLoader cachedLoader, CachedLoader cachedLoader2) {
        long startTime = System.currentTimeMillis();
        // Double.compare ranks NaN above every number, so a NaN sort value goes ahead of all
        // others here. It also ranks 0.0 above -0.0, and it returns 0 only for identical values.
        double value = cachedLoader.loader.getSortValue();
        // Arguments swapped so that higher values sort first
        int iCompare = Double.compare(cachedLoader2.loader.getSortValue(), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return iCompare;
    }
}
