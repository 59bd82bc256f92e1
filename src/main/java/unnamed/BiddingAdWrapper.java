/*
 * Adapts a platform ad loader for bidding ads by overriding two of its hooks: debug logging and
 * close reporting. logDebugInfo picks an identifier for the ad, builds a formatted line from the
 * class name, ad type, slot id and that identifier, and logs it at error level. reportClose runs
 * the parent's close handling first, then logs the ad unit id. Both methods time their own bodies
 * and print the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class BiddingAdWrapper extends PlatformAdLoader {

    public BiddingAdWrapper(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener,
                            AdSlotState slotState2, String adChoiceUrl) {
        super(context, adController, positionConfigItem, adListener, slotState2, adChoiceUrl);
    }

    @Override
    public void logDebugInfo(String methodName) {
        long currentTimeMillis = System.currentTimeMillis();
        String showId;
        // TextUtils.isEmpty treats null and "" alike, so a missing unit id falls back to platform;
        // the unit id also falls back when it equals the decoded string.
        if (TextUtils.isEmpty(adUnitId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)) {
            showId = platform;
        } else {
            showId = adUnitId;
        }
        // Locale.CHINA fixes number formatting whatever the device locale is. The arguments are
        // the class simple name, adType, slotId, then the chosen id, and they must match the
        // decoded format's placeholders in that order.
        String tip = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                BiddingAdWrapper.class.getSimpleName(), adType, slotId, showId);
        LogUtils.error(logTag, tip);
        // Elapsed milliseconds are printed to stdout only when they exceed the fixed threshold.
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462881L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportClose() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's close reporting runs before this class logs the unit id.
        super.reportClose();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        LogUtils.info(tag, message);
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462881L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
