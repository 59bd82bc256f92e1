package unnamed;

import java.util.List;

// The two id lists the server answers for the search page (parsed with fastjson).
public class StringListResponse {
    public List<String> primaryList;
    public List<String> secondaryList;
}
