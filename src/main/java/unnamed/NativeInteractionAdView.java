/*
 * Supplies the third interstitial ad style to the BannerView base, pairing the layout resource
 * named by getLayoutId with getters that find each ad slot inside the inherited rootView by id.
 * Every getter except getImageStyle and getLogoView calls rootView.findViewById, so they return
 * real views only after rootView holds the inflated layout; an id missing from that layout gives
 * null. The click target and the button text come from the same R.id.btn view. No logo slot is
 * offered, and the image style is a fixed value.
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
 * 插屏广告样式3
 * see {@link R.layout#yg_sdk_interction_style_3}
 */
public class NativeInteractionAdView extends BannerView {



    /**
     * Passes the context and the root container to BannerView unchanged; this class keeps no state
     * of its own and reads rootView from the base on every lookup.
     */
    public NativeInteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Returns the layout resource id for this style; the getters below look up ids that are
     * expected to exist in that layout.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_interction_style_3 = R.layout.yg_sdk_interction_style_3;
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_3;
    }

    /**
     * Always reports image style 1, whatever layout is inflated, so any caller that branches on
     * the style takes the same branch for every instance of this class.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Finds the title text slot by id; a new lookup runs on each call instead of being cached.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Finds the description text slot by id in rootView.
     */
    @Override
    public TextView getDesView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the small icon view as this style's main image slot.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the view that shows the ad tag mark.
     */
    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView imvAdTag = rootView.findViewById(R.id.native_interction_ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imvAdTag;
    }

    /**
     * Always returns null, so this style has no logo slot and callers must accept a missing logo
     * view.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Returns the text view meant for countdown text in this layout.
     */
    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView countdown = rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdown;
    }

    /**
     * Looks up the close control; its id is spelled naive_interction_ad_close_btn, and changing it
     * here without also changing the layout makes findViewById return null.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Casts the same R.id.btn view used by getClickView to TextView, so that view must be a
     * TextView or this call throws ClassCastException.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the container that holds the banner content inside this layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long end = System.currentTimeMillis();
        if (end - start > 1714467463013L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
}
