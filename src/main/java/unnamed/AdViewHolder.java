/*
 * Maps the parts of a native ad layout to views for NativeAdView5. getLayoutId names the layout,
 * and each getter looks up one view by id in the inherited rootView field. initStyle attaches an
 * AdImageLoader to the banner container, getButtonView reuses the default button, and
 * getEmptyIconView supplies no view. Lookups are repeated on every call rather than cached, so
 * each call reflects the current contents of rootView.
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

public class AdViewHolder extends NativeAdView5{

    /**
     * Passes the context and root view to NativeAdView5 unchanged; this class adds no fields of
     * its own.
     */
    public AdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSubtitleView8() {
        long startTime = System.currentTimeMillis();
        // Reads ad_subtitle, a different view from the discount_tag returned by getSubtitleView,
        // so the two subtitle getters must not be swapped.
        TextView subtitleView8 = rootView.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return subtitleView8;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return imageView;
    }


    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The loader is built around the banner container found at this moment, so
        // advanced_view_container must already be in rootView when initStyle runs; otherwise
        // findViewById returns null and the loader receives null.
        setListener(new AdImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }



    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return viewGroup;
    }



    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView defaultButton = rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return defaultButton;
    }


    /**
     * Marked nullable because findViewById returns null when rootView holds no fl_shake_group
     * view, and callers must handle that case.
     */
    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        ViewGroup shakeRootView = rootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return shakeRootView;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getDefaultButton, so an override of that method also changes the view
        // returned here.
        View buttonView = getDefaultButton();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return buttonView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return tagView;
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id lookup in this class assumes this layout is the one inflated into rootView; if
        // the layout changes, each id used here must exist in the new layout.
        int testNativeSceneAmericanEagle = R.layout.yg_sdk_native_ad_style_1;
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return testNativeSceneAmericanEagle;
    }


    @Override
    public TextView getDefaultTitle() {
        long startTime = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return tv;
    }


    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return closeButton;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView subtitleView = rootView.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return subtitleView;
    }

    @Override
    public ImageView getEmptyIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467463017L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        // This style provides no empty-icon view, so callers receive null and must handle it.
        return null;
    }


}
