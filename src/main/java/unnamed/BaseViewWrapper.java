/*
 * Wraps an ad view holder so that its ad container sits inside a NativeAdContainer. The
 * constructor splices the new container into the view tree in the original's place and moves the
 * original inside it. Every accessor and setter then forwards to the wrapped holder unchanged,
 * except getAdContainer, which returns the new container. Code that binds the ad therefore works
 * against the outer view, while titles, icons and the other parts still come from the original
 * layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 信息流父布局包装类，用 NativeAdContainer 包裹原有的父布局
 */
public class BaseViewWrapper implements AdConfig3 {

    /**
     * The holder that every method except getAdContainer delegates to; its container becomes the
     * child of container.
     */
    public final AdConfig3 wrapped;
    /**
     * Built with the original container's context. It takes the original's place in the parent and
     * holds the original as a child.
     */
    public final NativeAdContainer container;

    public BaseViewWrapper(AdConfig3 holder) {
        super();
        this.wrapped = holder;
        ViewGroup original = holder.getAdContainer();
        // The original container is read once, before any tree changes, so both its parent and its
        // layout params are still those of the untouched layout.
        container = new NativeAdContainer(original.getContext());
        //移除原来的父布局，添加一个新的父布局
        if (original.getParent() != null) {
            // The original is taken out and the wrapper is inserted at the same child index with
            // the original's layout params, keeping sibling order and sizing in the parent. For
            // example, if the original was child 2 of 4, the wrapper becomes child 2 of 4.
            ViewGroup originalParent = (ViewGroup) original.getParent();
            int index = originalParent.indexOfChild(original);
            originalParent.removeView(original);
            originalParent.addView(container, index, original.getLayoutParams());
            // New params are set only after the old ones have been handed to the wrapper.
            // MATCH_PARENT on both axes makes the original fill the wrapper.
            original.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs whether or not there was a parent. Without one, the wrapper is left unattached to
        // any parent. With one, the branch above has already detached the original, which addView
        // needs.
        container.addView(original);
    }

    /**
     * Like the other getters below, returns exactly what the wrapped holder returns; the wrapper
     * adds no caching or checks.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = wrapped.getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getIconView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = wrapped.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = wrapped.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Applies to the wrapped holder only; the title view it controls lives in the original layout
     * inside container.
     */
    @Override
    public void setTitleVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        wrapped.setTitleVisible(visible);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = wrapped.getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Forwards to the wrapped holder only; container itself is not shown or hidden here.
     */
    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        wrapped.setVisible(visible);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapped holder's ad view, not container; only getAdContainer exposes the
     * wrapper.
     */
    @Override
    @NonNull
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = wrapped.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The only method that does not delegate. T is chosen by the caller and the cast is unchecked,
     * so asking for a ViewGroup subtype that NativeAdContainer is not fails with
     * ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer container = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    @Override
    public ImageView getCtaView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The position comes from the wrapped holder, so wrapping does not change the slot the holder
     * reports.
     */
    @Override
    public int getAdPosition() {
        long startTime = System.currentTimeMillis();
        int adPosition = wrapped.getAdPosition();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    @Override
    public TextView getPriceView() {
        long startTime = System.currentTimeMillis();
        TextView view = wrapped.getPriceView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getLogoView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Clickability is set on the wrapped holder only, not on container.
     */
    @Override
    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        wrapped.setClickable(clickable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getRatingView() {
        long startTime = System.currentTimeMillis();
        ImageView view = wrapped.getRatingView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Passes the ad data on unchanged; binding the ad's content is left to the wrapped holder.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        wrapped.setNativeDate(ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
