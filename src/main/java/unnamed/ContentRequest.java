/*
 * Mutable request for a content position: its id and name are set at construction, and the session
 * and channel ids are filled in afterwards.
 */
package unnamed;

import java.util.List;

public class ContentRequest {
    public String contentPosId;
    public String contentPosName;
    public String sessionId;
    public List<String> channelIds;

    public ContentRequest(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
