/*
 * Gives NativeAdView5 a news-feed layout (style 27) in which the whole root is the click target
 * and a single image container carries the picture. initStyle builds an AdImageLoader from
 * getBannerContainer and registers it with setListener, so the news_single_img lookup must succeed
 * by the time initStyle runs. The text normally shown as a description is taken from the news
 * title view, while the title, button, close and logo getters return null. All lookups read the
 * inherited rootView and give null for ids absent from the inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNewsAdView extends NativeAdView5 {

    /**
     * Hands context and root container to NativeAdView5; nothing else is set up here.
     */
    public NativeNewsAdView(Context context, ViewGroup rootView) {
        super(context, rootView);

    }

    /**
     * Names the layout resource whose ids the getters in this class look up.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_native_ad_style_27 = R.layout.yg_sdk_native_ad_style_27;
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_27;
    }

    /**
     * Returns rootView itself instead of a child, so a tap anywhere on the ad counts as a click,
     * and the result is non-null whenever rootView is.
     */
    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        ViewGroup rootView1 = rootView;
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView1;
    }

    /**
     * Fills the description slot with the news_title view; callers that set description text
     * therefore write it into the title shown by this layout.
     */
    @Override
    public TextView getDesView() {
        long start = System.currentTimeMillis();
        TextView newsTitle = rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsTitle;
    }

    /**
     * Wraps the single-image container in an AdImageLoader and installs it through setListener; if
     * getBannerContainer returns null, that null is what the loader receives.
     */
    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        setListener(new AdImageLoader((getBannerContainer())));
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No logo slot in this layout; always null.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the ad tag image by its ad_tag id.
     */
    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Always null: this layout's title text goes through getDesView, so callers must skip a
     * missing title view.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null, so this style shows no call-to-action button.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null, so this style offers no close control of its own.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the news_single_img container; initStyle passes it to AdImageLoader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup newsSingleContainer = rootView.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463021L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsSingleContainer;
    }

}
