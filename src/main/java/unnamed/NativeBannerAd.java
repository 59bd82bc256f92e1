/*
 * Provides the view lookups for one native-ad layout to the NativeAdView5 base class. getLayoutId
 * names the layout, and the getters find the title, icon name, tag and image container by id
 * inside the base rootView. The image, close and logo getters return null, and the title-copy
 * getter returns the title view itself, so base code must handle null for those three views.
 * initStyle binds an AdImageLoader to the image container, so rootView must already be set when it
 * runs.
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
 * 原生广告样式 18 的视图
 */
public class NativeBannerAd extends NativeAdView5 {

    /**
     * Both arguments go unchanged to NativeAdView5; the rootView read by every getter here is a
     * base-class field.
     */
    public NativeBannerAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        // findViewById returns null if the current rootView has no view with this id.
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return titleView;
    }

    /**
     * Returns null on every call; the only image handling shown is the AdImageLoader that
     * initStyle binds to the container from getBannerContainer.
     */
    @Override
    public ImageView getImageView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @Override
    public void initStyle() {
        long bytecodeTimerStart = System.currentTimeMillis();
        // The loader is created with the container found at this moment. If rootView is replaced
        // later, the loader keeps the old container.
        setListener(new AdImageLoader(getBannerContainer()));

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    @Override
    public ViewGroup getBannerContainer() {
        long bytecodeTimerStart = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return container;
    }

    /**
     * Returns the same TextView instance as getTitleView, so text set through the copy view
     * overwrites the title.
     */
    @Override
    public TextView getTitleCopyView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        TextView titleView = getTitleView();

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return titleView;
    }

    @NonNull
    @Override
    public View getRootView5() {
        long bytecodeTimerStart = System.currentTimeMillis();
        // Returns the base field without any check; the @NonNull promise holds only if rootView
        // was set before this call.
        ViewGroup rootView = this.rootView;

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;

        ImageView tagView = rootView.findViewById(R.id.iv_tag);

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return tagView;
    }

    @Override
    public int getLayoutId() {
        long bytecodeTimerStart = System.currentTimeMillis();
        // Every id looked up in this class (tv_ad_title, fl_ad_img, iv_tag, tv_ad_icon_name) must
        // exist in this layout, or the matching getter returns null.
        int layoutView = R.layout.yg_sdk_native_ad_style_18;

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return layoutView;
    }

    @Override
    public TextView getIconNameView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        TextView nameView = rootView.findViewById(R.id.tv_ad_icon_name);

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return nameView;
    }

    /**
     * Always null; callers must not assume this style has a close view.
     */
    @Override
    public View getCloseView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Always null, like getCloseView and getImageView.
     */
    @Override
    public ImageView getAdLogoView() {
        long bytecodeTimerStart = System.currentTimeMillis();
        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467463019L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
    }
}
