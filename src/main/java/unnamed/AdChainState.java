/*
 * SlotTracker with three public loader references: chain head, selected loader and first loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainState extends SlotTracker {
    public AdLoader head;
    public AdLoader selected;
    public AdLoader firstLoader;
}
