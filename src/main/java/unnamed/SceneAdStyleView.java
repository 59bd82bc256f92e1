/*
 * Supplies a NativeAdView5 style built on one fixed layout, exposing only two of its views: the
 * icon image, found by id, and the root view as container. The getters for subtitle, title, action
 * button, close button, logo, ad tag and banner container all return null, and initStyle does
 * nothing. Whatever the base class does with those slots therefore receives null for each of them.
 * Every lookup reads the inherited rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneAdStyleView extends NativeAdView5 {
    /**
     * Both arguments go to NativeAdView5 unchanged; rootView, used by the getters, is inherited
     * from it.
     */
    public SceneAdStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubTitleView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long r = System.currentTimeMillis();
        // The icon is looked up by id on every call. It yields null if the layout lacks the id,
        // and the cast throws ClassCastException if that id belongs to a view that is not an
        // ImageView.
        View viewById = rootView.findViewById(R.id.iv_ad_icon);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) viewById;
    }

    @Override
    public int getLayoutResId() {
        long r = System.currentTimeMillis();
        // This layout decides what the lookups can find, so a replacement layout must still
        // contain iv_ad_icon.
        int layoutResId = R.layout.yg_sdk_native_ad_style_24;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void initStyle() {
        long r = System.currentTimeMillis();
        // do nothing
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style offers no banner container.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long r = System.currentTimeMillis();
        // The local variable shadows the inherited field of the same name; the whole root view
        // serves as the container.
        ViewGroup rootView = this.rootView;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public View getCloseButton() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463020L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
