/*
 * Detects whether a chain of AdLoader objects, followed through getNextLoader, loops back on
 * itself. It advances one pointer one step at a time and another two steps until they meet or the
 * chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtils {
    /**
     * Walks the loader chain with a slow and a fast pointer and returns the pair of
     * loaders where the chain loops back on itself, or null if the chain ends.
     */
    public static AdLoader[] findCycleNodes(AdLoader adLoader) {
        AdLoader first;
        long startTime = System.currentTimeMillis();
        // A chain of fewer than two loaders returns null at once. A→B→null also ends with null,
        // because fast starts as null and the loop never runs.
        if (adLoader == null || adLoader.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463039L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader fast = adLoader.getNextLoader().getNextLoader();
        AdLoader slow = adLoader.getNextLoader();
        // previous always trails slow by one link (previous.getNextLoader() == slow), so either
        // branch returns a pair whose first element points to the second. Example: for A→A, slow
        // and fast both start at A, the first branch wins, and the result is {A, A}.
        AdLoader previous = adLoader;
        while (fast != null && fast.getNextLoader() != null) {
            if (fast == slow || fast.getNextLoader() == slow) {
                if (fast.getNextLoader() == slow) {
                    first = fast;
                } else {
                    first = previous;
                }
                AdLoader[] adLoaderArr = {first, slow};
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463039L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr;
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
