/*
 * Immutable pairing of a channel's id and its name.
 */
package unnamed;

public class ChannelInfo {
    public final String id;
    public final String name;

    public ChannelInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
