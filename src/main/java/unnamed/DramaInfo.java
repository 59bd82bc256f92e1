/*
 * Holds one short drama's data as mapped by fastjson, where each @JSONField name gives the JSON
 * key that fills the field. Status defaults to ongoing and current episode to 1 for objects built
 * without those keys. copyOf makes a shallow copy that restarts at episode 1, and toString renders
 * the fields as text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧信息
 */
public class DramaInfo {

    @JSONField(name = "id")
    public String dramaId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "status")
    public int status = STATUS_ONGOING;
    @JSONField(name = "total")
    public int totalEpisodes;
    @JSONField(name = "current")
    public int currentEpisode = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    public static final int STATUS_ONGOING = 0;  // 连载中
    public static final int STATUS_FINISHED = 1; // 已完结

    /**
     * 从原有对象复制数据到新对象，当前集数重置为 1
     */
    public static DramaInfo copyOf(DramaInfo original) {
        // original must be non-null; a null argument throws NullPointerException on the first
        // field read.
        DramaInfo copy = new DramaInfo();
        copy.dramaId = original.dramaId;
        copy.title = original.title;
        copy.coverImage = original.coverImage;
        copy.status = original.status;
        copy.totalEpisodes = original.totalEpisodes;
        // Reset rather than copied; an original at episode 7 of 20 gives a copy at episode 1 of
        // 20.
        copy.currentEpisode = 1;
        copy.type = original.type;
        copy.description = original.description;
        copy.scriptName = original.scriptName;
        copy.scriptAuthor = original.scriptAuthor;
        // Plain assignment, so the copy and the original refer to the same strings and drama
        // object.
        copy.csjDrama = original.csjDrama;
        return copy;
    }

    @Override
    public String toString() {
        // csjDrama is not included in the text, and null fields are rendered as the word null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
