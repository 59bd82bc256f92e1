/*
 * Checks that AdDataManager's private persistToStore, invoked through reflection, writes each
 * shelf of a strategy file to the MMKV store named by cacheStoreId. Extras and sections are both
 * written, as JSON keyed by the shelf's title, and each reads back as an AdEventRecord with the
 * same slot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDataManagerTest {
    @Test
    public void aSavedFileKeepsEachRecordUnderItsId() throws Exception {
        AdAutoStrategyFile file = new AdAutoStrategyFile();
        AdAutoStrategyFile.Shelf extra = new AdAutoStrategyFile.Shelf();
        extra.setTitle("flash");
        extra.setSlot(3);
        AdAutoStrategyFile.Shelf section = new AdAutoStrategyFile.Shelf();
        section.setTitle("v2");
        section.setSlot(5);
        file.setExtras(new ArrayList<>(Collections.singletonList(extra)));
        file.setSections(new ArrayList<>(Collections.singletonList(section)));

        // the store work of saveAndPersistAsync
        Method persist = AdDataManager.class.getDeclaredMethod("persistToStore", AdAutoStrategyFile.class);
        persist.setAccessible(true);
        // The owner is null because persistToStore is static.
        persist.invoke(null, file);

        // a reload after a restart reads each listed id's record from the store
        for (AdAutoStrategyFile.Shelf saved : new AdAutoStrategyFile.Shelf[]{extra, section}) {
            String json = MmkvHelper.openMmkv(AdDataManager.cacheStoreId).decodeString(saved.getTitle());
            assertNotNull(saved.getTitle(), json);
            // The slots 3 and 5 differ, so a record read under the wrong title fails this check.
            assertEquals(saved.getSlot(), JSON.parseObject(json, AdAutoStrategyFile.AdEventRecord.class).getSlot());
        }
    }
}
