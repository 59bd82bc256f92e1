package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeApiTest {
    /** The page's storage setter keeps what it is handed (the hidden field names read as "", so key and value are one field here). */
    @Test
    public void theStorageSetterSavesTheValue() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BridgeApi.setStorageValue(new JSONObject().put("", "v"));
        assertEquals("v", MmkvProvider.getInstance().getMmkv("").decodeString("v"));
    }
}
