/*
 * Splash ad loader that keeps FeedAdLoader's loading and, when shown, only passes the activity to
 * the inherited handleVisible, timing that call and printing only when the elapsed time exceeds a
 * fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduSplashAd extends FeedAdLoader {

    public BaiduSplashAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem loadData, AdListener2 show, AdSlotState adStatus, String channel) {
        super(context, baseAdController, loadData, show, adStatus, channel);
    }

    @Override
    public void showAd(Activity activity) {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        handleVisible(activity);
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462493L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
