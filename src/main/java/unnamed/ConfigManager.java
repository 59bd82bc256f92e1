package unnamed;

// Hands out the app's config; its id is the app id of the app's own config.
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() { return INSTANCE; }

    public Config getConfig() { return new Config(); }

    public static class Config {
        public String getId() { return AppBootstrap.getConfig().getAppId(); }
    }
}
