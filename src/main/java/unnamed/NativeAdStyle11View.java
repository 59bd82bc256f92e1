/*
 * Lays out one native ad style by handing the base ad view each child it needs, found by id in
 * rootView from the layout that getLayoutId returns. The constructor finds the marquee view,
 * styles it from the style argument, and hides it; setMarqueeVisible is what shows it again later.
 * Each getter looks its view up fresh on every call, so it returns null when the layout has no
 * view with that id. Every method is wrapped in the same timer that prints only when a fixed
 * threshold is exceeded.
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

public class NativeAdStyle11View extends NativeAdView5 {
    /**
     * Found once in the constructor and cast to AdMarqueeView where it is used; it stays null if
     * the layout has no view with this id, and every use checks for that.
     */
    private final View adMarqueeView;

    public NativeAdStyle11View(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // rootView is read right after the superclass constructor returns, so the superclass must
        // have set it up by then.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);

        if (adMarqueeView != null) {
            ((AdMarqueeView)adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one amber color given twice. Style 3 gets two three-color arrays. Any
            // other style only gets setAdMarqueeViewStyle.
            if (style == 2) {
                ((AdMarqueeView)adMarqueeView).setColors(new int[]{0xFFFFCC00,
                                                                   0xFFFFCC00
                });
            } else if (style == 3) {
                ((AdMarqueeView)adMarqueeView).setMultiColors(new int[]{0xFFFF639F,
                                                                        0xFFF74DFF,
                                                                        0xFF9471FD
                                                              },
                                                              new int[]{0xFFA4F4AB,
                                                                        0xFFF3FF32,
                                                                        0xFFFFA85F
                                                              }
                );
            }
            // The marquee starts hidden whatever the style; it becomes visible only through
            // setMarqueeVisible.
            ViewUtils2.hide(adMarqueeView);
        }

    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);

        // The elapsed milliseconds are compared with a fixed threshold, and the line is printed
        // only when the call took longer than that; every method here repeats this pattern.
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        // 计算耗时
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image view, so callers must handle null here.
        return null;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();

        // The image loader is built around the container from getBannerContainer, so fl_ad_img
        // must be in rootView by the time initStyle runs.
        setImageLoader(new AdImageLoader(getBannerContainer()));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();

        // getClickView looks up the same tv_ad_btn id, so the button and the click target are the
        // same view.
        TextView buttonView = (TextView) rootView.findViewById(R.id.tv_ad_btn);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long start = System.currentTimeMillis();

        ViewGroup shakeParent = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeParent;
    }

    @Override
    public void setMarqueeVisible(boolean visible) {
        long start = System.currentTimeMillis();

        // The superclass handles the flag first. The marquee is then shown whatever value visible
        // has.
        super.setMarqueeVisible(visible);
        ViewUtils2.show(adMarqueeView);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();

        // This is the same view as getButtonView, which makes the action button the clickable area
        // for this style.
        View clickView = rootView.findViewById(R.id.tv_ad_btn);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();

        ImageView tagView = (ImageView) rootView.findViewById(R.id.iv_tag);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();

        // Every id that the getters look up has to exist in this layout; otherwise those getters
        // return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // getDescView直接返回null

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no description view, so it always returns null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();

        View closeButton = rootView.findViewById(R.id.close_btn);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // 当前方法直接返回null

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463017L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers get null.
        return null;
    }
}
