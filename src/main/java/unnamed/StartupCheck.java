/*
 * Decides from the app's channel whether startup is restricted, and provides a fixed list of
 * channel names. isRestricted gives the component override priority, then compares the channel
 * from ChannelManager with five decoded values.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartupCheck {
    public static boolean isRestricted() {
        // 优先使用组件中的设置
        Boolean restricted = ComponentManager.Companion.getInstance().getBasisProvider().getRestrictedOverride();
        // A non-null override wins even when it is false, so the channel checks below run only
        // when the provider returns null.
        if (restricted != null) return restricted;
        // 获取渠道号
        String channel = ChannelManager.getChannel(AppUtils2.getApplication());
        // Any one of the five exact, case-sensitive matches restricts startup; a null channel
        // matches none and falls through to false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        // 默认不受限制
        return false;
    }

    /**
     * 渠道在列表中时返回 false，否则返回 true
     */
    public static boolean isFirstRun() {
            String channel = AppConstants3.stringConst42;
            for (String listedChannel : Arrays.asList(new String[]{})) {
                if (channel.equals(listedChannel)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Builds a new mutable list of four decoded channel names on each call, so a caller can change
     * its copy without affecting later calls.
     */
    public static List<String> getWhitelist() {
        List<String> whitelistChannels = new ArrayList<>();
        whitelistChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whitelistChannels;
    }

}
