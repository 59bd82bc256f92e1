package unnamed;

// What the app hands to the ad SDK set-up at start (LaunchManager sets targetClass, AdSdkManager reads the rest).
public class AdRequest3 {
    public Class<?> targetClass;
    public Class<?> activityClass;
    public boolean flavorEnabled;
    public boolean strictMode;
    public FlagOptions flagOptions = new FlagOptions();
}
