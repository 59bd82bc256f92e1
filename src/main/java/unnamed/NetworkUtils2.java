/*
 * Finds the device's IPv4 address as a string for whichever network is active. getIpAddress2
 * checks the active network's type: a mobile connection is handled by getMobileIpAddress, which
 * scans the network interfaces, and Wi-Fi reads the integer address from WifiManager and formats
 * it with intToIp. Both methods get their services from AppUtils2.getApplication(). They return
 * null when nothing is connected or the network is of another type.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    /**
     * get mobile ip
     */
    public static String getMobileIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils2.getApplication()
                .getSystemService(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing or disconnected network yields null.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//current net work ip is mobile
                try {
                    // Returns the first address that passes the filter in enumeration order; the
                    // walk does not check which interface the address belongs to.
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    while (en.hasMoreElements()) {
                        NetworkInterface nif = en.nextElement();
                        Enumeration<InetAddress> inet = nif.getInetAddresses();
                        while (inet.hasMoreElements()) {
                            InetAddress ip = inet.nextElement();
                            // Loopback and IPv6 addresses are skipped, so only an external IPv4
                            // address can be returned.
                            if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                                return ip.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // After a SocketException the method falls through and returns null.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * joins the four bytes of an int address, lowest byte first
     */
    public static String intToIp(int paramInt) {
        // Each shift is followed by & 0xFF, so sign extension on a negative int cannot give a
        // negative part. For example, 0x0100A8C0 gives 192, 168, 0 and 1 in that order, joined by
        // the strings from lil11lll.li1llI1ll.
        return (paramInt & 0xFF) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + ((paramInt >> 8) & 0xFF)
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + ((paramInt >> 16) & 0xFF)
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + (paramInt >> 24 & 0xFF);
    }

    public static String getIpAddress2() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils2.getApplication()
                .getSystemService(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Mobile networks reuse the interface scan; it checks the network state again on its
            // own.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//mobile ip
                return getMobileIpAddress();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//wifi ip
                WifiManager wifiManager = (WifiManager) AppUtils2.getApplication()
                        .getSystemService(lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}));
                // WifiInfo.getIpAddress packs the address with the first octet in the lowest byte,
                // which is the order intToIp expects.
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                return intToIp(ipAddress);
            }
        }
        // Connected networks that are neither mobile nor Wi-Fi also give null.
        return null;
    }
}
