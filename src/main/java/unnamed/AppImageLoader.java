package unnamed;

public class AppImageLoader extends IIill111 {
    private static final AppImageLoader INSTANCE = new AppImageLoader();

    public static AppImageLoader getInstance() { return INSTANCE; }
}
