package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtils4Test {
    /** The same pattern in a second locale uses that locale's month names, not the first one's. */
    @Test
    public void eachLocaleKeepsItsOwnMonthNames() {
        Date september = new Date(1_000_000_000_000L);
        assertEquals("September", DateUtils4.formatDateWithPattern(september, "MMMM", Locale.US));
        assertEquals("septembre", DateUtils4.formatDateWithPattern(september, "MMMM", Locale.FRENCH));
    }
}
