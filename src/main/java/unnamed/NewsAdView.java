/*
 * Shows a news-feed native ad on top of NativeAdView5. It binds a title, an info text, an ad tag,
 * a close button and a single-image container from its layout, and has no icon or subtitle. The
 * info text also serves as the action view, so whatever the base class does with the action view
 * is applied to the news_info text. initStyle attaches an AdImageLoader to the image container.
 * Each getter does a fresh findViewById on rootView instead of caching.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdView5 {

    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every view id the getters below look up comes from this layout.
        int ret = R.layout.yg_sdk_native_ad_style_3;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no icon view.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info text also serves as the action view through getActionView.
        TextView ret = (TextView) rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // This delegates to getInfoView, so the action view and the info view are the same
        // news_info instance.
        TextView ret = getInfoView();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no subtitle view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes news_title is a TextView in the layout.
        TextView ret = (TextView) rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // This style's ad tag id is ad_tag, unlike native_interction_ad_tag in InteractionAdView3.
        ImageView ret = (ImageView) rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close button id matches InteractionAdView3's close_btn.
        View ret = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called at this point, so rootView must already be inflated. The
        // loader receives the single-image container as the target it writes into.
        setListener(new AdImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container is news_single_img, so the image loaded by initStyle goes into that one
        // image slot.
        ViewGroup ret = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
