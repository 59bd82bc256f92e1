/*
 * Resolves dimension resource ids through the application context from AppBootstrap, so it works
 * only after that context is set. Every int variant returns getDimensionPixelSize, which rounds to
 * whole pixels and keeps a nonzero size at least 1. The float variants return the unrounded
 * getDimension value.
 */
package unnamed;

public class DimenConverter {
    /**
     * Example at density 1: a 0.3dp resource gives 1 here but 0.3f from getDimension.
     */
    public static int getDimensionPixelSize(int id) { return AppBootstrap.getAppContext().getResources().getDimensionPixelSize(id); }
    public static float getDimension(int id) { return AppBootstrap.getAppContext().getResources().getDimension(id); }
    public static int toPx(int id) { return getDimensionPixelSize(id); }
    public static int getDimenPx(int id) { return getDimensionPixelSize(id); }
    public static int dimenToPx(int id) { return getDimensionPixelSize(id); }
    public static int toPixel(int id) { return getDimensionPixelSize(id); }
    public static int toPixels(int id) { return getDimensionPixelSize(id); }
    public static int getDimenPixels(int id) { return getDimensionPixelSize(id); }
    public static int getDimen(int id) { return getDimensionPixelSize(id); }
    public static float getPixelSize(int id) { return getDimension(id); }
    public static float dimenToPxFloat(int id) { return getDimension(id); }
}
