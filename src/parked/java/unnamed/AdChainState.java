package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainState {
    public AdLoader head;
    public AdLoader selected;
    public AdLoader firstLoader;
}
