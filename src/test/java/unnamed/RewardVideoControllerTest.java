/*
 * Initialises and starts the ad SDK, builds a RewardVideoController with an empty position config
 * and a listener that only records onAdClosed, then calls the controller's interaction listener
 * directly: a refused reward followed by a close must still reach onAdClosed.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoControllerTest {
    /** The network refusing the reward, with a plain listener, leaves the ad to close as usual. */
    @Test
    public void aRefusedRewardWithAPlainListenerStillCloses() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override public void success() { }
            @Override public void fail(int code, String msg) { }
        });
        // Lets any main-thread work queued by the SDK start finish before the controller is built.
        ShadowLooper.idleMainLooper();
        boolean[] closed = {false};
        AdListener2 listener = new AdListener2() {
            @Override public void onAdClosed() { closed[0] = true; }
        };
        RewardVideoController controller = new RewardVideoController(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), listener, new AdSlotState(), "");
        controller.prepareReport();
        // Runs whatever prepareReport queued on the main thread before the interaction listener is
        // called.
        ShadowLooper.idleMainLooper();
        // The arguments are a refused reward, an amount of zero and an empty extras bundle.
        controller.interactionListener.onRewardArrived(false, 0, new Bundle());
        controller.interactionListener.onAdClose();
        assertTrue(closed[0]);
    }
}
