/*
 * Loader contract with a readiness check, the last load time and scene-based loading with or
 * without a key; AdCallback declares no methods.
 */
package unnamed;

public interface AdLoader2 extends AppInfoProvider2 {
    boolean isAdReady();

    long getLastLoadTime();

    void loadAd(String sceneId, AdCallback callback);

    void loadAdWithKey(String sceneId, String key, AdCallback callback);

    String getSceneId();

    interface AdCallback {
    }
}
