package unnamed;

import java.util.List;

// Cached drama list as the server sends it.
public class DramaListResponse {
    public List<DramaInfo> list;
}
