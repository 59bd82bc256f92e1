// Stand-in for cachewebviewlib's CacheExtensionConfig (not served): which file extensions are cached, and which are pages.
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> cached = new HashSet<>(Arrays.asList("html", "htm", "js", "ico", "css", "png", "jpg", "jpeg", "gif", "bmp", "ttf", "woff", "woff2", "otf", "eot", "svg", "xml", "swf", "txt", "text", "conf", "webp"));

    public boolean canCache(String ext) { return ext != null && cached.contains(ext.toLowerCase()); }

    public boolean isHtml(String ext) { return "html".equalsIgnoreCase(ext) || "htm".equalsIgnoreCase(ext); }
}
