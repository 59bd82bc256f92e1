package unnamed;

public final class AdConfigCenter {
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    public static AdConfigCenter getInstance() { return INSTANCE; }

    public boolean getConfig(String positionId) { return AdCacheStore.getPositionConfig(positionId) != null; }
}
