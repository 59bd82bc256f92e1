package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdLoaderGroup {
    public final Map<String, RegionMatcher.RegionMatch> regionMap = new HashMap<>();
}
