/*
 * Mutable record of one candidate ad in a list: its loaders, priority and rank, config item,
 * region and dimension matches, and a request flag that starts false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdItem {
    public AdLoader loader;
    public AdLoader adLoader;
    public int priority;
    public int rank;
    public PositionConfigBean.PositionConfigItem configItem;
    public final AtomicBoolean requested = new AtomicBoolean();
    public RegionMatcher.RegionMatch regionMatch;
    public AdShape.DimensionAttr dimensionAttr;
}
