/*
 * Binds one native-ad layout to the view hooks of BaseNativeAdView. The constructor finds an
 * optional marquee view in the root view, styles it by the style number and hides it; setClosable
 * later shows it. Each getter looks its view up by id in rootView on every call, with no caching,
 * so it returns null when the layout lacks that id. This style has no image, description or logo
 * view: those getters always return null. The button-text getter and the button-view getter both
 * resolve the same id. initStyle wires an AdImageLoader to the banner container.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView2 extends BaseNativeAdView {

    /**
     * Declared as a plain View and cast to AdMarqueeView wherever marquee methods are needed. It
     * is null when the layout has no view with this id, and the constructor skips all marquee
     * setup in that case.
     */
    private final View adMarqueeView;

    public NativeAdView2(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // rootView is read only after super(context, parent) has returned, so it is taken from the
        // base class's own setup.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets a two-entry color array with one repeated value, and style 3 sets two
            // three-color arrays. Any other style keeps only the value passed to
            // setAdMarqueeViewStyle.
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // The marquee starts hidden and appears only once setClosable runs.
            ViewUtils2.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long mills = System.currentTimeMillis();
        TextView rValue = rootView.findViewById(R.id.tv_ad_title);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public ImageView getImageView() {
        long mills = System.currentTimeMillis();
        // Always null, so this style shows no separate image view.
        ImageView rValue = null;
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public void initStyle() {
        long mills = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, so the loader gets the fl_ad_img group as
        // it exists when initStyle is called.
        setListener(new AdImageLoader(getBannerContainer()));
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long mills = System.currentTimeMillis();
        ViewGroup rValue = rootView.findViewById(R.id.fl_ad_img);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public TextView getButtonText() {
        long mills = System.currentTimeMillis();
        TextView rValue = rootView.findViewById(R.id.tv_ad_btn);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long mills = System.currentTimeMillis();
        // May be null when the layout has no shake group, as the Nullable annotation says.
        ViewGroup rValue = rootView.findViewById(R.id.fl_shake_group);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public void setClosable(boolean closable) {
        long mills = System.currentTimeMillis();
        super.setClosable(closable);
        // The marquee is shown whether closable is true or false; only the call itself triggers
        // it.
        ViewUtils2.show(adMarqueeView);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getButtonView() {
        long mills = System.currentTimeMillis();
        // This is the same id as getButtonText, so the button view and the button text are one
        // view.
        View rValue = rootView.findViewById(R.id.tv_ad_btn);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public ImageView getTagView() {
        long mills = System.currentTimeMillis();
        ImageView rValue = rootView.findViewById(R.id.iv_tag);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public int getLayoutRes() {
        long mills = System.currentTimeMillis();
        int rValue = R.layout.yg_sdk_native_ad_style_10;
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public TextView getDescriptionView() {
        long mills = System.currentTimeMillis();
        // Always null, so this style has no description text.
        TextView rValue = null;
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public View getCloseButton() {
        long mills = System.currentTimeMillis();
        View rValue = rootView.findViewById(R.id.close_btn);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    @Override
    public ImageView getLogoView() {
        long mills = System.currentTimeMillis();
        // Always null, so this style has no logo image.
        ImageView rValue = null;
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463017L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }
}
