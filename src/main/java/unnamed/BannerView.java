/*
 * Abstract base for banner ad views: the constructor attaches a countdown indicator when
 * findIndicatorView returns a text view, initStyle builds an AdImageLoader over getBannerContainer
 * and registers it as the listener, and onPageChanged forwards the page position to the indicator.
 * getImageStyle can be overridden to pick a loader style. Each method times its own body and
 * prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 横幅广告渲染容器
 *
 */
public abstract class BannerView extends AbstractNativeAdView implements AdRenderView {

    /**
     * Null when no indicator view was found and setIndicator was never called with a value, in
     * which case page changes are ignored.
     */
    private BannerIndicator indicator;

    public BannerView(Context context, ViewGroup container) {
        super(context, container);
        // Runs inside the constructor after super, so a subclass override of findIndicatorView
        // runs before that subclass's own fields are assigned.
        initIndicator();
    }

    @Override
    public void initStyle() {
        long t = System.currentTimeMillis();
        AdImageLoader loader = new AdImageLoader(getBannerContainer());
        int style = getImageStyle();
        // A style of 0 counts as no choice, so setImageStyle is skipped and the loader stays as
        // constructed.
        if (style != 0) {
            loader.setImageStyle(style);
        }
        // The loader becomes the listener, so it is the object that receives later events from
        // this view.
        this.setListener(loader);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取图片显示规则，指定ImageLoader所支持的样式
     */
    @ImageStyle
    public int getImageStyle() {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This class returns 0, so initStyle sets no style unless a subclass overrides this
        // method.
        return 0;
    }

    public void initIndicator() {
        long t = System.currentTimeMillis();
        TextView tv = findIndicatorView();
        // With no indicator view the field stays null.
        if (tv != null) {
            setIndicator(new CountdownTextView(tv));
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Replaces whatever indicator the constructor installed; passing null turns off page updates.
     */
    public void setIndicator(BannerIndicator indicator) {
        long t = System.currentTimeMillis();
        this.indicator = indicator;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onPageChanged(int position) {
        long t = System.currentTimeMillis();
        if (indicator != null) {
            indicator.setPosition(position);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setViewEnabled(boolean enable) {
        // Does nothing in this class beyond the timing check.
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> holder) {
        long t = System.currentTimeMillis();
        // Only delegates to the superclass.
        super.setNativeDate(holder);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
