/*
 * Holds six string values describing an ad request and gives it value semantics. equals and
 * hashCode read the same six getters in the same order: appKey, placementId, getToken2 (which
 * returns userId), requestId, adUnitId and token. Two instances therefore compare equal exactly
 * when those values match, and equal instances always produce the same hash. Every method records
 * System.currentTimeMillis at entry and prints elapsed time plus a decoded suffix only when the
 * elapsed time exceeds a fixed threshold. Otherwise the timing has no effect on results.
 */
package unnamed;

public class AdRequestInfo {
    /**
     * The fields are plain mutable values with no validation; any of them may be null, and every
     * comparison and hash step below handles null explicitly.
     */
    private String appKey;
    private String placementId;
    private String token;
    private String requestId;
    private String adUnitId;

    /**
     * Stored by setUserId and read only through getToken2, so equals, hashCode and toString see it
     * under that getter's name.
     */
    private String userId;
    
    /**
     * Compares through getters rather than fields, so an overriding getter changes the result. The
     * first differing value returns false immediately, and the order of checks affects only which
     * branch exits, not the answer.
     */
    @Override
    public boolean equals(Object o) {

        // The elapsed-time blocks before each return only print when the difference exceeds the
        // fixed threshold; they never alter the boolean returned.
        long startTime = System.currentTimeMillis();
        // Identity shortcut: an object is always equal to itself, even when all fields are null.
        if (o == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false here without
        // dereferencing anything.
        if (!(o instanceof AdRequestInfo)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        AdRequestInfo other = (AdRequestInfo) o;
        // Asks the other object, not this one, whether it accepts the comparison, so a type
        // overriding canEqual can refuse equality symmetrically in both directions.
        if (!other.canEqual(this)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        String this$appKey = this.getAppKey();
        String other$appKey = other.getAppKey();
        // Null-safe comparison: two nulls match, while null against "a" or "a" against null both
        // return false; only when this side is non-null is String.equals called.
        if ((this$appKey == null) ? (other$appKey != null) : !this$appKey.equals(other$appKey)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        String this$placementId = this.getPlacementId();
        String other$placementId = other.getPlacementId();
        if ((this$placementId == null) ? (other$placementId != null) : !this$placementId.equals(other$placementId)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        // getToken2 returns userId, so this step compares the userId values of both objects.
        String this$token2 = this.getToken2();
        String other$token2 = other.getToken2();
        if ((this$token2 == null) ? (other$token2 != null) : !this$token2.equals(other$token2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        String this$requestId = this.getRequestId();
        String other$requestId = other.getRequestId();
        if ((this$requestId == null) ? (other$requestId != null) : !this$requestId.equals(other$requestId)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        String this$adUnitId = this.getAdUnitId();
        String other$adUnitId = other.getAdUnitId();
        if ((this$adUnitId == null) ? (other$adUnitId != null) : !this$adUnitId.equals(other$adUnitId)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        String this$token = this.getToken();
        String other$token = other.getToken();
        if ((this$token == null) ? (other$token != null) : !this$token.equals(other$token)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        // Reached only when all six values matched.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return true;
    }

    /**
     * Standard multiply-and-add hash over the same six values equals uses, keeping equal objects
     * on equal hashes; changing any field through a setter changes the hash, so mutating an
     * instance stored in a hash-based collection strands it under its old hash.
     */
    @Override
    public int hashCode() {

        long startTime = System.currentTimeMillis();
        // Each step is result * 59 plus the value's hash, with 43 substituted for null; for
        // example, a null appKey makes the first step 1 * 59 + 43 = 102, and int arithmetic wraps
        // silently on overflow.
        final int PRIME = 59;
        int result = 1;
        String $appKey = this.getAppKey();
        result = result * PRIME + (($appKey == null) ? 43 : $appKey.hashCode());
        String $placementId = this.getPlacementId();
        result = result * PRIME + (($placementId == null) ? 43 : $placementId.hashCode());
        // Hashes userId through getToken2, matching the equals check at the same position.
        String $token2 = this.getToken2();
        result = result * PRIME + (($token2 == null) ? 43 : $token2.hashCode());
        String $requestId = this.getRequestId();
        result = result * PRIME + (($requestId == null) ? 43 : $requestId.hashCode());
        String $adUnitId = this.getAdUnitId();
        result = result * PRIME + (($adUnitId == null) ? 43 : $adUnitId.hashCode());
        String $token = this.getToken();
        result = result * PRIME + (($token == null) ? 43 : $token.hashCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Setters store the argument as is; null and empty strings are accepted and take part in
     * equality like any other value.
     */
    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = this.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return value;
    }

    public String getRequestId() {

        long startTime = System.currentTimeMillis();
        String value = this.requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return value;
    }

    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String value = this.appKey;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return value;
    }

    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String value = this.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return value;
    }

    /**
     * The only writer of userId; the matching reader is getToken2, as no getUserId is defined.
     */
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String value = this.token;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return value;
    }

    public void setRequestId(String requestId) {

        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Returns true for any AdRequestInfo, including subclasses that do not override it; equals
     * calls this on the other object.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdRequestInfo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Returns userId, not token; getToken returns the token field.
     */
    public String getToken2() {
        long startTime = System.currentTimeMillis();
        String value = this.userId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462916L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return value;
    }

    /**
     * Builds the text by interleaving decoded separator strings with the six getter values in the
     * same order as equals; a null value is rendered by string concatenation as the text "null".
     */
    @Override
    public String toString() {

        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getAppKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPlacementId()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getToken2()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRequestId()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getAdUnitId()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getToken()
                + StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462917L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }
}
