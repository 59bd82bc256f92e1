package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad SDK settings: an id the server configures for an ad source takes the place of the built one. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfig2Test {

    @Test
    public void resolvedAppKeyIsTheConfiguredAppKey() {
        AdSourceConfigManager.init(null);
        AdSourceIDConfig config = new AdSourceIDConfig();
        config.appId = "app-id";
        config.appKey = "app-key";
        AdSourceConfigManager.getInstance().getConfigs().put("", config);
        SdkConfig2 sdkConfig = SdkConfig2.createBuilder().setAppKey("built-key").build();

        assertEquals("app-key", sdkConfig.getResolvedAppKey());
    }
}
