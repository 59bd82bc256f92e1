package unnamed;

import java.util.List;

// The locally kept search history (LocalStatsStore's string list in MMKV), sent with the search-page request.
public class StringListStore {
    public static List<String> getAll() {
        return LocalStatsStore.instance.loadStringList();
    }
}
