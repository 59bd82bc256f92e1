/*
 * Binds the news-list native ad layout, yg_sdk_native_ad_style_12, to the view slots NativeAdView5
 * asks for. Each getter looks up a rootView child by id on every call. The ad-tag, close and media
 * slots always return null. The button serves as the click target, and initStyle gives the banner
 * container an AdImageLoader built with an extra true flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdView5 {
    public NewsNativeAdView(final Context context, final ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getPrimaryTextView() {
        long time = System.currentTimeMillis();
        // The headline goes into news_title as the primary text.
        TextView result = rootView.findViewById(R.id.news_title);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initStyle() {
        long time = System.currentTimeMillis();
        // Unlike the locker style, the loader here is built with the two-argument constructor and
        // true. The banner container must already be found in rootView, or the loader receives
        // null.
        setListener(new AdImageLoader(getBannerContainer(), true));
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // The single news image area news_single_img serves as the banner container.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButton() {
        long time = System.currentTimeMillis();
        // The call-to-action is the tv_btn TextView.
        TextView result = rootView.findViewById(R.id.tv_btn);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        // Only the button reacts to clicks, and @NonNull depends on tv_btn being present in the
        // layout.
        View result = getButton();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no ad-tag badge, so callers get null and must not assume one.
        return null;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // All ids looked up above belong to this layout, so replacing it means checking every
        // getter.
        int result = R.layout.yg_sdk_native_ad_style_12;
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getSecondaryTextView() {
        long time = System.currentTimeMillis();
        // The secondary line is the news_info view beneath the headline.
        TextView result = rootView.findViewById(R.id.news_info);
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close control exists in the news style, so null is returned.
        return null;
    }

    @Override
    public ImageView getMediaView() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463017L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No media view is supplied, because images go through the banner container instead.
        return null;
    }
}
