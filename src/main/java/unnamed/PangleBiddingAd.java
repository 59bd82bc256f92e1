/*
 * Bidding ad for Pangle built on BaseAd; the constructor hands every argument to the base class.
 * getBidToken asks the TTAdSdk ad manager for a bidding token built from the base class's ad slot.
 * prepareReport sets a decoded status message and then notifies listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleBiddingAd extends BaseAd {

    public PangleBiddingAd(Context context, BaseAdController adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState adConfig, String originAppId) {
        super(context, adRequest, configItem, listener, adConfig, originAppId);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token request is built from buildAdSlot() in BaseAd, so that slot's settings
        // determine what is bid on.
        String res = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462517L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        // The message is set before notifyStatusChanged, so observers that read it see the new
        // value.
        setStatusMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
        notifyStatusChanged();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462517L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        // The body only measures its own run time; nothing is shown on the passed activity.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467462517L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
