/*
 * Static helpers that turn drawables, resources and views into bitmaps and build simple colored
 * drawables. Capture runs from captureViewCropped through captureViewBitmap into captureView.
 * captureView reuses an ImageView's own bitmap when there is one; otherwise it draws the view onto
 * a new bitmap from createBitmapSafely using a shared Canvas. createBitmapSafely and
 * drawableToBitmap catch OutOfMemoryError and return null, so callers must null-check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils {
  private static final String logTag = "";
  /**
   * One Canvas is reused across calls. captureView locks on it, so only one thread at a time binds
   * a bitmap to it and draws.
   */
  private static final Canvas scratchCanvas = new Canvas();

  /**
   * The black multiplier zeroes each RGB channel and tintColor is then added, so drawn pixels take
   * the tint's RGB while keeping their own alpha. The filter is returned even when drawable is
   * null.
   */
  public static ColorFilter applyTint(Drawable drawable, @ColorInt int tintColor) {
    ColorFilter colorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), tintColor);
    if (drawable != null) {
      drawable.setColorFilter(colorFilter);
    }
    return colorFilter;
  }

  /**
   * The drawable must have a positive intrinsic width and height, since createBitmap rejects zero
   * or negative sizes. Returns null when the resource cannot be loaded.
   */
  public static Bitmap drawableResToBitmap(Context context, @DrawableRes int resId) {
    Drawable drawable = getDrawableSafely(context, resId);
    if (drawable != null) {
      Bitmap bitmap =
          Bitmap.createBitmap(
              drawable.getIntrinsicWidth(),
              drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
    }
    return null;
  }

  /**
   * Radial gradient from startColor at the center to endColor at radius pixels. centerX and
   * centerY are fractions of the bounds, so 0.5, 0.5 centers it.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static GradientDrawable createGradientDrawable(
      @ColorInt int startColor,
      @ColorInt int endColor,
      int radius,
      @FloatRange(from = 0.0, to = 1.0) float centerX,
      @FloatRange(from = 0.0, to = 1.0) float centerY) {
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setColors(new int[] {startColor, endColor});
    gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
    gradientDrawable.setGradientRadius(radius);
    gradientDrawable.setGradientCenter(centerX, centerY);
    return gradientDrawable;
  }

  /**
   * An ImageView holding a BitmapDrawable returns that drawable's own bitmap, so callers must not
   * recycle it. Other views are drawn on white at the given scale: a 200x100 view at 0.5 gives a
   * 100x50 bitmap.
   */
  public static Bitmap captureView(View view, float scale) {
    if (view instanceof ImageView) {
      Drawable drawable = ((ImageView) view).getDrawable();
      if (drawable != null && drawable instanceof BitmapDrawable) {
        return ((BitmapDrawable) drawable).getBitmap();
      }
    }
    view.clearFocus();
    Bitmap b =
        BitmapUtils.createBitmapSafely(
            (int) (view.getWidth() * scale),
            (int) (view.getHeight() * scale),
            Bitmap.Config.ARGB_8888,
            1);
    if (b != null) {
      synchronized (scratchCanvas) {
        scratchCanvas.setBitmap(b);
        // save and restore around the scale leave the shared canvas unscaled for the next call.
        // Unbinding afterwards means it keeps no reference to the bitmap.
        scratchCanvas.save();
        scratchCanvas.drawColor(Color.WHITE);
        scratchCanvas.scale(scale, scale);
        view.draw(scratchCanvas);
        scratchCanvas.restore();
        scratchCanvas.setBitmap(null);
      }
    }
    return b;
  }

  /**
   * With a positive round the bitmap gets an anti-aliased rounded rectangle with that corner
   * radius; otherwise the whole bitmap is filled with square corners.
   */
  public static BitmapDrawable createSolidDrawable(
      Resources res, int width, int height, int round, @ColorInt int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    if (color == 0) {
        color = 0;
    }
    if (round > 0) {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(color);
      RectF rectF = new RectF(0, 0, width, height);
      canvas.drawRoundRect(rectF, round, round, paint);
    } else {
      canvas.drawColor(color);
    }

    return new BitmapDrawable(res, bitmap);
  }

  /**
   * On OutOfMemoryError it requests a GC and retries up to retryCount more times. With retryCount
   * 1 that is two attempts in all, then null.
   */
  public static Bitmap createBitmapSafely(
      int width, int height, Bitmap.Config config, int retryCount) {
    try {
      return Bitmap.createBitmap(width, height, config);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      if (retryCount > 0) {
        System.gc();
        return createBitmapSafely(width, height, config, retryCount - 1);
      }
    }
    return null;
  }

  @Nullable
  public static Drawable getDrawableSafely(Context context, @DrawableRes int resId) {
    try {
      return AppCompatResources.getDrawable(context, resId);
    } catch (Exception e) {
      ExceptionLogger.log(
          logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{})
                  + resId
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + context.getResources().getResourceName(resId)
                  + e.getMessage());
      return null;
    }
  }

  /**
   * Insets are measured inward from each edge. For a 100x80 view with left 10, top 5, right 20 and
   * bottom 15, the result is 70x60, copied from the source rect (10,5)-(80,65).
   */
  public static Bitmap captureViewCropped(View view, int left, int top, int right, int bottom) {
    Bitmap origin = captureViewBitmap(view);
    if (origin == null) {
      return null;
    }
    Bitmap result =
        createBitmapSafely(
            view.getWidth() - right - left,
            view.getHeight() - top - bottom,
            Bitmap.Config.ARGB_8888,
            1);
    if (result == null) {
      return null;
    }
    Canvas canvas = new Canvas(result);
    Rect originRect = new Rect(left, top, view.getWidth() - right, view.getHeight() - bottom);
    Rect resultRect =
        new Rect(0, 0, view.getWidth() - right - left, view.getHeight() - top - bottom);
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(origin, originRect, resultRect, null);
    // The full capture is recycled only when captureView drew it fresh; an ImageView's own bitmap
    // is returned directly and must stay usable.
    if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
      origin.recycle();
    }
    return result;
  }

  /**
   * A BitmapDrawable hands back its own bitmap. Other drawables are drawn at intrinsic size, using
   * RGB_565 for opaque ones to halve memory, and null is returned for non-positive sizes or on
   * OutOfMemoryError.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    final int width = drawable.getIntrinsicWidth();
    final int height = drawable.getIntrinsicHeight();
    if (width > 0 && height > 0) {
      try {
        Bitmap bitmap =
            Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE
                    ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  public static Bitmap captureViewBitmap(View view) {
    return captureView(view, 1f);
  }

  /**
   * create a drawable for divider
   *
   * @param startColor color of the divider
   * @param endColor color of the background
   * @param width size of the divider strip, at the top when vertical, at the bottom otherwise
   * @param vertical vertical or horizontal
   * @return layer drawable
   */
  public static LayerDrawable createDividerDrawable(
      @ColorInt int startColor, @ColorInt int endColor, int width, boolean vertical) {

    // divider
    ShapeDrawable dividerDrawable = new ShapeDrawable();
    dividerDrawable.getPaint().setStyle(Paint.Style.FILL);
    dividerDrawable.getPaint().setColor(startColor);

    // background of divider
    ShapeDrawable backgroundDrawable = new ShapeDrawable();
    backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
    backgroundDrawable.getPaint().setColor(endColor);

    Drawable[] layers = new Drawable[] {dividerDrawable, backgroundDrawable};
    LayerDrawable layerDrawable = new LayerDrawable(layers);
    // The background layer is drawn above the divider and inset by width on one edge, so the
    // divider shows only through that uncovered strip. The left and right insets stay zero.
    layerDrawable.setLayerInset(
        1, 0, vertical ? width : 0, 0, vertical ? 0 : width); // from left,top,right,bottom
    return layerDrawable;
  }
}
