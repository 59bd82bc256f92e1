/*
 * Caches screen metrics in static fields and derives pixel sizes from them, alongside bitmap
 * masking, circle cropping, text outlines and Base64 image conversion. initDisplayMetrics, or
 * initIfNeeded, which runs it until it succeeds, fills density, window size and the width and
 * height scale factors. It then calls updateDisplaySize to read the full display size and derive
 * the bar sizes and orientation. Until then density and the scale factors stay 1, and the scale
 * base sizes stay -1 until setScaleBase. maskBitmapWithDrawable and composeBitmapDrawable turn
 * drawables into bitmaps and hand them to maskBitmap.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * Window size in pixels taken from DisplayMetrics by initDisplayMetrics; 0 until then.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;
    public static float scaledDensity;
    /**
     * Starts at 1, so the dp and px conversions return their argument unchanged before
     * initialization.
     */
    public static float density = 1.0f;
    /**
     * Kept as the fallback when ViewConfiguration cannot supply the scaled touch slop.
     */
    public static int touchSlop = 15;
    public static int scaleFlag;

    /**
     * Class looked up by a decoded name on the first successful pass through updateDisplaySize,
     * then reused.
     */
    private static Class clazz$;
    /**
     * Full display size from the reflective call, or a copy of the window size when that call
     * fails.
     */
    private static int displayWidth;
    private static int displayHeight;

    /**
     * Ratios of the window size to a 480x800 base (800x480 in landscape); used by scaleByWidth and
     * scaleByHeightRatio.
     */
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;

    /**
     * Reference layout size from setScaleBase; while it is -1, scaleByHeight and scaleByBaseWidth
     * return negative values.
     */
    private static int scaleBaseWidth = -1;
    private static int scaleBaseHeight = -1;

    private static Method cachedRealSizeMethod;
    private static Method cachedSizeMethod;
    /**
     * Set as soon as initDisplayMetrics sees a context with resources, which makes initIfNeeded a
     * no-op afterwards.
     */
    private static boolean initialized;

    /**
     * Only stored by setOverrideSize and returned by the getters; -1 means never set.
     */
    private static int overrideWidth = -1;
    private static int overrideHeight = -1;

    public static int spareBitmapSlot;
    public static final int outlineWidthSmall = 1;
    public static final int outlineWidthMedium = 2;

    /**
     * Differences between the full display size and the window size; navBarHeight is reset to 0
     * when the display lookup fails.
     */
    private static int navBarWidth;
    private static int navBarHeight;

    /**
     * 1 when the display is wider than the window, otherwise 2; see computeOrientation.
     */
    public static int orientation;


    // Reads the full display size through reflection; the difference to the metrics gives the bar sizes
    private static void updateDisplaySize(Context context) {
        // With a null context the sizes keep their earlier values, but orientation is still
        // recomputed from them.
        if (context != null) {
            WindowManager wManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wManager.getDefaultDisplay();
            try {
                if (clazz$ == null) {
                    clazz$ = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                Point p = new Point();
                // The method is resolved by decoded name with a Point parameter and invoked on the
                // default display, which fills p.
                Method m$ = clazz$.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class);
                m$.invoke(display, p);
                displayWidth = p.x;
                displayHeight = p.y;
                // Example: a 1080x2340 display with a 1080x2210 window gives navBarWidth 0 and
                // navBarHeight 130.
                navBarWidth = displayWidth - screenWidth;
                navBarHeight = displayHeight - screenHeight;
            } catch (Exception e) {
                displayWidth = screenWidth;
                displayHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        orientation = computeOrientation();
    }

    /**
     * A BitmapDrawable's own bitmap serves as the mask; other drawables are rendered first. A null
     * drawable or any exception gives null.
     */
    public static BitmapDrawable maskBitmapWithDrawable(Context context, Bitmap bitmap, Drawable drawable) {
        try {
            Bitmap maskBitmap = null;
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(drawable);
                }
            }
            return maskBitmap(context, bitmap, maskBitmap);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Before initialization both widths are 0, so the result is 2.
     */
    public static int computeOrientation() {
        return (displayWidth > screenWidth ? 1 : 2);
    }

    /**
     * Draws bitmap1, centre-cropped to a square and scaled to the mask, onto a new ARGB canvas of
     * the mask's size, then keeps only what lies under opaque mask pixels. Returns null with no
     * mask, a zero-sized source, or on any exception; a null source yields a fully transparent
     * mask-sized drawable.
     */
    public static BitmapDrawable maskBitmap(Context context, Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap2 == null) {
            return null;
        }
        try {
            int g = bitmap2.getWidth();
            int h = bitmap2.getHeight();
            Bitmap bits = Bitmap.createBitmap(g, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bits);
            if (bitmap1 != null) {
                int sw = bitmap1.getWidth();
                int sh = bitmap1.getHeight();
                if (sw == 0 || sh == 0)
                    return null;
                Matrix m = new Matrix();
                int nx = 0;
                int ny = 0;
                float sx;
                // Example: a 400x300 source with a 100x100 mask gives nx 50 and sx 100/300, so the
                // 300x300 centre is scaled to 100x100. Wide sources scale to the mask height, tall
                // ones to its width.
                if (sw > sh) {
                    nx = (sw - sh) / 2;
                    sx = ((float) h / (float) sh);
                } else {
                    ny = (sh - sw) / 2;
                    sx = ((float) g / (float) sw);
                }
                m.postScale(sx, sx);

                // Cropping and scaling happen in one call; filter true smooths the scaled pixels.
                bitmap1 = Bitmap.createBitmap(bitmap1, nx, ny, sw - nx * 2, sh - ny * 2, m, true);
                // sx2 is the y offset and sy2 the x offset: a shorter image is pushed to the
                // bottom and a narrower one is centred horizontally.
                int sx2 = Math.max(0, h - bitmap1.getHeight());
                int sy2 = Math.max(0, (g - bitmap1.getWidth()) / 2);
                if (!bitmap1.isRecycled()) {
                    canvas.drawBitmap(bitmap1, sy2, sx2, null);
                }

            }

            Paint paint = new Paint();
            // DST_IN keeps the drawn source scaled by the mask's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!bitmap2.isRecycled()) {
                canvas.drawBitmap(bitmap2, 0, 0, paint);
            }
            BitmapDrawable bDrawable = new BitmapDrawable(context.getResources(),
                    bits);
            return bDrawable;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static int scaleByHeight(float scaleMultiplier) {
        // Example: base height 800 times 0.1 gives 80; the fraction is truncated.
        return (int) (scaleBaseHeight * scaleMultiplier);
    }

    public static int scaleByBaseWidth(float scaleMultiplier) {
        return (int) (scaleBaseWidth * scaleMultiplier);
    }

    /**
     * Wide bitmaps use their horizontally centred square; tall or square ones use the top square.
     * Example: 300x200 gives r 100 and copies (50,0,250,200) into a 200x200 output. r comes from
     * integer division, so odd sizes lose half a pixel of radius.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap1) {
        int g = bitmap1.getWidth();
        int h = bitmap1.getHeight();

        float r, left, right, n;
        float top = 0;
        if (g <= h) {
            r = g / 2;
            left = 0;
            right = g;
            n = right;
        } else {
            r = h / 2;

            left = (g - h) / 2;
            n = h;
            right = g - left;
            g = h;
        }
        Bitmap out = Bitmap.createBitmap(g, g, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        Rect fromRect = new Rect((int) left, (int) top, (int) right, (int) n);
        Rect toRect = new Rect(0, 0, (int) n, (int) n);
        RectF rectF = new RectF(toRect);
        paint.setAntiAlias(true);
        // The output starts transparent; the grey circle only supplies coverage, because SRC_IN
        // then replaces its colour with the source pixels inside it.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(r, r, r, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap1, fromRect, toRect, paint);


        return out;
    }

    /**
     * Truncates, while dpToPx rounds: at density 1.5, 3 gives 4 here and 5 there.
     */
    public static int dpToPxInt(float px) {
        return ((int) (density * px));
    }

    public static int dpToPx(float px) {
        return ((int) (density * px + 0.5f));
    }

    public static float dpToPxFloat(float px) {
        return px * density;
    }

    /**
     * Feeds scaleByHeight, scaleByBaseWidth and isOverrideWidthLess.
     */
    public static void setScaleBase(int mockLayoutWidth, int mockLayoutHeight) {
        scaleBaseWidth = mockLayoutWidth;
        scaleBaseHeight = mockLayoutHeight;
    }

    public static void applyOutlineSmall(TextView tv) {
        applyOutline(tv, outlineWidthSmall);
    }

    public static void applyOutlineMedium(TextView tv) {
        applyOutline(tv, outlineWidthMedium);
    }


    public static boolean isOverrideWidthLess(){
        // Compares the scale base sizes, not the override ones; before setScaleBase both are -1,
        // so the result is false.
        return scaleBaseWidth<scaleBaseHeight;
    }

    public static void applyOutline(TextView tv, int outlineWidth) {
        // Negative widths clamp to 0; FILL_AND_STROKE thickens glyphs by the stroke width on the
        // TextView's own paint.
        if (outlineWidth < 0) {
            outlineWidth = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(outlineWidth);
    }

    public static int scaleByWidth(int fw) {
        // A factor of 0 or 1 leaves the value as is. Example: a 1080-wide portrait window gives
        // 2.25, so 100 becomes 225.
        if (widthScale != 0f && widthScale != 1f) {
            fw = (int) (fw * widthScale);
        }
        return fw;
    }

    public static int proportionalSize(float pxWidth, float originalTotalWidth, float inflatedTotalWidth) {
        // Example: 30 with 360 and 1080 gives 90. The division is in float, so an
        // originalTotalWidth of 0 throws no exception.
        return (int) (pxWidth * (inflatedTotalWidth / originalTotalWidth));
    }




    public static void applyOutlineXLarge(TextView tv) {
        applyOutline(tv, 4);
    }

    public static void applyOutlineLarge(TextView tv) {
        applyOutline(tv, 3);
    }


    public static int scaleByHeightRatio(int fh) {
        // Example: a 1920-high portrait window gives 2.4, so 100 becomes 240.
        if (heightScale != 0f && heightScale != 1f) {
            fh = (int) (fh * heightScale);
        }
        return fh;
    }

    public static void initDisplayMetrics(Context context) {
        // A null context or null resources return before any state changes, so initIfNeeded will
        // try again.
        if (context == null)
            return;
        Resources r;
        if (context.getResources() != null) {
            initialized = true;
            r = context.getResources();
        } else {
            return;
        }
        DisplayMetrics metrics = r.getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        // Scale factors relative to a 480x800 base layout
        boolean landscape = screenWidth > screenHeight;
        // Example: a 1920x1080 landscape window gives widthScale 1920/800 = 2.4 and heightScale
        // 1080/480 = 2.25.
        int sh = (landscape ? 480 : 800);
        widthScale = (float) screenWidth / (landscape ? 800 : 480);
        heightScale = (float) screenHeight / sh;
        try {
            ViewConfiguration vc = ViewConfiguration.get(context);
            if (vc != null) {
                touchSlop = vc.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        // Must run last because it subtracts the window size just stored.
        updateDisplaySize(context);
    }

    public static void setOverrideSize(int width, int height) {
        overrideHeight = height;
        overrideWidth = width;
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }


    /**
     * Non-bitmap drawables are rendered at their intrinsic size, with RGB_565 when opaque and
     * ARGB_8888 otherwise. An OutOfMemoryError returns null; a non-positive intrinsic size makes
     * createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        Bitmap bitmap = null;

        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // This leaves the drawable's bounds changed after the call.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Null or failed conversions pass null onward, so a missing mask gives null and a missing
     * source gives a transparent result.
     */
    public static BitmapDrawable composeBitmapDrawable(Context context, Drawable srcDrawable, Drawable maskDrawable) {
        try {
            Bitmap srcBitmap = null;
            Bitmap maskBitmap = null;

            if (srcDrawable != null) {
                if (srcDrawable instanceof BitmapDrawable) {
                    srcBitmap = ((BitmapDrawable) srcDrawable).getBitmap();
                } else {
                    srcBitmap = drawableToBitmap(srcDrawable);
                }
            }

            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(maskDrawable);
                }
            }
            return DisplayUtils.maskBitmap(context, srcBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * JPEG at quality 100 drops any alpha; Base64.DEFAULT inserts line breaks. A null bitmap or an
     * IOException returns null.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        String encoded = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] byteArray = baos.toByteArray();
                encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encoded;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        // Malformed Base64 throws IllegalArgumentException; bytes that are not an image make
        // decodeByteArray return null.
        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScaleBaseHeight() {
        return scaleBaseHeight;
    }

    public static int getScaleBaseWidth() {
        return scaleBaseWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    // Interpolates between the two values with a cubic ease-out
    public static float lerp(float minValue, float maxValue, float delta) {
        // Example: delta 0.5 gives f 0.5 and 1 - 0.125 = 0.875, so 0 to 100 yields 87.5. delta is
        // not clamped, so values outside 0..1 overshoot.
        float f = 1.0f - delta;
        return minValue + (maxValue - minValue) * (1.0f - f * f * f);
    }

    /**
     * Truncates, while pxToDpRounded rounds: at density 3, 101 gives 33 here and 34 there.
     */
    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    public static int pxToDpRounded(float px) {
        return (int) (px / density + 0.5f);
    }

    public static int getOverrideHeight() {
        return overrideHeight;
    }

    public static int getOverrideWidth() {
        return overrideWidth;
    }

    public static void initIfNeeded(Context context) {
        // Once a context with resources has been seen, later calls do nothing, even when the
        // metrics have changed since.
        if (initialized)
            return;
        initDisplayMetrics(context);
    }

}
