/*
 * Implements each AdLoader2 operation by forwarding it to the shared TokenManager instance. This
 * class declares no fields, so every result comes from that singleton's state. Callbacks pass
 * straight through, and load results arrive through TokenManager rather than through return values
 * here.
 */
package unnamed;

public class SceneAdLoader extends ApplicationHolder implements AdLoader2 {
    @Override
    public boolean isAdReady() {
        long j = System.currentTimeMillis();
        // Readiness is reported as whether TokenManager currently holds a token.
        boolean result = TokenManager.getInstance().hasToken();
        long k = System.currentTimeMillis() - j;
        if (k > 1714467462998L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getLastLoadTime() {
        long j = System.currentTimeMillis();
        // Returns TokenManager's remaining-seconds figure unchanged as the last-load time.
        long i = TokenManager.getInstance().getRemainingSeconds();
        long k = System.currentTimeMillis() - j;
        if (k > 1714467462998L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void loadAd(String str, AdLoader2.AdCallback iSceneAdCallback) {
        long j = System.currentTimeMillis();
        // The callback goes to refreshSession, so the caller learns the outcome only when
        // TokenManager invokes it.
        TokenManager.getInstance().refreshSession(str, iSceneAdCallback);
        long k = System.currentTimeMillis() - j;
        if (k > 1714467462998L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdWithKey(String str, String str2, AdLoader2.AdCallback iSceneAdCallback) {
        long j = System.currentTimeMillis();
        // Both strings and the callback are passed through to loadSessionWithKey in the same
        // order.
        TokenManager.getInstance().loadSessionWithKey(str, str2, iSceneAdCallback);
        long k = System.currentTimeMillis() - j;
        if (k > 1714467462998L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSceneId() {
        long j = System.currentTimeMillis();
        // The scene id reported is the current token itself, so it tracks whatever TokenManager
        // holds at call time.
        String token = TokenManager.getInstance().getToken();
        long k = System.currentTimeMillis() - j;
        if (k > 1714467462998L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
