package unnamed;

public class ImageLoadManager extends IIill111 {
    private static final ImageLoadManager INSTANCE = new ImageLoadManager();

    public static ImageLoadManager getInstance() { return INSTANCE; }
}
