/*
 * Checks that compareTo on AdIdEcpm and SeriesEcpm entries is antisymmetric: for two differing
 * entries, the sign from one side is the negation of the sign from the other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EcpmResponseTest {
    /**
     * Only platform and code id are set; every other field keeps its default.
     */
    private static EcpmResponse.AdIdEcpm ad(String platform, String codeId) {
        EcpmResponse.AdIdEcpm e = new EcpmResponse.AdIdEcpm();
        e.adPlatform = platform;
        e.codeId = codeId;
        return e;
    }

    private static EcpmResponse.SeriesEcpm series(int adType) {
        EcpmResponse.SeriesEcpm e = new EcpmResponse.SeriesEcpm();
        e.adType = adType;
        return e;
    }

    /** Entries that differ in platform, code or ad type order the same way from either side. */
    @Test
    public void differingEntriesCompareOppositeWays() {
        // b differs from a only in platform and c only in code id, so each field's ordering is
        // checked on its own.
        EcpmResponse.AdIdEcpm a = ad("a", "1"), b = ad("b", "1"), c = ad("a", "2");
        assertEquals(-Integer.signum(b.compareTo(a)), Integer.signum(a.compareTo(b)));
        assertEquals(-Integer.signum(c.compareTo(a)), Integer.signum(a.compareTo(c)));
        assertEquals(-Integer.signum(series(2).compareTo(series(1))), Integer.signum(series(1).compareTo(series(2))));
    }
}
