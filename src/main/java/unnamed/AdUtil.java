package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdUtil {
    /** A loader AdLoadDispatcher picked for a risk platform (setSelected) stays out of normal use. */
    public static boolean isBlacklisted(AdLoader loader) {
        return loader != null && loader.selected;
    }
}
