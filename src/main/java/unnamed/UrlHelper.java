/*
 * Derives a url's file extension, then its MIME type, through Android's MimeTypeMap; an unknown
 * extension gives a null type.
 */
package unnamed;

import android.webkit.MimeTypeMap;

public class UrlHelper {
    public static String getExtension(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public static String getMimeType(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(url));
    }
}
