/*
 * Shows a video draw-style native ad from the layout yg_sdk_video_draw_style_layout, finding the
 * title, description, icon, tag, click area and image container by ID in the inherited rootView.
 * getActionButton also styles the button each time it is called: it sets a rounded gradient from
 * gradientColors, running bottom-left to top-right, and applies textColor when that is non-zero.
 * setGradientColors and setTextColor only change these fields, so they affect a button fetched
 * after they run, not one styled earlier. initStyle binds an AdImageLoader to the container, using
 * the style code from getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawAdRender extends NativeAdView5 {
    /**
     * These are two ARGB colors for the gradient's start and end. setGradientColors never stores
     * fewer than two entries, which keeps this array usable by the length check in
     * getActionButton.
     */
    private int[] gradientColors = {0xFFF5454D, 0xFFC835F4};

    public VideoDrawAdRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * This is parsed once per instance, in the field initializer, which runs after the super
     * constructor returns. Color.parseColor throws IllegalArgumentException on text it cannot
     * parse, and that would make construction fail.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ));

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return descView;
    }

    /**
     * Uses the ad_icon view as the ad image, looked up in rootView on each call.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    /**
     * Setting 0 turns off the override, because getActionButton skips a zero color. As a result,
     * fully transparent black (0) can never be applied as the text color.
     */
    public void setTextColor(int color) {
        long startTime = System.currentTimeMillis();
        textColor = color;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Unlike the news style, no corner radius is passed here. Instead the style code from
     * getImageStyle is set on the loader before it is registered with setListener.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        AdImageLoader adImageLoader = new AdImageLoader(getBannerContainer());
        adImageLoader.setImageStyle(getImageStyle());
        setListener(adImageLoader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires ad_view_container to be a ViewGroup; any other view type there would
        // throw ClassCastException.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.ad_view_container);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return bannerContainer;
    }

    /**
     * Every call builds a new GradientDrawable and sets the background and text color again, so
     * the look always follows the current field values.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = rootView.findViewById(R.id.ad_btn);
        // If gradientColors has fewer than two entries, this block is skipped and the layout's own
        // background stays.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    gradientColors
            );
            // The 22 dp radius is converted by DisplayUtils2.dp2px, so the rounding scales with
            // screen density.
            gradientDrawable.setCornerRadius(DisplayUtils2.dp2px(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            actionButton.setBackground(gradientDrawable);
        }
        // A zero color means no override, and the layout's text color is kept.
        if (textColor != 0) actionButton.setTextColor(textColor);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return actionButton;
    }

    /**
     * A single color is used for both ends of the gradient.
     */
    public void setGradientColors(int[] colors) {
        // An array of two or more colors is stored by reference, not copied, so later edits by the
        // caller show up on the next getActionButton call. Null or empty input is ignored and the
        // previous colors remain.
        long startTime = System.currentTimeMillis();
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            // For example, {0xFF00FF00} becomes {0xFF00FF00, 0xFF00FF00}: both gradient stops are
            // equal, which gives a solid fill.
            gradientColors = new int[]{
                    colors[0], colors[0]
            };
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is a separate click_view, not the button as in the news style. @NonNull
        // depends on the layout containing this ID.
        View clickView = rootView.findViewById(R.id.click_view);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return clickView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag comes from the ad_tag view, which this style provides, unlike the news style.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return adTag;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return layoutId;
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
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
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * There is no logo view, so null is returned.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467463026L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }
}
