/*
 * Supplies the view slots that NativeAdView5 fills for one native ad layout,
 * yg_sdk_native_ad_style_locker2. Each getter searches rootView by id on every call and caches
 * nothing, so a view missing from the layout comes back as null. The call-to-action button doubles
 * as the click target. initStyle attaches an AdImageLoader to the banner container, and this style
 * has no media view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView4 extends NativeAdView5 {

    public NativeAdView4(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getPrimaryTextView() {
        long time = System.currentTimeMillis();
        // The primary text slot is bound to the view with id des, not title. Swapping ids changes
        // which ad text lands where.
        TextView result = rootView.findViewById(R.id.des);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        // The icon image lives under id icon in this layout.
        ImageView result = rootView.findViewById(R.id.icon);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initStyle() {
        long time = System.currentTimeMillis();
        // The image loader is built around the banner container found at this moment, so the
        // layout must already be in rootView when initStyle runs. Otherwise the loader gets null.
        setListener(new AdImageLoader(getBannerContainer()));
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // Banner images are placed into the banner_container group, which initStyle also hands to
        // the loader.
        ViewGroup result = rootView.findViewById(R.id.banner_container);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButton() {
        long time = System.currentTimeMillis();
        // The button is looked up as a TextView, so the layout's btn element must be a TextView or
        // a subclass of it.
        TextView result = rootView.findViewById(R.id.btn);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        // Clicks are taken from the button alone, not the whole ad, and the @NonNull promise holds
        // only if the layout contains btn.
        View result = getButton();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long time = System.currentTimeMillis();
        // The ad tag badge is an ImageView with id ad_tag.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // Every id used by the getters must exist in this layout resource. Changing the layout
        // means checking each lookup.
        int result = R.layout.yg_sdk_native_ad_style_locker2;
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getSecondaryTextView() {
        long time = System.currentTimeMillis();
        // The secondary text slot uses id title, the reverse of what the name might suggest.
        TextView result = rootView.findViewById(R.id.title);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        // A close control is offered through id close_btn, unlike the news style.
        View result = rootView.findViewById(R.id.close_btn);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getMediaView() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463024L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no media view, so the base class receives null here and must cope with
        // it.
        return null;
    }
}
