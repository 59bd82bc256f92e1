/*
 * Picks an AdLoader for an ad slot. It returns a ClickableLoader only when the controller's ad
 * type equals a decoded type string and the slot config's ad type is 1; otherwise it returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, BaseAdController ad, PositionConfigBean.PositionConfigItem config, AdListener2 callback, AdSlotState adSlotState, String slotTemplate) {
        long millisCreate = System.currentTimeMillis();
        // A null controller gives "" and a null config gives -1, so neither throws here, and both
        // make the match below fail.
        String controllerAdType = ad != null ? ad.getAdType() : "";
        int slotAdType = config != null ? config.getAdType() : -1;
        
        AdLoader loader = null;
        // The hashCode comparison is a cheap pre-check; a mismatch skips the decode and equals.
        boolean isClickable = controllerAdType.hashCode() == -2123480495
            && controllerAdType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            && slotAdType == 1;
            
        if (isClickable) {
            loader = new ClickableLoader(context, ad, config, callback, adSlotState, slotTemplate);
        }
        
        long millisCreateEnd = System.currentTimeMillis();
        long timeCreate = millisCreateEnd - millisCreate;
            
        if (timeCreate > 1714467462931L) {
            System.out.println(timeCreate + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        
        // Null when nothing matched, so callers must handle it.
        return loader;
    }
}
