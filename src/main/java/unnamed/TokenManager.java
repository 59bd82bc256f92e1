/*
 * Process-wide holder of one session key and token, which expire one hour after they are set.
 * hasToken and getToken count the token as present only while it is non-null and at least one
 * whole second remains; otherwise getToken returns null. refreshSession restarts the hour only for
 * the same key, and only while a token is held.
 */
package unnamed;

public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();
    private String key, token;
    private long expireAt;

    public static TokenManager getInstance() { return INSTANCE; }

    public boolean hasToken() { return token != null && getRemainingSeconds() > 0; }

    /**
     * Integer division truncates, so 999 ms left gives 0 and hasToken becomes false. A past expiry
     * gives a negative difference, which is clamped to 0.
     */
    public long getRemainingSeconds() { return Math.max(0, (expireAt - System.currentTimeMillis()) / 1000); }

    public String getToken() { return hasToken() ? token : null; }

    public void loadSessionWithKey(String key, String token, AdLoader2.AdCallback callback) {
        this.key = key;
        this.token = token;
        expireAt = System.currentTimeMillis() + 3600_000L;
    }

    public void refreshSession(String key, AdLoader2.AdCallback callback) {
        if (key != null && key.equals(this.key) && token != null) expireAt = System.currentTimeMillis() + 3600_000L;
    }
}
