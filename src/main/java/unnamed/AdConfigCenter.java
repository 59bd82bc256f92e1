/*
 * Singleton that checks whether a position has cached config and whether the cached strategy has a
 * positive bid cache time.
 */
package unnamed;

public final class AdConfigCenter {
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    public static AdConfigCenter getInstance() { return INSTANCE; }

    public boolean getConfig(String positionId) { return AdCacheStore.getPositionConfig(positionId) != null; }

    public boolean isGlobalCacheTimeEnabled() { AdStrategyConfig c = AdCacheStore.loadConfigList(); return c != null && c.bidCacheTime > 0; }
}
