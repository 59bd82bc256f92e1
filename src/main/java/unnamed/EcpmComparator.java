/*
 * Orders AdLoader objects by their eCPM value and hands the numeric comparison to the inherited
 * compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class EcpmComparator extends DoubleComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // compare only delegates, so sorting and direct calls to compareEcpm give the same order.
        int compareEcpm = compareEcpm(adLoader, adLoader2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462720L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareEcpm;
    }

    public int compareEcpm(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader counts as eCPM -1.0, so null against a loader with 2.5 becomes
        // compare2(-1.0, 2.5).
        double ecpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        double ecpm2 = adLoader2 != null ? adLoader2.getEcpm() : -1.0d;
        int iCompare;
        // The same object, or two nulls, returns 0 without calling compare2.
        if (adLoader == adLoader2) {
            iCompare = 0;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462720L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iCompare;
        }
        iCompare = compare2(ecpm, ecpm2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462720L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iCompare;
    }
}
