/*
 * Mutable description of a cached download: its URL, its file name and a silent flag.
 */
package unnamed;

public class CacheKey2 {
    private String url;
    private String fileName;
    private boolean silent;

    /**
     * The key is the URL itself, so two entries with the same URL but different file names share
     * one key.
     */
    public String getKey() { return url; }

    public String getUrl() { return url; }

    public String getName() { return fileName; }

    public boolean isSilent() { return silent; }

    public void setUrl(String url) { this.url = url; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setSilent(boolean silent) { this.silent = silent; }
}
