/*
 * Mutable pair of an app id and an app key. It is set by the constructor and replaceable through
 * setters, with no validation, so null or any string is stored and returned as given.
 */
package unnamed;

public class AppCredentials {
    /**
     * The empty-string defaults are overwritten by the only constructor, so they are never
     * observable from outside.
     */
    private String appKey = "";
    private String appId = "";

    /**
     * Parameters are appId then appKey, the reverse of the field declaration order. Both are
     * Strings, so a swap compiles silently.
     */
    public AppCredentials(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * The setters replace values in place with no synchronization. A reader on another thread may
     * see the old value.
     */
    public void setAppId(String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppKey(String appKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appKey = appKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String appKey = this.appKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }
}
