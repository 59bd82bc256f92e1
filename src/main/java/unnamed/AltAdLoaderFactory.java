/*
 * Builds an AdLoader for one ad slot, but only when the controller's ad type equals a fixed
 * decoded type name, ignoring case; the actual construction is handed to
 * AltAdLoaderCreator.createLoader. Each call logs its start, then either the type mismatch or the
 * outcome of creation. It returns null both on a mismatch and when the creator yields nothing, so
 * callers must check for null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AltAdLoaderFactory implements AdLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, BaseAdController controller, 
        PositionConfigBean.PositionConfigItem config, AdListener2 listener, 
        AdSlotState state, String adSlotId) {
        long startTime = System.currentTimeMillis();
        long endTime;
        
        // 获取广告类型
        String adType = controller != null ? controller.getAdType() : "";
        // A null config is logged as type -1 but is still passed on unchanged to the creator.
        int adConfigType = config != null ? config.getAdType() : -1;
        
        // 记录开始加载日志
        String tag = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adSlotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // The tag wraps adSlotId in decoded prefix and suffix text, so every log line from this
        // call carries the same slot marker.
        LogUtils.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adConfigType).toString());
        
        // 检查广告类型是否匹配
        if (!adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // On a mismatch the creator is never called and null is returned, which the caller
            // cannot tell apart from a creator that produced nothing.
            LogUtils.error(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            endTime = System.currentTimeMillis();
            // Elapsed milliseconds are printed only when they exceed the fixed threshold; below it
            // the timing stays silent.
            if (endTime - startTime > 1714467462301L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        // 创建广告加载器
        AdLoader loader = AltAdLoaderCreator.createLoader(
            context, controller, config, listener, state, adSlotId);
        
        // On success the log names the concrete loader class; a null loader is logged as a warning
        // with the config's ad type, and null is still returned.
        if (loader != null) {
            LogUtils.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getClass().getSimpleName()).toString());
        } else {
            LogUtils.warn(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adConfigType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        
        endTime = System.currentTimeMillis();
        // The same threshold check runs on the normal path, after the outcome has been logged.
        if (endTime - startTime > 1714467462301L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return loader;
    }
}
