/*
 * Binds a news-feed native ad to the layout yg_sdk_native_ad_style_14 by overriding the view
 * getters of NativeAdView5, each of which looks up one child of rootView by id. This style
 * supplies only the title, the info area, the image container and the close button, while the
 * subtitle, tag, logo and action-button getters return null. initStyle wraps the image container
 * in an AdImageLoader and sets it as the listener, so rootView must already be set when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdView5 {
    public NewsAdView2(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    @Override
    public void initStyle() {
        long fci_t_s = System.currentTimeMillis();

        // The loader is handed the container from getBannerContainer, so the news_single_img
        // lookup happens here and throws if rootView is still null.
        AdImageLoader imageLoader = new AdImageLoader(getBannerContainer());
        setListener(imageLoader);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long fci_t_s = System.currentTimeMillis();

        // Every id looked up by the getters below must exist in this layout, otherwise
        // findViewById yields null for that slot.
        int yg_sdk_native_ad_style_14 = R.layout.yg_sdk_native_ad_style_14;

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return yg_sdk_native_ad_style_14;
    }

    @Override
    public TextView getTitleView() {
        long fci_t_s = System.currentTimeMillis();

        // findViewById searches the whole subtree of rootView; if news_title is missing from the
        // inflated layout the title view is null.
        TextView titleView = rootView.findViewById(R.id.news_title);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return titleView;
    }

    @Override
    public TextView getSubtitleView() {
        long fci_t_s = System.currentTimeMillis();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This style has no subtitle view, so null leaves that slot unbound.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long fci_t_s = System.currentTimeMillis();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getLogoView() {
        long fci_t_s = System.currentTimeMillis();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @NonNull
    @Override
    public View getInfoView() {
        long fci_t_s = System.currentTimeMillis();

        // The method is marked @NonNull, but findViewById gives null when news_info is absent, so
        // the layout must contain that id.
        View viewById = rootView.findViewById(R.id.news_info);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return viewById;
    }

    @Override
    public TextView getActionButton() {
        long fci_t_s = System.currentTimeMillis();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long fci_t_s = System.currentTimeMillis();

        // The container is looked up on each call rather than cached, so every caller gets
        // whichever view currently carries this id.
        ViewGroup viewById = rootView.findViewById(R.id.news_single_img);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return viewById;
    }

    @Override
    public View getCloseButton() {
        long fci_t_s = System.currentTimeMillis();

        View viewById = rootView.findViewById(R.id.close_btn);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463018L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return viewById;
    }
}
