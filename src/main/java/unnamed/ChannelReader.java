/*
 * Reads the channel for a Context by delegating to ChannelReader3.getChannel.
 */
package unnamed;

import android.content.Context;

public class ChannelReader {
    public static String readChannel(Context context) {
        return ChannelReader3.getChannel(context);
    }
}
