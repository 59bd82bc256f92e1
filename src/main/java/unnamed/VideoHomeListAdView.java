/*
 * Supplies a native-ad view for a video home list by naming an item layout and returning widgets
 * from the inherited rootView. Only the title, the image container and the close button are looked
 * up there. The description, logo, call-to-action, image and cover accessors return null, so this
 * layout offers no view for those slots. initStyle attaches an AdImageLoader to the container that
 * getBannerContainer finds, so the lookups and the loader setup all depend on rootView being set
 * first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad view for the video home list layout. Each accessor carries an
 * elapsed-time check whose threshold is never reached in practice.
 */
public class VideoHomeListAdView extends BaseNativeAdView {

    /**
     * Passes both arguments straight to the base class; rootView, used by every lookup below, is
     * inherited rather than declared here.
     */
    public VideoHomeListAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The ids title, image_container and close_btn searched below must exist in this layout, or
     * findViewById returns null for them.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_video_home_list_ad_item;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The cast throws ClassCastException if the title id in the layout belongs to a widget
            // that is not a TextView.
            return (TextView) rootView.findViewById(R.id.title);
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null tells callers that this layout has no description slot; the logo, call-to-action, image
     * and cover accessors follow the same rule.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The same container is used by initStyle, so changing this id or cast affects both
            // the banner slot and the image loader.
            return (ViewGroup) rootView.findViewById(R.id.image_container);
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Each call looks the container up again and builds a new loader for it; if
            // image_container is missing, the loader is given null.
            setListener(new AdImageLoader(getBannerContainer()));
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the inherited root unchanged; because it is marked NonNull, rootView must already be
     * set when this is called.
     */
    @Override
    @NonNull
    public View getRootView4() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return rootView;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returned as a plain View, so the close control may be any widget type in the layout.
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Of the image-related accessors, only getBannerContainer yields a view for this layout; this
     * one and getImageView both return null.
     */
    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
