/*
 * Plain data holder for a series entry, mapped to and from JSON by fastjson through the @JSONField
 * names. It also offers a field-by-field copy and a debug string form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * The JSON key isFinished maps to the field named finished.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed as Object, so its contents aren't interpreted anywhere in this class.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    /**
     * Makes a shallow copy of every field except tubeDetailParam, which stays null in the result;
     * tubeInfo must be non-null.
     */
    public static TubeInfo copyOf(TubeInfo tubeInfo) {
        TubeInfo result = new TubeInfo();
        result.authorId = tubeInfo.authorId;
        result.authorName = tubeInfo.authorName;
        result.tubeId = tubeInfo.tubeId;
        result.tubeName = tubeInfo.tubeName;
        result.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        result.playCount = tubeInfo.playCount;
        result.coverUrl = tubeInfo.coverUrl;
        result.finished = tubeInfo.finished;
        result.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        result.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;
        return result;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field value. String fields are followed by a closing
        // quote, and the text ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeDetailParam +
                '}';
    }
}
