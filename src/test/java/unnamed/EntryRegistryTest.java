package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntryRegistryTest {
    /** Enabling the first state flag marks the first entry (id one), which is then listed without its hint. */
    @Test
    public void theFirstStateFlagEnablesTheFirstEntry() {
        EntryRegistry.enableEntry(EntryRegistry.StateFlags.STATE_ONE);
        assertTrue(EntryRegistry.describeEntries(), EntryRegistry.describeEntries().startsWith("1\n2"));
    }
}
