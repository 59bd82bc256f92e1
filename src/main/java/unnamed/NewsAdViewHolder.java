/*
 * Fills in BannerView's view lookups for one news-style ad layout by finding each view by id under
 * rootView. The base class drives these getters. Subtitle, description and logo return null, so
 * this style supplies none of them. initStyle creates an image loader sized from a corner
 * dimension and binds it to the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends BannerView {

    public NewsAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getNewsInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initStyle() {
        // The same pixel size is passed as the loader's first two numeric arguments, and zero as
        // the last two.
        int dimensionPixelSize =
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        AdImageLoader adImageLoader =
                new AdImageLoader(getBannerContainer(), dimensionPixelSize, dimensionPixelSize, 0, 0);
        adImageLoader.setImageStyle(1);
        bindImageLoader(adImageLoader);
    }
    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDefaultButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getButtonView() {
        // The button view is the same view as the default button, so both getters return one
        // TextView. The @NonNull promise holds only if default_btn exists in this layout.
        return getDefaultButton();
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in this class is read from this layout's views, so the ids must exist
        // there.
        return R.layout.yg_sdk_interction_style_14;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getSubtitleView12() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }
}
