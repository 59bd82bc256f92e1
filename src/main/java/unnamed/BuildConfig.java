package unnamed;

public class BuildConfig {
    public static boolean isDebug() { return DebugConfig.isDebug(); }
}
