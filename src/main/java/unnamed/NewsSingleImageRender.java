/*
 * Shows a native ad as a news item with a title, a text block and one image, using the layout
 * yg_sdk_native_ad_style_15. Each getter looks up its view by ID in rootView, which is inherited
 * from NativeAdView5, so every call repeats a findViewById search. initStyle attaches an
 * AdImageLoader to the image container, with a corner radius taken from resources. The tag, close
 * and logo getters return null, and the click target is the action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageRender extends NativeAdView5 {
    public NewsSingleImageRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Uses the news_info view as the ad description. findViewById returns null if that ID is not
     * in rootView's tree.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return descView;
    }

    /**
     * Creates a new AdImageLoader on every call and registers it with setListener.
     * getDimensionPixelSize converts the corner dimension to whole pixels, so the loader gets an
     * int radius rather than a fractional one.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called here, so rootView must already contain news_single_img;
        // otherwise the loader receives null as its container.
        AdImageLoader adImageLoader = new AdImageLoader(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(adImageLoader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires news_single_img to be a ViewGroup in the layout. A plain View with
        // that ID would throw ClassCastException.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // tv_btn serves as both the action button and, through getClickView, the click target.
        TextView actionButton = rootView.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return actionButton;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = getActionButton();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return actionButton;
    }

    /**
     * This style has no ad tag view, so null is returned.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * This layout must contain the news_info, news_single_img, tv_btn and news_title IDs that the
     * other getters look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Uses the news_title view as the ad title, looked up in rootView on each call.
        TextView titleView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return titleView;
    }

    /**
     * This style has no close control, so null is returned.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * There is no logo view either. Like getTagView and getCloseView, this returns null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463018L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }
}
