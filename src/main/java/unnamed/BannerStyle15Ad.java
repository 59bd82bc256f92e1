/*
 * Supplies the views of one banner ad style to BaseNativeAdView: a layout resource id, plus id
 * lookups in rootView for the banner container, icon and close button. initStyle wraps the banner
 * container in a BannerAdContainer with a corner size from resources and installs it as the
 * listener, so rootView must already be set. Every method times its body with
 * System.currentTimeMillis and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerStyle15Ad extends BaseNativeAdView {

    /**
     * Passes the context and the container the ad is shown in straight to the base class; this
     * class keeps no state of its own.
     */
    public BannerStyle15Ad(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels; if
        // getBannerContainer finds no view with its id, BannerAdContainer is given null.
        setListener(new BannerAdContainer(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The elapsed milliseconds are compared to a fixed threshold, and the time is printed with
        // a decoded suffix only when it is exceeded, so ordinary calls print nothing.
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Because of the cast, the view with this id must be a ViewGroup or a ClassCastException
        // is thrown; an id absent from rootView yields null.
        ViewGroup localViewGroup = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localViewGroup;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The same lookup in rootView, except that the icon id must name an ImageView for the cast
        // to succeed.
        ImageView localImageView = (ImageView) this.rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localImageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int localInt = R.layout.yg_sdk_native_ad_style_20;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localInt;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // Returns rootView as is, so the @NonNull promise holds only once rootView has been
        // assigned.
        ViewGroup localView = this.rootView;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localView;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This style has no subtitle, and likewise no title, description, secondary image or logo
        // in the getters below, so each returns null and callers must handle their absence.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getSecondaryImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // There is no cast here, so a view of any type with this id can serve as the close button;
        // the result is null if rootView has no such id.
        View localView = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1714467463020L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localView;
    }
}
