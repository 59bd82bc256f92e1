/*
 * Per-channel source that gives a limit and an adapter, each looked up by channel name.
 */
package unnamed;

public interface AdSource {
    int getLimit(String channelName);

    ChannelAdapter createAdapter(String channelName);
}
