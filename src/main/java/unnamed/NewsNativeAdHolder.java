/*
 * Supplies the views of a news-style native ad layout to the NativeAdView5 base. It gives the
 * layout resource and looks up the title, info text and close button by id in rootView. The banner
 * container, subtitle, icon and main image are returned as null. setNativeDate lets the base bind
 * the ad first, then fills the row of images from the ad's URL list. The id lookups assume
 * rootView holds the views of yg_sdk_native_ad_style_4.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsNativeAdHolder extends NativeAdView5 {

    public NewsNativeAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if rootView lacks this id, and the cast passes that null
        // through. A view of another type would throw ClassCastException.
        TextView titleView = (TextView) this.rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This layout has no banner container, so whoever calls this gets null.
        return null;
    }

    @Override
    public TextView getSubtitleView3() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView3() {
        // Returned as is, so the @NonNull promise holds only once the base has set rootView.
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Must match the layout rootView was built from, or every id lookup in this class may
        // return null.
        int i = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Typed as View, so any view class with this id can serve as the close control.
        View viewFindViewById = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewFindViewById;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first. The image row is handled only when the layout contains
        // multiple_img_container, so layouts without it skip that step.
        super.setNativeDate(baseNativeAd);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.multiple_img_container);
        if (linearLayout != null) {
            // baseNativeAd must be non-null here, since getImageUrls is called on it once the
            // container exists.
            fillImageViews(linearLayout, baseNativeAd.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Loads one image per child view; hides the container when there are no URLs.
    private void fillImageViews(LinearLayout linearLayout, List<String> list) {
        String str;
        long startTime = System.currentTimeMillis();
        // A null list and an empty list both take the hide branch.
        if (list != null && !list.isEmpty()) {
            // Only as many images are loaded as there are both URLs and children. 5 URLs into 3
            // children loads the first 3 and ignores the rest. 2 URLs into 3 children loads 2 and
            // leaves the third child's image and visibility as they were.
            int iMin = Math.min(list.size(), linearLayout.getChildCount());
            for (int i = 0; i < iMin; i++) {
                // Each child up to iMin is cast to ImageView, so the container may hold only image
                // views in those positions.
                ImageView imageView = (ImageView) linearLayout.getChildAt(i);
                if (i < linearLayout.getChildCount()) {
                    ViewUtils2.show(imageView);
                    // URL i goes to child i through the shared ImageLoadManager, using the ad
                    // display options.
                    ImageLoadManager.getInstance().displayImage(list.get(i), imageView, AdImageLoaderHelper.getDisplayOptions());
                } else {
                    imageView.setVisibility(4);
                }
            }
            // The container is shown whenever at least one URL exists, even when it has no
            // children to fill.
            ViewUtils2.show(linearLayout);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463023L) {
                str = elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            } else {
                return;
            }
        } else {
            // A later call with URLs shows the row again, so a reused holder does not stay hidden.
            ViewUtils2.hide(linearLayout);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463023L) {
                str = elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            } else {
                return;
            }
        }
        System.out.println(str);
    }
}
