/*
 * Provides a native-ad style on top of NativeAdView5 by mapping each view role it overrides
 * (title, icon, description, discount tag, close button, action button, ad tag, shake area) to an
 * id in the inherited rootView. The ids are expected in the layout named by getLayoutId. Every
 * getter searches rootView on each call instead of caching, so a role returns null whenever its id
 * is absent. initStyle installs an AdImageLoader built on the banner container, and getActionView
 * delegates to getActionButton so both name one view. No logo is offered.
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

public class NativeAdStyleView extends NativeAdView5 {

	/**
	 * Adds nothing to the superclass constructor; all customisation comes through the overridden
	 * getters below.
	 */
	public NativeAdStyleView(Context context, ViewGroup adRootFrameLayout) {
		super(context, adRootFrameLayout);
	}

	@Override
    public TextView getTitleView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * The icon view serves as the image view for this style.
     */
    @Override
    public ImageView getImageView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (ImageView) rootView.findViewById(R.id.ad_icon);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Description text goes into ad_subtitle, while getSubtitleView returns the discount tag, so
     * ids do not follow the getter names.
     */
    @Override
    public TextView getDescriptionView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (TextView) rootView.findViewById(R.id.ad_subtitle);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public TextView getSubtitleView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (TextView) rootView.findViewById(R.id.discount_tag);    // 优惠标签
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Uses the same close_btn id as the interaction view; null when the layout lacks it.
     */
    @Override
    public View getCloseView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return rootView.findViewById(R.id.close_btn);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Depends on getBannerContainer resolving, so it must run after rootView holds the layout. The
     * loader receives advanced_view_container, or null if that id is missing.
     */
    @Override
    public void initStyle() {
    	long startTime = System.currentTimeMillis();
    	try {
    		setListener(new AdImageLoader(getBannerContainer()));
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Looked up on each call, so initStyle and other callers get whichever view currently carries
     * that id.
     */
    @Override
    public ViewGroup getBannerContainer() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public TextView getActionButton() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (TextView) rootView.findViewById(R.id.default_btn);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * The shake area is optional, so this returns null when fl_shake_group is not in the layout.
     */
    @Nullable
    @Override
    public ViewGroup getShakeParent() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Delegates to getActionButton, so overriding that one method changes both; each call does a
     * fresh lookup of default_btn.
     */
    @NonNull
    @Override
    public View getActionView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return getActionButton();
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public ImageView getAdTagView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (ImageView) rootView.findViewById(R.id.ad_tag);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * This style has no logo view, so callers get null.
     */
    @Override
    public ImageView getLogoView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return null;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }


    /**
     * Names the layout whose ids every getter here relies on; a replacement layout needs matching
     * ids, or those getters return null.
     */
    @Override
    public int getLayoutId() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return R.layout.yg_sdk_native_ad_style_2;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463019L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }


}
