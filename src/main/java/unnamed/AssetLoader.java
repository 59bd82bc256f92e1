/*
 * Opens files from the app's assets. It either opens a path directly under a base folder or, in
 * filtered mode, matches a request path against leaf paths collected by a background scan. init
 * supplies the Context and a fresh leaf set, so it must run before preload and before filtered
 * lookups. preload starts a breadth-first scan on a new thread, recordPath stores each leaf
 * relative to the base folder, and openPath turns a URL into an asset path and opens it. reset
 * raises a cancel flag that stops a running scan and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {

    private volatile static AssetLoader instance;
    private Context appContext;
    /**
     * Leaf paths relative to basePath. A copy-on-write set lets openPath iterate while the scan
     * thread is still adding entries.
     */
    private CopyOnWriteArraySet<String> leafPaths;
    private String basePath = "";
    /**
     * The scan loop checks this between directories. Only init clears it, so a scan started after
     * reset without init records just the top level.
     */
    private boolean cancelled = false;
    private boolean useFileList = false;


    public AssetLoader init(Context context) {
        this.appContext = context;
        leafPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetLoader preload() {
        if (!useFileList) {
            return this;
        }
        // The scan is skipped once any leaf has been recorded. leafPaths stays null until init
        // runs.
        if (leafPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetLoader loader = AssetLoader.this;
                    AssetLoader.scanDirectory(loader, AssetLoader.getBasePath(loader));
                }
            }).start();
        }
        return this;
    }


    public void reset() {
        cancelled = true;
        if (leafPaths != null && leafPaths.size() > 0) {
            leafPaths.clear();
        }
    }


    public AssetLoader setFiltered(boolean bool) {
        useFileList = bool;
        return this;
    }


    public static String getBasePath(AssetLoader loader) {
        return loader.basePath;
    }

    public AssetLoader setBasePath(String path) {
        this.basePath = path;
        return this;
    }

    /**
     * Strips everything up to and including the first "basePath/" found, so with basePath "web",
     * "web/js/app.js" becomes "js/app.js". A path without that prefix is stored unchanged.
     */
    private void recordPath(String path) {
        String prefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int dex = path.indexOf(prefix);
            if (dex >= 0) {
                path = path.substring(dex + prefix.length());
            }
        }
        leafPaths.add(path);
    }

    private AssetLoader scanAssets(String folder) {
        try {
            String[] assetList;
            LinkedList<String> scanDirs = new LinkedList<String>();
            assetList = appContext.getAssets().list(folder);
            for (String str : assetList) {
                String abs = folder + File.separator + str;
                // An entry whose own listing is empty counts as a leaf, which covers files and
                // also empty directories. Every other entry is queued.
                if (appContext.getAssets().list(abs).length == 0) {
                    recordPath(abs);
                } else {
                    scanDirs.add(abs);
                }
            }
            // Directories are taken from the front of the queue and their subdirectories appended
            // at the back. An IOException ends the scan and keeps whatever has been recorded so
            // far.
            while (!scanDirs.isEmpty() && !cancelled) {
                String dir = scanDirs.removeFirst();
                String[] items = appContext.getAssets().list(dir);
                if (items.length == 0) {
                    recordPath(dir);
                } else {
                    for (String item : items) {
                        if (appContext.getAssets().list(dir + File.separator + item).length == 0) {
                            recordPath(dir + File.separator + item);
                        } else {
                            scanDirs.add(dir + File.separator + item);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    public InputStream openAsset(String path) {
        try {
            return appContext.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the URL's path, dropping its first character when it starts with the decoded prefix
     * and is longer than one character. A malformed URL yields an empty string, which openPath
     * rejects.
     */
    private String normalizePath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (path.startsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 按链接的路径打开 assets 中的资源，找不到时返回 null。
     *
     * @param url
     * @return
     */
    public InputStream openPath(String url) {
        String path = normalizePath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // 未启用文件列表时直接按路径打开
        if (!useFileList) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(path);
            } else {
                return openAsset(basePath + File.separator + path);
            }
        }
        // 启用文件列表时按已登记路径的后缀匹配
        if (leafPaths == null) {
            return null;
        }
        // The first recorded leaf that the path ends with wins, in insertion order; for example,
        // "app/js/app.js" matches the leaf "js/app.js". A leaf not yet reached by a running scan
        // gives null.
        for (String folder : leafPaths) {
            if (path.endsWith(folder)) {
                if (TextUtils.isEmpty(basePath)) {
                    return openAsset(folder);
                } else {
                    return openAsset(basePath + File.separator + folder);
                }
            }
        }
        return null;
    }

    public static AssetLoader scanDirectory(AssetLoader loader, String name) {
        return loader.scanAssets(name);
    }

    /**
     * Double-checked lazy creation. The volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }
}
