/*
 * Binds one native ad layout by overriding BannerView's hooks: getLayoutRes names the layout, and
 * each view getter looks up a child of the inherited rootView by id. getImageStyle always reports
 * style 1. setNativeDate lets BannerView bind the ad data first, then loads an image into the
 * banner_2 view if the layout has one. Every lookup goes through rootView, so the getters only
 * find views once rootView holds a layout that contains these ids.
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
 * Every override here either returns a constant or does a single findViewById on rootView, so this
 * class holds no state of its own.
 */
public class InteractionAdViewHolder extends BannerView {


    /**
     * Passes context and parent straight to BannerView; no extra set-up happens here.
     */
    public InteractionAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Returns the child with id des, or null when rootView has no such child, which is what
     * findViewById does for a missing id.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.des);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView iv = rootView.findViewById(R.id.little_icon);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup vg = rootView.findViewById(R.id.banner_container);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    /**
     * Shares id btn with getButtonView; here the result is typed as TextView, so the btn view must
     * be a TextView or the assignment throws ClassCastException.
     */
    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        TextView vg = rootView.findViewById(R.id.btn);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    /**
     * Constant 1, independent of the ad data or the layout.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }


    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        View vg = rootView.findViewById(R.id.btn);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public ImageView getAdTagIcon() {
        long startTime = System.currentTimeMillis();
        ImageView vg = rootView.findViewById(R.id.native_interction_ad_tag);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    /**
     * Layout that BannerView is expected to use for this holder; every id looked up in this class
     * must exist in it for the getters to return non-null views.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView vg = rootView.findViewById(R.id.title);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView vg = rootView.findViewById(R.id.native_interction_countdown_text);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View vg = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    /**
     * Also used by setNativeDate as the target for the extra image load.
     */
    @Override
    public ImageView getBanner2Icon() {
        long startTime = System.currentTimeMillis();
        ImageView vg = rootView.findViewById(R.id.banner_2);
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        ImageView iv = getBanner2Icon();
        // Skips the image load when the layout has no banner_2 view, so a layout without that id
        // does not throw here.
        if (iv != null) {
            // A new ImageLoadListener is made on each call and handed the ad data directly through
            // onResult.
            new ImageLoadListener(iv).onResult(data);
        }
        long lit = System.currentTimeMillis() - startTime;
        if (lit > 1714467463014L) {
            System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
