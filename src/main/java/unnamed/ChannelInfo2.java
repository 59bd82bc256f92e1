/*
 * A channel name with a map of extra string values, both fixed at construction.
 */
package unnamed;

import java.util.Map;

public class ChannelInfo2 {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo2(String channel, Map<String, String> extras) {
        this.channel = channel;
        // The map is stored as passed and not copied, so later changes by the caller show through
        // getExtras.
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
