/*
 * Reward-video ad source that adds nothing to RewardVideoAdWrapper except reporting its source
 * type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoSource2 extends RewardVideoAdWrapper {
    /**
     * Passes every argument unchanged to the parent constructor and keeps no state of its own.
     */
    public RewardVideoSource2(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem posItem, AdListener2 adListener, AdSlotState slotState, String sceneId) {
        super(context, baseAdController, posItem, adListener, slotState, sceneId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Returns the constant without reading any instance state, and times itself like the other
        // methods.
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }
}
