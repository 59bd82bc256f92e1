/*
 * Describes one ad layout for the BannerView base class. getLayoutResId names the layout resource,
 * and each view getter looks up a child of the inherited rootView by id and returns it. The
 * getters keep no state of their own, so each call repeats the lookup, and an id missing under
 * rootView yields null from findViewById. The CTA and action getters both resolve R.id.btn, so
 * they return the same view. The image style is fixed at 1, and no fallback image view is offered.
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
 * Subclass that only fills in the lookups BannerView asks for; the constructor passes both
 * arguments straight to the base class.
 */
public class InteractionAdView extends BannerView{
    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Resolves R.id.banner_container_inner beneath rootView; rootView itself is never returned
     * here.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Shares R.id.btn with getActionButton, so text set through this getter shows on the same view
     * that getActionButton returns.
     */
    @Override
    public TextView getCtaButton() {
        long startTime = System.currentTimeMillis();
        TextView btn = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * Constant style code 1 for every instance; the method reads no view and no state.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Same lookup as getCtaButton, typed as a plain View where that one is a TextView; both refer
     * to the one R.id.btn child.
     */
    @NonNull
    @Override
    public View getActionButton() {
        long startTime = System.currentTimeMillis();
        View btn = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getAdTagIcon() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Layout resource for this ad; each id looked up by the getters in this class must exist in
     * it, or the matching getter returns null.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_interction_style_2 = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Countdown text and close button come from separate ids, so they resolve to separate views.
     */
    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButtonView() {
        long startTime = System.currentTimeMillis();
        View ad_close_button = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_close_button;
    }

    /**
     * Always null: this layout provides no fallback image view, so callers have to handle a null
     * result.
     */
    @Override
    public ImageView getFallbackImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463013l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
