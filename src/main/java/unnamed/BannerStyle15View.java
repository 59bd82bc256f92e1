/*
 * Supplies one native-ad banner layout to BaseNativeAdView. It names the layout resource and
 * returns the title, tag and image-container views, each looked up by id in rootView. It returns
 * null for the description, image, call-to-action, extra and logo views, which this style does not
 * provide. initStyle binds an AdImageLoader to the image container and registers it as the
 * listener.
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
 * 样式15
 */
public class BannerStyle15View extends BaseNativeAdView {

    public BannerStyle15View(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void initStyle() {
        // rootView must already hold the layout when this runs, because getBannerContainer looks
        // up fl_ad_img in it; the corner radius is read in pixels through getDimensionPixelSize.
        AdImageLoader adImageLoader = new AdImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(adImageLoader);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView6() {
        return rootView;
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public View getExtraView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }
}
