/*
 * Provides static helpers for Android images: resolving a content or document Uri to a filesystem
 * path, reading EXIF rotation, decoding, scaling, cropping, rotating and rounding bitmaps, and
 * drawing bitmaps or drawables onto a Canvas in tile, stretch, center-inside or center-crop modes.
 * Higher-level methods compose the lower ones: getRealPath delegates to getPathFromUri, which
 * picks a branch with the is*Document checks and reads the result through getDataColumn.
 * loadOrientedBitmap chains getExifRotation, decodeSampledBitmap and rotateBitmap, and
 * drawDrawableWithMode dispatches to the draw helpers. The class holds no mutable state. Every
 * method records its start time and, just before returning, prints the elapsed milliseconds with a
 * decoded suffix if they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils3 {

    /**
     * Mode values for drawDrawableWithMode. MODE_TILE goes to drawBitmapTiled, MODE_STRETCH to
     * drawBitmapStretched and MODE_CENTER to drawBitmapCenterInside. Any other int draws nothing
     * for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    /**
     * Log tag used by the Log.i calls in scaleBitmap.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * TargetApi only tells lint that the DocumentsContract calls are acceptable. The runtime guard
     * is the isKitKat check below.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        long v0 = System.currentTimeMillis();
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // Document Uris are matched by provider authority. A document Uri that matches none of the
        // three providers, or an external-storage id whose type does not match, skips the scheme
        // branches and reaches the final return null.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id must contain the decoded delimiter. Otherwise split[1] below
                // throws ArrayIndexOutOfBoundsException.
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                // Only this one type is resolved. The path is built by joining the external
                // storage root, a decoded separator and the rest of the id.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    // Elapsed-time check, repeated before every return. It only prints and never
                    // changes the result.
                    long v1 = System.currentTimeMillis() - v0;
                    if (v1 > 1714467462952L) {
                        System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return path;
                }
            }

            else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a long. A non-numeric id makes
                // Long.valueOf throw NumberFormatException.
                String id = DocumentsContract.getDocumentId(uri);
                // Appends the numeric id to a decoded base Uri, then reads the path column of that
                // row with getDataColumn.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String path = getDataColumn(context, contentUri, null, null);
                long v1 = System.currentTimeMillis() - v0;
                if (v1 > 1714467462952L) {
                    System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            }

            else if (isMediaDocument(uri)) {
                // The media id is split the same way. Its first part selects the images, video or
                // audio table, and its second part becomes the sole selection argument.
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                // Stays null when the type equals none of the three decoded strings.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The decoded selection clause is passed together with split[1], so the row id is
                // bound as an argument rather than joined into the clause.
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] selectionArgs = new String[]{
                        split[1]
                };

                String path = getDataColumn(context, contentUri, selection, selectionArgs);
                long v1 = System.currentTimeMillis() - v0;
                if (v1 > 1714467462952L) {
                    System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this authority the last path segment is returned as the result, without any
            // query.
            if (isGooglePhotosUri(uri)) {
                String lastPathSegment = uri.getLastPathSegment();
                long v1 = System.currentTimeMillis() - v0;
                if (v1 > 1714467462952L) {
                    System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lastPathSegment;
            }

            // Other Uris with this scheme are looked up directly through the content resolver.
            String path = getDataColumn(context, uri, null, null);
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462952L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            String path = uri.getPath();
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462952L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 拉伸绘制位图
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long v0 = System.currentTimeMillis();
        // The two scale factors are independent, so the aspect ratio is not kept. For example, a
        // 50x25 bitmap drawn into a 100x100 area gets scaleX 2 and scaleY 4.
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        // The save/restore pair undoes the translate and scale, so the caller's canvas matrix is
        // unchanged afterwards.
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得旋转的角度
     */
    public static int getExifRotation(String imagePath) {
        long v0 = System.currentTimeMillis();
        // Stays 0 for normal orientation, for any other tag value such as the flip orientations,
        // and when the file cannot be read.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Reads the orientation attribute named by a decoded string. When the tag is absent,
            // the default ORIENTATION_NORMAL yields 0 degrees.
            int orientation = exif.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: // 6
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180: // 3
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: // 8
                    degree = 270;
                    break;
            }
        } catch (IOException e) { // 文件不可读写
            // An IOException is only printed. The method still logs and returns 0.
            e.printStackTrace();
        }
        // Logs the resulting degree through LogUtils at error level with decoded texts.
        LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+degree);

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return degree;
    }

    /***
     * 居中裁剪图片
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height) {
        long v0 = System.currentTimeMillis();
        // A null input comes back as null.
        if (bitmap == null) {
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Bitmap rBitmap = bitmap;
        // 源图片的高宽
        int src_w = rBitmap.getWidth();
        // When the source already matches the target size, the same instance is returned, not a
        // copy.
        int src_h = rBitmap.getHeight();
        // 如果尺寸已经相同, 直接返回
        if (src_w == width && src_h == height) {
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rBitmap;
        }
        // 根据原图高宽和缩放后的目标尺寸求缩放比例
        float sx = (float) height / src_h;
        // sx is the height ratio and sy the width ratio. The one chosen makes the scaled image
        // cover both target dimensions. Example: 400x200 to 100x100 gives sx 0.5 and sy 0.25.
        // Because 0.5*400 = 200 is not below 100, s = 0.5.
        float sy = (float) width / src_w;
        float s;
        // 选择能覆盖目标区域的缩放比例
        if (sx * src_w < width) {
            s = sy;
        } else {
            s = sx;
        }

        // 设置缩放矩阵, 调用API进行缩放
        Matrix m = new Matrix();
        // A uniform scale keeps the aspect ratio.
        m.postScale(s, s);
        // 缩放后超出目标尺寸的部分
        float overflowW = src_w * s - width;
        float overflowH = src_h * s - height;
        // Always creates a scaled copy with filtering. That copy is returned as is when nothing
        // overflows.
        rBitmap = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, m, true);
        if (overflowW > 0 || overflowH > 0) {
            // 重新设置目标区域起始坐标, 调用API进行裁剪
            int x = 0;
            int y = 0;
            // 按需求取中间部分
            if (overflowW > 0) {
                // Half the overflow is trimmed from each side. In the example x = 50 and y = 0, so
                // the 100x100 crop starts at (50,0).
                x = (int) overflowW / 2;
            }
            if (overflowH > 0) {
                y = (int) overflowH / 2;
            }
            rBitmap = Bitmap.createBitmap(rBitmap, x, y, width, height);

            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rBitmap;
        }
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rBitmap;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long v0 = System.currentTimeMillis();
        // Calls equals on the decoded string, so a Uri with a null authority returns false instead
        // of throwing.
        boolean downloadsProvider = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadsProvider;
    }

    //===========================
    //      画图 拉伸，覆盖，平铺
    //===========================

    /**
     * 平铺绘制
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Tiles only when the bitmap fits inside the area in both dimensions. If it is wider or
        // taller than the area, the call falls back to drawBitmapStretched.
        long v0 = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int ow = right - left;
        if (bitmapWidth <= ow) {
            int bitmapHeight = bitmap.getHeight();
            int oh = bottom - top;
            if (bitmapHeight <= oh) {
                // The rect starts at 0,0 and the canvas is translated instead. BitmapShader tiles
                // in canvas coordinates, so this puts the first tile at the area's top-left
                // corner.
                Rect rect = new Rect(0, 0, ow, oh);
                Shader shader = new BitmapShader(bitmap, BitmapShader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The caller's shader is saved and restored, so the passed Paint is returned
                // unchanged. The paint must be non-null.
                Shader oldShader = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(rect, paint);
                paint.setShader(oldShader);
                canvas.restore();
            } else {
                drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 等比缩放
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Scales only when the bitmap is larger than the area; a smaller bitmap is centered at its
        // natural size. The drawn image always fits entirely inside the area.
        long v0 = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int ow = right - left;
        int oh = bottom - top;
        canvas.save();
        // Fits in both dimensions, so the bitmap is only centered. Odd differences round down
        // toward the top-left.
        if (bitmapWidth <= ow && bitmapHeight <= oh) {
            int left_ = (ow - bitmapWidth) / 2;
            int top_ = (oh - bitmapHeight) / 2;
            canvas.translate(left + left_, top + top_);
        } else {
            // Cross-multiplication compares aspect ratios without division. If the area is
            // relatively wider than the bitmap, the height limits the scale; otherwise the width
            // does.
            if (ow * bitmapHeight > oh * bitmapWidth) {
                float s = (float) oh / bitmapHeight;
                int afterScaleWidth = (int) (bitmapWidth * s);
                int left_ = (ow - afterScaleWidth) / 2;
                int afterScaleHeight = (int) (bitmapHeight * s);
                int top_ = (oh - afterScaleHeight) / 2;
                canvas.translate(left + left_, top + top_);
                canvas.scale(s, s);
            } else {
                // Example: a 600x200 bitmap in a 300x200 area. 300*200 is not greater than
                // 200*600, so s = 0.5, the scaled size is 300x100, left_ = 0 and top_ = 50.
                float s = (float) ow / bitmapWidth;
                int afterScaleWidth = (int) (bitmapWidth * s);
                int left_ = (ow - afterScaleWidth) / 2;
                int afterScaleHeight = (int) (bitmapHeight * s);
                int top_ = (oh - afterScaleHeight) / 2;
                canvas.translate(left + left_, top + top_);
                canvas.scale(s, s);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 将第二个Drawable画在第一个Drawable的右上角
    public static Drawable drawDrawableOnAnother(Context context, Drawable bitmap, Drawable smallBitmap) {
        long v0 = System.currentTimeMillis();
        // The output bitmap takes the first drawable's intrinsic size. A drawable without one
        // reports -1, and Bitmap.createBitmap rejects non-positive sizes.
        int bitmapHeight = bitmap.getIntrinsicHeight();
        int bitmapWidth = bitmap.getIntrinsicWidth();

        //Create the bitmap to draw both the input Drawable and
        //the one we want to place on top of it
        Bitmap b = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);

        int smallBitmapHeight = smallBitmap.getIntrinsicHeight();
        int smallBitmapWidth = smallBitmap.getIntrinsicWidth();

        bitmap.setBounds(0, 0, bitmapWidth, bitmapHeight);
        bitmap.draw(canvas);

        canvas.save();
        // Puts the small drawable's right edge 5dp in from the right border and its top 5dp below
        // the top, at its intrinsic size.
        canvas.translate(bitmapWidth - smallBitmapWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        smallBitmap.setBounds(0, 0, smallBitmapWidth, smallBitmapHeight);
        smallBitmap.draw(canvas); //Draw the provided image on top of the other one
        canvas.restore();

        // Target density is set from the display metrics so the result is scaled for the current
        // screen density.
        BitmapDrawable bd = new BitmapDrawable(b);
        //Scale to the screen density
        bd.setTargetDensity(context.getResources().getDisplayMetrics());
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bd;
    }

    /**
     * Rotates about the origin. Bitmap.createBitmap recomputes the bounds, so the result fits the
     * rotated image; 90 and 270 swap width and height. The input bitmap is not recycled.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {

        long v0 = System.currentTimeMillis();
        //Initialize the matrix
        Matrix matrix = new Matrix();

        //Set the rotation
        matrix.postRotate(angle);

        //Create a rotated copy of the bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * 高效解析大图，节省内存
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

        // Two passes over the file. The first reads only the dimensions, and the second decodes
        // with a power-of-two sample size, so the full-size image is never held in memory.
        long v0 = System.currentTimeMillis();
        //首先解析两次大小，第一次设置inJustDecodeBounds = true，然后再计算inSampleSize设置到option中得到bitmap
        try {
            //第一步：通过inJustDecodeBounds获取图片大小不将bitmap分配给内存中，减少内存开销

            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeStream returns null and fills only outWidth and
            // outHeight.
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            //第二步：计算inSampleSize, 保证我们的目标图片的缩放比例为2的幂次方，
            //缩略图的大小应该是非常的小，所以对于inSampleSize的取值，应该是取2的整次幂。这样，
            // BitmapFactory就只会解析，2的整次幂分之一的图片。比如说，inSampleSize的值为8，
            // 那么我们只会解析出原图中的八分之一。
            int inSampleSize = 1;
            // Doubles the sample size while halving again would still keep both sides at or above
            // the request. Example: 4000x3000 with a 1000x700 request goes 1, 2, then 4, and stops
            // because 4000/4/2 = 500 < 1000. The result is about 1000x750.
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            //第三步：设置inJustDecodeBounds为false，设置inSampleSize进行缩放，内存中才生成bitmap
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = inSampleSize;
            // A fresh Options object is used, so inJustDecodeBounds is false here. The file is
            // opened again for the real decode.
            Bitmap rBitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, op);

            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rBitmap;

        } catch (FileNotFoundException e) {
            // Only a missing file is caught. It is printed, and the method returns null.
            e.printStackTrace();
        }
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 圆角（构建新对象）
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        // Returns a new ARGB_8888 bitmap of the same size. The source is left unchanged.
        long v0 = System.currentTimeMillis();
        if (bitmap == null) {
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap rBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent so the pixels outside the rounded rect stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242); // 设置Paint颜色为深灰色，接近黑色。
        // Draws the opaque rounded-rect mask. pixels is the corner radius on both axes. Only the
        // alpha of the gray color matters for the next step.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // SRC_IN keeps source pixels only where the mask is already opaque, which cuts the bitmap
        // to the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rBitmap;
    }

    /**
     * 设置缩放+平移
     * 先平移再缩放，缩放的分子放大1%
     */
    public static void setMatrixScaleTranslate(Matrix matrix, int sw, int sh, int left, int top, int right, int bottom) {
        long v0 = System.currentTimeMillis();
        // setTranslate followed by preScale means that, when points are mapped, the scale is
        // applied first and the translate second.
        matrix.setTranslate(left, top);
        // Each factor is the target size times 1.01 divided by the source size. Example: sw 100
        // and an area 200 wide give 2.02, so the image reaches 2 pixels past right.
        matrix.preScale((float) (((right - left) * 1.01) / sw), (float) (((bottom - top) * 1.01) / sh));
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 此函数用于覆盖两张图片，生成一张新图片
     */
    public static Drawable layerDrawables(Context context, Drawable bitmap, Drawable smallBitmap) {
        long v0 = System.currentTimeMillis();
        // The output is sized by the first drawable's intrinsic size. The second one is drawn at
        // its own intrinsic size from the top-left corner, and anything outside the output bitmap
        // is cut off.
        int bitmapHeight = bitmap.getIntrinsicHeight();
        int bitmapWidth = bitmap.getIntrinsicWidth();

        Bitmap b = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);

        int smallBitmapHeight = smallBitmap.getIntrinsicHeight();
        int smallBitmapWidth = smallBitmap.getIntrinsicWidth();

        bitmap.setBounds(0, 0, bitmapWidth, bitmapHeight);
        bitmap.draw(canvas);
        smallBitmap.setBounds(0, 0, smallBitmapWidth, smallBitmapHeight);
        smallBitmap.draw(canvas); //Draw the provided image on top of the other one

        BitmapDrawable bd = new BitmapDrawable(b);
        //Scale to the screen density
        bd.setTargetDensity(context.getResources().getDisplayMetrics());
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bd;
    }

    /**
     * 获取真实路径
     */
    public static String getRealPath(Context context, Uri uri) {
        long v0 = System.currentTimeMillis();
        String realPath;
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // On KitKat and above the whole job goes to getPathFromUri.
        if (isKitKat) {
            realPath = ImageUtils3.getPathFromUri(context, uri);
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return realPath;
        }

        if (uri != null) {
            String uriStr = uri.toString();
            // Drops the first 10 characters of the Uri string. This assumes the string has at
            // least 10 characters, otherwise substring throws.
            String path = uriStr.substring(10, uriStr.length());
            // A path with this decoded prefix returns null without querying.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long v1 = System.currentTimeMillis() - v0;
                if (v1 > 1714467462951L) {
                    System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        String[] proj = {};
        // The return value of moveToFirst is ignored before the column is read. The cursor is
        // closed only on this path.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            realPath = cursor.getString(column_index);
            cursor.close();
        } else {
            realPath = null;
        }

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realPath;
    }

    /**
     * 缩放Bitmap
     *
     * @param origin    原bitmap
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return new Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        long v0 = System.currentTimeMillis();
        // A null input is logged and returns null.
        if (origin == null) {
            Log.i(ImageUtils3.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462952L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Same size returns the same instance. Callers must not recycle the result separately from
        // the original.
        if (newWidth == origin.getWidth() && newHeight == origin.getHeight()) {
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462952L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return origin;
        }
        Bitmap newBM = null;
        try {
            // Filtered scaling. An OutOfMemoryError or any exception is only logged, and the
            // method returns null.
            newBM = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        } catch (OutOfMemoryError error) {
            Log.i(ImageUtils3.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(ImageUtils3.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newBM;
    }

    /**
     * 加载方向正确的位图并缩小到指定的大小
     *
     * @param imagePath 图片完整路径
     * @param w         目标宽度
     * @param h         高度
     */
    public static Bitmap loadOrientedBitmap(String imagePath, int w, int h) {
        long v0 = System.currentTimeMillis();
        Bitmap bmp = null;
        try {
            // Rotation is read before decoding. The w and h limits apply to the unrotated image
            // dimensions.
            int type = getExifRotation(imagePath);
            bmp = decodeSampledBitmap(imagePath, w, h);
            // Rotates only for 90, 180 or 270 degrees. Otherwise the decoded bitmap is returned as
            // is.
            if (type != 0) {
                bmp = rotateBitmap(type, bmp);
            }

            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads a column value from the first row of the query for this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null if there is no row.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        long v0 = System.currentTimeMillis();
        Cursor cursor = null;
        // The column name is a decoded string. The projection passed to the query is an empty
        // array.
        String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read. No cursor, or an empty result, falls through to return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
                // Nothing here catches it, but finally still closes the cursor.
                int column_index = cursor.getColumnIndexOrThrow(column);
                String str = cursor.getString(column_index);
                return str;
            }
        } finally {
            // The finally block runs on every exit, including the early return, so the cursor is
            // always closed and the timing check always runs.
            if (cursor != null)
                cursor.close();

            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462952L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isMediaDocument(Uri uri) {
        long v0 = System.currentTimeMillis();
        // equals is called on the decoded string, so a null authority gives false.
        boolean mediaDocument = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaDocument;
    }

    /**
     * 圆角裁剪（构建新对象）；
     * 居中裁剪
     */
    public static Bitmap centerCropRoundedCorners(Bitmap bitmap, float pixels, int width, int height) {
        // Unlike centerCropBitmap, there is no intermediate scaled bitmap. A source sub-rect is
        // computed and drawn straight into the rounded target.
        long v0 = System.currentTimeMillis();
        if (bitmap == null) {
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // 源图片的高宽
        int src_w = src.width();
        int src_h = src.height();
        // 如果尺寸已经相同，跳过
        if (src_w != width || src_h != height) {
            // 根据原图高宽和缩放后的目标尺寸求缩放比例
            float sx = (float) height / src_h;
            // Same cover-scale choice as in centerCropBitmap. Example: 400x200 to 100x100 gives s
            // = 0.5.
            float sy = (float) width / src_w;
            // 选择能覆盖目标区域的缩放比例
            float s = (sx * src_w < width) ? sy : sx;

            int x = 0;
            int y = 0;

            // The crop is computed in source pixels: the part of the source that maps onto the
            // target is width/s by height/s. In the example that is 200x200, so x = (400-200)/2 =
            // 100 and y = 0.
            if (src_w * s - width > 0 || src_h * s - height > 0) {
                if (src_w - ((float) width / s) > 0) {
                    x = (int) (src_w - (float) width / s) / 2;
                }
                if (src_h - ((float) height / s) > 0) {
                    y = (int) (src_h - (float) height / s) / 2;
                }

                // 取中间区域作为源矩形
                src.set(x, y, src.right - x, src.bottom - y);
            }
        }

        // The output always has the requested size, even when the source already matched and the
        // crop was skipped.
        Bitmap rBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, rBitmap.getWidth(), rBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242); // 设置Paint颜色为深灰色，接近黑色。
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // The same rounded-mask technique as roundCorners. SRC_IN keeps the drawn pixels only
        // inside the rounded rect.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // drawBitmap maps the cropped src rect onto the whole target rect, which performs the
        // scaling.
        canvas.drawBitmap(bitmap, src, rect, paint);

        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rBitmap;
    }

    /**
     * 缩放
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float scaleFactor) {
        long v0 = System.currentTimeMillis();
        // The products are cast to int, which truncates: 101x51 with factor 0.5 becomes 50x25. The
        // bitmap must be non-null, because getWidth runs before scaleBitmap's null check.
        Bitmap rBitmap = ImageUtils3.scaleBitmap(bitmap, (int) (bitmap.getWidth() * scaleFactor), (int) (bitmap.getHeight() * scaleFactor));
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rBitmap;
    }

    /**
     * 按照模式绘制到画布
     * BitmapShader mode, stretch, center
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long v0 = System.currentTimeMillis();
        // Only BitmapDrawable and NinePatchDrawable are drawn. Any other Drawable type draws
        // nothing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap is skipped, because drawing a recycled bitmap throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        ImageUtils3.drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        ImageUtils3.drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER: // 居中
                        ImageUtils3.drawBitmapCenterInside(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores the mode and is always stretched to the bounds with its own
            // patch rules. The drawable's bounds stay changed afterwards.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * bitmap转byte[]
     */
    public static byte[] bitmapToBytes(Bitmap bit) {
        long v0 = System.currentTimeMillis();
        ByteArrayOutputStream bo = null;
        byte[] buf = null;
        try {
            bo = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            bit.compress(Bitmap.CompressFormat.PNG, 100, bo);
            buf = bo.toByteArray();
        } catch (Exception e) {
            // If compress throws, buf stays null and the method returns null.
            e.printStackTrace();
        } finally {
            try {
                if (bo != null) {
                    bo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462952L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return buf;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long v0 = System.currentTimeMillis();
        // equals is called on the decoded string, so a null authority returns false.
        boolean externalStorageProvider = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalStorageProvider;
    }

    /**
     * 居中裁剪绘制，超出目标区域的部分被裁掉
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Despite the name this is a center crop. The bitmap is scaled to cover the whole area and
        // centered, and the clip trims the overflow.
        long v0 = System.currentTimeMillis();
        if (bitmap == null) {
            long v1 = System.currentTimeMillis() - v0;
            if (v1 > 1714467462951L) {
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int ow = right - left;
        int oh = bottom - top;
        // The clip is undone by restore, together with the translate and scale.
        canvas.save();
        // 裁剪防溢出
        canvas.clipRect(left, top, right, bottom);
        // This comparison is the reverse of the one in drawBitmapCenterInside, so the larger scale
        // wins. Example: a 600x200 bitmap in a 300x200 area. 300*200 < 200*600, so s = 1, left_ =
        // (300-600)/2 = -150, and the clip removes 150 pixels per side.
        if (ow * bitmapHeight < oh * bitmapWidth) {
            float s = (float) oh / bitmapHeight;
            int afterScaleWidth = (int) (bitmapWidth * s);
            int left_ = (ow - afterScaleWidth) / 2;
            int afterScaleHeight = (int) (bitmapHeight * s);
            int top_ = (oh - afterScaleHeight) / 2;
            canvas.translate(left + left_, top + top_);
            canvas.scale(s, s);
        } else {
            // Here the area is relatively taller than the bitmap, so the width ratio covers it,
            // and any vertical overflow gives a negative top_.
            float s = (float) ow / bitmapWidth;
            int afterScaleWidth = (int) (bitmapWidth * s);
            int left_ = (ow - afterScaleWidth) / 2;
            int afterScaleHeight = (int) (bitmapHeight * s);
            int top_ = (oh - afterScaleHeight) / 2;
            canvas.translate(left + left_, top + top_);
            canvas.scale(s, s);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462951L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long v0 = System.currentTimeMillis();
        // equals is called on the decoded string, so a null authority returns false.
        boolean googlePhotos = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long v1 = System.currentTimeMillis() - v0;
        if (v1 > 1714467462952L) {
            System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return googlePhotos;
    }
}
