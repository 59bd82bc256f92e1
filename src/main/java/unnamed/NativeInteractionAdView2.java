/*
 * Supplies the views of a native ad layout to BannerView by looking up ids in the inherited
 * rootView, and returns null for the parts this layout lacks. initStyle builds a nested
 * BannerImageHolder from the big-image container and a small-image strip. That holder's bind
 * method chooses a path by image count. With more than one URL it fills the strip with at most
 * MAX_IMAGE_COUNT cropped ImageViews loaded through ImageLoader. Otherwise an AdImageLoader
 * renders one image into the big container. rootView must be populated before initStyle or any
 * getter runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionAdView2 extends BannerView {
    /**
     * This caps the thumbnails created by bindImages, so URLs after the third are never loaded.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    /**
     * Passes the context and ad container straight to BannerView; this class adds no fields of its
     * own.
     */
    public NativeInteractionAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
    // Elapsed time above which a call's duration is printed
    static final long SLOW_CALL_THRESHOLD = (1714467462997L + 14L);

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style. The ids queried by the getters below are looked up
        // inside rootView.
        int layoutRep = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutRep;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // This style exposes a close button by id. findViewById yields null if the layout lacks
        // it.
        View view = (View) rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Unlike DefaultNativeAdView, this style returns a real title view instead of null.
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // There is no standalone image view; images are placed by BannerImageHolder instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The view with this id is cast to ViewGroup, so in the layout it must be a group, or a
        // ClassCastException is thrown.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Of the two views in this document, only this one overrides getCountdownView.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public @NonNull
    View getTitleImage() {
        long startTime = System.currentTimeMillis();
        // The @NonNull promise holds only when interction_title_img exists in rootView.
        View view = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getClickButton() {
        long startTime = System.currentTimeMillis();
        // The click button is found by its own id, separate from the title image.
        TextView btn = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return btn;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The second argument relies on findViewById's generic return type to become a
        // LinearLayout. The view with that id must be a LinearLayout, or the implicit cast throws
        // ClassCastException.
        this.setListener(new BannerImageHolder(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle has its own view here, separate from the title view.
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // No explicit cast is needed, because the generic findViewById infers ImageView.
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style has no ad logo, so callers receive null.
        return null;
    }

    /**
     * Holds the big-image container and the thumbnail strip for one ad view. Which of the two gets
     * filled is decided again on every bind.
     */
    public static class BannerImageHolder extends AspectRatioView {
        private ViewGroup container;
        /**
         * The display options are fetched once per holder and reused for every thumbnail it loads.
         */
        private ImageLoaderOptions imageOptions = AdImageLoaderHelper.getDisplayOptions();
        private LinearLayout imageContainer;

        public BannerImageHolder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        @Override
        public void bind(BaseNativeAd<?> adData) {
            long startTime = System.currentTimeMillis();
            // A null ad is ignored, and neither container is touched.
            if (adData != null) {
                List<String> imageList = adData.getImageUrls();
                // Several images go into the small-image strip, otherwise a single big image
                if (imageList != null && imageList.size() > 1) {
                    bindImages(adData);
                } else {
                    bindSingleImage(adData);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > SLOW_CALL_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        private void bindSingleImage(BaseNativeAd<?> adData) {
            long startTime = System.currentTimeMillis();
            // A new AdImageLoader wraps the big container on each bind. Style 1 is set before
            // bindMedia, and ViewUtils2.show is applied to the container afterwards.
            AdImageLoader imageLoader = new AdImageLoader(container);
            imageLoader.setImageStyle(1);
            imageLoader.bindMedia(adData);
            ViewUtils2.show(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > SLOW_CALL_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        private void bindImages(BaseNativeAd<?> adData) {
            long startTime = System.currentTimeMillis();
            // Without a strip there is nowhere to put thumbnails, so the method returns early.
            // Nothing is bound in that case, not even the single-image fallback.
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > SLOW_CALL_THRESHOLD) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Clearing first stops thumbnails from an earlier bind from piling up when the holder
            // is reused.
            imageContainer.removeAllViews();
            List<String> imageList = adData.getImageUrls();
            // bind has already ensured the list has more than one entry. For example, five URLs
            // give a count of 3.
            int count = Math.min(imageList.size(), MAX_IMAGE_COUNT);
            for (int index = 0; index < count; index++) {
                String url = imageList.get(index);
                // Null or empty URLs are skipped but still count toward the cap. So five URLs with
                // the second one empty yield only two thumbnails.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its params are read. addView without params gives it
                // the container's default LinearLayout.LayoutParams, so getLayoutParams is
                // non-null and the cast succeeds.
                imageContainer.addView(imageView);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each thumbnail is 104 dp wide and fills the strip's height, with a 2.5 dp left
                // margin and a 2 dp right margin.
                lp.width = DisplayUtils2.dp2px(104);
                lp.setMargins(DisplayUtils2.dp2px(2.5f), 0, DisplayUtils2.dp2px(2), 0);
                imageView.setLayoutParams(lp);

                // The image request is made only after the layout params are applied, and it uses
                // the holder's shared options.
                ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
            }
            // The strip is shown even when every URL was empty, in which case it has no children.
            ViewUtils2.show(imageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > SLOW_CALL_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
