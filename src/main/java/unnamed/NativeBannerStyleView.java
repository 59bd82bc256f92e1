/*
 * Supplies a native ad view style built on NativeAdView5 by naming one layout resource and looking
 * up each ad element inside the inherited rootView by resource id. The title, subtitle, icon,
 * button, ad tag and close button are each found with findViewById on rootView, so every getter
 * needs rootView to be set before it is called. Some slots are answered without a lookup: the
 * container is rootView itself, the action view is the button, and this style has no logo view.
 * Binding ad data is left wholly to the superclass.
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
 * Each getter repeats its lookup on every call rather than caching the view, so a layout change is
 * seen at once but each call walks the view tree again.
 */
public class NativeBannerStyleView extends NativeAdView5 {
    public NativeBannerStyleView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when rootView has no descendant with this id, so callers must
        // accept a null subtitle if the layout lacks it.
        TextView textView = rootView.findViewById(R.id.sub_title);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is served by the view with id icon; the same lookup pattern applies,
        // including null when the id is absent.
        ImageView imageView = rootView.findViewById(R.id.icon);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the whole root view as the banner container instead of a child, so anything
        // placed into the container goes straight into the top of the layout.
        return rootView;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Reuses getButtonView, so the action view and the button are the same object, and the
        // action view is null whenever the button id is missing, despite the NonNull annotation.
        View actionView = getButtonView();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Chooses this layout resource; every id looked up in the getters must exist in it.
        int ygSdkNativeAdStyleNoBanner = R.layout.yg_sdk_native_ad_style_no_banner;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygSdkNativeAdStyleNoBanner;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up as a plain View, so the close control may be any view type in the layout.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null because this style has no logo view, so callers must handle a
        // missing logo.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // Delegates binding entirely to the superclass; this override adds no behaviour of its
        // own.
        super.setNativeDate(ad);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
