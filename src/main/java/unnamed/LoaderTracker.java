package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

// Collects the loaders created for one position and logs them once the chain is built.
public class LoaderTracker {
    private final String adUnitId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderTracker(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onLoaded(AdLoader loader) {
        loaders.add(loader);
    }

    public void bindLoaders(AbstractAdChain head, String name) {
        LogUtils.debug(name, adUnitId + loaders.size() + head);
    }
}
