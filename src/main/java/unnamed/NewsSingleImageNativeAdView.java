/*
 * Shows a native ad as a single-image news item in a fixed layout, mapping the NativeAdView5
 * base's view slots to children of rootView. Only the subtitle, banner container and close button
 * are found in the layout; title, bottom button, ad tag and logo all return null. The whole root
 * view is the click target. initStyle attaches an AdImageLoader to the image container, so
 * rootView must be ready before it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageNativeAdView extends NativeAdView5 {

    public NewsSingleImageNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The news_title view fills the subtitle slot while getTitleView returns null, so this is
        // the only text view handed to the base class.
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the image loader on the container from getBannerContainer, so initStyle depends
        // on rootView already holding the news_single_img view.
        setImageLoader(new AdImageLoader(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Image container shared by initStyle's loader and by any base-class code that asks for
        // the banner container.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getBottomButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no call-to-action button; the whole item acts as the button through
        // getClickView.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the root view, so a tap anywhere on the news item counts as an ad click.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag view in this layout.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout that must contain news_title, news_single_img and close_btn for the lookups in
        // this class to find views.
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button is the only control looked up besides the text and image views.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
