/*
 * Configures a single-image native ad on top of NativeAdView5, using layout
 * yg_sdk_native_ad_style_26. Only the image container is looked up, by R.id.news_single_img. The
 * title, description, CTA, ad tag, close and fallback getters all return null, and the action view
 * is rootView itself. initStyle registers an AdImageLoader built from that container and a corner
 * dimension read from resources, so it needs rootView to be set before it runs.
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
 * The constructor adds nothing beyond passing context and parent to NativeAdView5.
 */
public class SingleImageAdView extends NativeAdView5 {
    public SingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);

    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getBannerContainer dereferences rootView, so calling this before rootView is assigned throws
     * a NullPointerException.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts R.dimen.yg_sdk_ad_style_15_corner to whole pixels for the
        // current screen density, so the value handed to AdImageLoader already scales with the
        // device.
        setListener(new AdImageLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup news_single_img = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return news_single_img;
    }

    @Override
    public TextView getCtaButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the whole rootView instead of a child view, so the entire layout serves as the
     * action view; this also keeps the result non-null once rootView is set.
     */
    @NonNull
    @Override
    public View getActionButton() {
        long startTime = System.currentTimeMillis();
        ViewGroup rootView2 = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView2;
    }

    @Override
    public ImageView getAdTagIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * R.id.news_single_img must exist in this layout, since getBannerContainer and initStyle both
     * rely on it.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_26 = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_26;
    }

    /**
     * The layout offers no title view; each getter in this class that returns null does so
     * unconditionally.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getFallbackImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463021l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
