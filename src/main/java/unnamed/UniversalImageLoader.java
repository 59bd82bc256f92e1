/*
 * Singleton front for Universal Image Loader: it forwards init to the library's own singleton and
 * then displays or loads images through it. Both image calls do nothing until the library has been
 * initialised, so before init runs callers get no image and no callback. Each ImageLoaderOptions
 * wrapper is unwrapped to its options field, and a null wrapper becomes null options, which the
 * library replaces with its configured defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class UniversalImageLoader {
    private static final UniversalImageLoader INSTANCE = new UniversalImageLoader();

    public static UniversalImageLoader getInstance() { return INSTANCE; }

    private static com.nostra13.universalimageloader.core.ImageLoader uil() { return com.nostra13.universalimageloader.core.ImageLoader.getInstance(); }

    public void init(ImageLoaderConfiguration configuration) { uil().init(configuration); }

    public void displayImage(String uri, ImageView imageView, ImageLoaderOptions options) {
        if (uil().isInited()) uil().displayImage(uri, imageView, options == null ? null : options.options);
    }

    public void loadImage(String uri, ImageLoaderOptions options, ImageLoadCallback callback) {
        if (!uil().isInited()) return;
        // Only completion and failure reach the callback; start and cancel fall through to
        // SimpleImageLoadingListener's empty methods. A null callback throws when either forwarded
        // event fires.
        uil().loadImage(uri, options == null ? null : options.options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { callback.onLoadingComplete(imageUri, view, loadedImage); }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) { callback.onLoadingFailed(imageUri, view, failReason); }
        });
    }
}
