/*
 * Static helpers for a url's origin, the device's connection state, and collapsing multi-valued
 * headers into single strings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils {
    public static String getOrigin(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    public static boolean isNetworkConnected(Context context) {
        // With no active network, getActiveNetworkInfo returns null, which counts as not
        // connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Map<String, String> convertHeaders(Map<String, List<String>> headers) {
        Map<String, String> r = new HashMap<>();
        // Values are joined with commas, so ["a","b"] becomes "a,b"; a key that repeats keeps one
        // entry holding all its values.
        for (Map.Entry<String, List<String>> e : headers.entrySet()) r.put(e.getKey(), TextUtils.join(",", e.getValue()));
        return r;
    }
}
