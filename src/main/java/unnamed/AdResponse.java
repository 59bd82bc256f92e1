/*
 * Plain holder of id lists for ads, candidates, saved keys, positions, slots and tags; each list
 * starts as null.
 */
package unnamed;

import java.util.List;

public class AdResponse {
    public List<String> adIds;
    public List<String> candidateIds;
    public List<String> savedKeys;
    public List<String> posIds;
    public List<String> slotIds;
    public List<String> tagIds;
}
