/*
 * A Glide bitmap transformation that first center-crops to the target size, then rounds the
 * corners with a fixed radius. equals, hashCode and updateDiskCacheKey all depend only on the ID
 * and the radius, so Glide treats instances with equal radii as the same cache entry.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Mixed into hashCode so this transformation hashes apart from others with the same radius.
     */
    private static final String ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Encoded once with Glide's key charset and fed into every disk-cache digest.
     */
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{})
            .getBytes(Key.CHARSET);

    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the radius, matching hashCode, so two instances with the same radius share
        // cache entries.
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + roundingRadius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 先执行中间裁剪操作，然后再进行四周圆角处理。
        return TransformationUtils.roundedCorners(pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as four big-endian bytes, so radius 16 adds 00 00 00 10 and different
        // radii give different disk-cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
