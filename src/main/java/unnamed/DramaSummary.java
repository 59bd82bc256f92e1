/*
 * dramaList starts as an empty list rather than null, but setDramas can replace it with null. The
 * extra getters all return the same two fields and are excluded from fastjson serialization, so
 * only the public fields are written.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

// One heat-type row of dramas (type, its name and the dramas in it).
public class DramaSummary {
    public int type;
    public String typeName;
    public List<DramaItem> dramaList = new ArrayList<>();

    @JSONField(serialize = false)
    public String getTitle() { return typeName; }

    @JSONField(serialize = false)
    public List<DramaItem> getDramas() { return dramaList; }

    public void setDramas(List<DramaItem> l) { dramaList = l; }

    @JSONField(serialize = false)
    public List<DramaItem> getDramaItems() { return dramaList; }

    @JSONField(serialize = false)
    public List<DramaItem> getItems() { return dramaList; }
}
