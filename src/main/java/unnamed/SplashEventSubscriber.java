package unnamed;

/** Sticky event of the feature switch, posted by SettingsStore for the splash screen. */
public class SplashEventSubscriber {
    public final boolean status;

    public SplashEventSubscriber(boolean status) {
        this.status = status;
    }
}
