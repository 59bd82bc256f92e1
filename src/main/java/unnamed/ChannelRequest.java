package unnamed;

// Request for the news channel list: the content key and the app id.
public class ChannelRequest {
    public String key;
    public String id;
}
