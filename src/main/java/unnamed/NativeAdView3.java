/*
 * Binds one native ad style, layout yg_sdk_native_ad_style_8, to the base NativeAdView5 by
 * answering each view getter with a lookup by id in rootView. The super constructor must already
 * have set rootView, because the marquee view is looked up right after super(...). The image,
 * description and rating getters return null, so this style has none of those views. The marquee
 * view starts hidden and then follows setViewEnabled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView3 extends NativeAdView5 {
    /**
     * Kept from construction so setViewEnabled can toggle it later without another lookup; it is
     * null when the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdView3(Context context, ViewGroup supportView) {
        super(context, supportView);
        this.marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // The marquee starts hidden; only setViewEnabled(true) shows it.
        if (this.marqueeView != null) {
            ViewUtils2.hide(this.marqueeView);
        }
    }

    @Override
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        // The title comes from tv_ad_title. Like the other lookups it is repeated on every call,
        // and the cast throws ClassCastException if that id is not a TextView.
        TextView view = (TextView) this.rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The AdImageLoader is bound to the fl_ad_img container found by getBannerContainer, so
        // rootView must already hold that view when initStyle runs.
        setListener(new AdImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // fl_ad_img is looked up on each call, not cached the way marqueeView is.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdActionButton() {
        long startTime = System.currentTimeMillis();
        // This uses the same id as getAdButtonView, so both getters return one view, typed here as
        // TextView and there as a plain View.
        TextView view = (TextView) this.rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because findViewById returns null when the layout has no
        // fl_shake_group.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setViewEnabled(boolean flag) {
        long startTime = System.currentTimeMillis();
        // The base class updates its own views first, and then the marquee is shown or hidden to
        // match flag.
        super.setViewEnabled(flag);
        if (flag) {
            ViewUtils2.show(this.marqueeView);
        } else {
            ViewUtils2.hide(this.marqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getAdButtonView() {
        long startTime = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        // The cast requires iv_tag in the layout to be an ImageView, otherwise it throws
        // ClassCastException.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout, so changing it means
        // checking each getter's lookup.
        int i = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns null like getImageView and getAdRatingView, leaving this style without a description
     * view.
     */
    @Override
    public TextView getAdDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // close_btn is returned as a plain View, so any view type in the layout works.
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot is filled by the discount_tag view.
        TextView view = (TextView) this.rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdRatingView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
