/*
 * Binds a native ad layout to the view roles asked for by its base class NativeAdView5.
 * getLayoutId names the layout, and each getter looks up one child of rootView by id, again on
 * every call, with no caching. initStyle attaches an AdImageLoader built around the banner
 * container, so it needs rootView to already hold the inflated layout. The click target is the
 * same widget as the button, and no logo view is supplied. Each method also times its own body and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdView5 {
    public NativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id, and that null is
        // passed straight to the caller.
        TextView desc = this.rootView.findViewById(R.id.des_tv);
        long endTime = System.currentTimeMillis();
        // The print branch runs only when the two clock reads differ by more than this constant;
        // otherwise the method just returns the lookup result. The same pattern repeats in every
        // method below.
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return desc;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView icon = this.rootView.findViewById(R.id.icon_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return icon;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The loader receives the container found through getBannerContainer; setListener is
        // inherited, so how the loader is stored and used is decided by the base class.
        setListener(new AdImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup adImgContainer = this.rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adImgContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView btn = this.rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return btn;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Returns the button itself, so clicks are taken on the same widget that getButtonView
        // exposes; the @NonNull mark relies on the layout containing R.id.btn.
        TextView clickView = getButtonView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return clickView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTag = this.rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adTag;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Only the resource id is returned; inflating the layout is left to the caller.
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView title = this.rootView.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return title;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View close = this.rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return close;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467463023L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always null: this style supplies no logo view, so callers must handle a missing logo.
        return null;
    }
}
