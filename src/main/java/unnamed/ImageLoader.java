package unnamed;

public class ImageLoader extends IIill111 {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() { return INSTANCE; }
}
