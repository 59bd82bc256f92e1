/*
 * Converts the connection type reported by NetworkUtils into a text label. Each enum case decodes
 * its own label with StringDecoder. Ethernet and any type not listed break out to the shared
 * return at the end, while the other cases return from inside the switch.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkHelper {
    /**
     * Static helper with no fields, so calls share no state; the result depends only on the type
     * NetworkUtils reports at the moment of the call.
     */
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String string;
        // Each named constant gets a label of its own; the default branch catches any NetworkType
        // value not named here, so string is always assigned before the final return.
        switch (networkType) {
            case NETWORK_ETHERNET:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Leaves the switch and returns string at the end, giving the same kind of result
                // the other cases return directly.
                break;
            case NETWORK_WIFI:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                // elapsed was declared in the ethernet case; Java scopes it over the whole switch
                // block, so later cases only assign it, and moving or removing that first
                // declaration would stop this from compiling.
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            case NETWORK_4G:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            case NETWORK_3G:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            case NETWORK_2G:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            case NETWORK_UNKNOWN:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            case NETWORK_NO:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            default:
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463036l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }

        return string;
    }
}
