/*
 * Binds a layout to the view roles of its base class BannerView: getLayoutId names the layout, and
 * each getter looks up one child of rootView by id on every call. Unlike NativeAdViewHolder, the
 * click target is a whole bottom container rather than the button, a countdown close text is
 * exposed, and neither an ad tag nor a logo view is supplied. setNativeDate first lets the base
 * class bind the ad data, then fills a second small icon, title and subtitle from the same ad.
 * initStyle does no styling work, and every method times itself and prints past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneAdViewHolder extends BannerView {
    public SceneAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescView() {
        long timeStart = System.currentTimeMillis();
        TextView txt = this.rootView.findViewById(R.id.sub_title);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return txt;
    }

    @Override
    public ImageView getImageView() {
        long timeStart = System.currentTimeMillis();
        ImageView img = this.rootView.findViewById(R.id.icon);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return img;
    }

    @Override
    public void initStyle() {
        // No styling is applied here; only the timing check runs.
        long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeStart = System.currentTimeMillis();
        ViewGroup container = this.rootView.findViewById(R.id.fl_empty_ad_container);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long timeStart = System.currentTimeMillis();
        TextView txt = this.rootView.findViewById(R.id.tv_view);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return txt;
    }

    @Override
    @NonNull
    public View getClickView() {
        long timeStart = System.currentTimeMillis();
        // The view handed out as the click target is the bottom container, not the tv_view text
        // returned by getButtonView.
        View bottomContainer = this.rootView.findViewById(R.id.bottom_container);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bottomContainer;
    }

    @Override
    public ImageView getAdTagView() {
        long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always null: this layout supplies no ad tag view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long timeStart = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long timeStart = System.currentTimeMillis();
        TextView title = this.rootView.findViewById(R.id.title);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return title;
    }

    @Override
    public TextView getCountDownView() {
        long timeStart = System.currentTimeMillis();
        // Looked up by id on each call, like the other getters; null if the layout lacks this id.
        TextView txt = this.rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return txt;
    }

    @Override
    public View getCloseView() {
        long timeStart = System.currentTimeMillis();
        View close = this.rootView.findViewById(R.id.iv_close);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return close;
    }

    @Override
    public ImageView getAdLogoView() {
        long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long timeStart = System.currentTimeMillis();
        // The base class binds the ad first, even when data is null; the null check below guards
        // only the extra views filled here.
        super.setNativeDate(data);
        if (data != null) {
            ImageView iconImg = this.rootView.findViewById(R.id.iv_app_icon_small);
            // Passes data.getBody() to the shared image loader as the source for the small icon,
            // using the display options from AdImageLoaderHelper.
            AppImageLoader.getInstance().displayImage(data.getBody(), iconImg, AdImageLoaderHelper.getDisplayOptions());
            TextView title = this.rootView.findViewById(R.id.title_2);
            // title_2 and sub_title_2 are used without a null check, so the layout must contain
            // both ids or setText throws NullPointerException; the subtitle text comes from
            // data.getIconUrl().
            title.setText(data.getHeadline());
            TextView subTitle = this.rootView.findViewById(R.id.sub_title_2);
            subTitle.setText(data.getIconUrl());
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1714467463016L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
