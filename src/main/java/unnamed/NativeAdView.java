/*
 * Binds a native ad template to the layout yg_sdk_native_ad_style_28, handing the superclass each
 * view it needs by looking it up by id in rootView. The constructor styles an optional marquee
 * view once, and onShow makes that view visible after the superclass's own show logic has run.
 * Title, description, icon, image container, tag, close and action views are found again on every
 * call, so each getter returns null when rootView holds no view with that id. No ad logo view is
 * provided.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView extends NativeAdView5 {
    /**
     * Kept as a plain View so it can be handed to ViewUtils2.show; it is null when rootView has no
     * adMarqueeView, and then no styling is applied.
     */
    private final View adMarqueeView;

    public NativeAdView(Context mContext, ViewGroup container) {
        // The body reads rootView right after this call, so the superclass constructor must have
        // set it; otherwise the lookup below throws NullPointerException.
        super(mContext, container);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The cast assumes the view with this id is an AdMarqueeView, and any other type throws
        // ClassCastException. Style 3 and the two three-entry colour arrays are applied once here,
        // not on each show.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Each getter repeats its findViewById instead of caching the result, so every call
        // searches the view tree again.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon sits under the id tv_ad_icon but is returned as an ImageView; the cast fails if
        // the layout places a different view type there.
        ImageView view = (ImageView) rootView.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        // Does no styling of its own; the only styling this class performs is the marquee setup in
        // the constructor.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Uses the same tv_ad_btn id as getActionView, so both methods hand back one view, here
        // typed as TextView.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void onShow(boolean flag) {
        long startTime = System.currentTimeMillis();
        // Superclass show logic runs first and only it receives the flag; the marquee is shown
        // afterwards whatever the flag is.
        super.onShow(flag);
        ViewUtils2.show(adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The @NonNull promise holds only if the layout contains tv_ad_btn, because findViewById
        // returns null when the id is absent.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every lookup in this class depends on this layout defining the ids it searches for.
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467463021L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so callers receive no logo view from this template.
        return null;
    }
}
