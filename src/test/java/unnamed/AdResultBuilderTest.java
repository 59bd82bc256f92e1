package unnamed;

import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdResultBuilderTest {
    private static WaterfallSlot loadAds(PositionConfigBean config) {
        AdSourceRegistry.getInstance(AppBootstrap.getConfig()); // the networks' sources, none registered here
        AdResultBuilder.AdRequest request = new AdResultBuilder.AdRequest();
        request.positionId = "p";
        request.context = RuntimeEnvironment.getApplication();
        request.session = new AdBlocker(RuntimeEnvironment.getApplication(), new ValueHolder2("p"));
        request.config = config;
        request.listener = new ValueHolder2("p");
        return AdResultBuilder.loadAds(request);
    }

    private static ArrayList<PositionConfigBean.PositionConfigItem> items() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdPlatform("none"); // a network with no source here: no loader is made for it
        return new ArrayList<>(List.of(item));
    }

    /** A position with no bid list, and a cached bid position with no waterfall list, build their chain (none here: no network has a source). */
    @Test
    public void aPositionWithoutOneOfItsListsBuildsItsChain() {
        PositionConfigBean waterfall = new PositionConfigBean();
        waterfall.setAdConfig(items());
        assertNull(loadAds(waterfall));

        PositionConfigBean cachedBid = new PositionConfigBean();
        cachedBid.setBidStrategyType(1);
        cachedBid.setBidConfigs(items());
        cachedBid.setConfigFromCache(true);
        assertNull(loadAds(cachedBid));
    }
}
