/*
 * Merges a map of query parameters into a URL string. addQueryParams parses the URL once to find
 * which keys already have a non-empty value and rewrites those in place through replaceParamValue.
 * It then appends the remaining keys with Uri.Builder in one pass at the end.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {


    /**
     * Builds a regular expression from key and the decoded text around it, and replaces every
     * match in the URL; an empty or null URL or key returns the URL unchanged. The key goes into
     * the pattern as is, so regex characters in it change what matches.
     */
    private static String replaceParamValue(String oldUrl, String key, String value) {
        {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(oldUrl) && !TextUtils.isEmpty(key)) {
                oldUrl = oldUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            }
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1714467462950L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oldUrl;
        }
    }

    /**
     * paramMap must not be null; iteration order follows the map, so with a HashMap the appended
     * parameters may come out in any order.
     */
    public static String addQueryParams(String targetUrl, Map<String, String> paramMap) {
        {
            long startTime = System.currentTimeMillis();
            Uri uri = Uri.parse(targetUrl);

            Map<String, String> newParam = new HashMap<>();

            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                String key = entry.getKey();

                // A key that is absent and a key present with an empty value both count as
                // missing, so "a=" in the URL leads to a second appended "a" instead of an
                // in-place replacement.
                if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                    newParam.put(key, entry.getValue());
                } else {
                    targetUrl = replaceParamValue(targetUrl, key, entry.getValue());
                }
            }

            if (newParam.size() > 0) {
                // Re-parses targetUrl because the replacements above may have changed it;
                // Uri.Builder encodes each appended key and value.
                Uri.Builder builder = Uri.parse(targetUrl).buildUpon();
                for (Map.Entry<String, String> entry : newParam.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                targetUrl = builder.toString();
            }
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462950L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return targetUrl;
            }
        }
    }
}
