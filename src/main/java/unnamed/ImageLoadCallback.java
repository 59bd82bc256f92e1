/*
 * Listener for one image load: the bitmap with its URI and target view on success, or a FailReason
 * on failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadCallback {
    void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);
}
