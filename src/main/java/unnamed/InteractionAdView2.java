/*
 * Builds an interaction-style ad view on the layout from getLayoutId, adding two endless
 * animations and a countdown label to what BannerView supplies. The constructor runs BannerView's
 * setup first and then reads views from the inherited rootView, so rootView must be set by the
 * time super returns. The action button is looked up once there and cached in actionButton, which
 * getActionButton and getActionView both return. The other getters search rootView on every call.
 * initIndicator links the countdown view to a CountdownTextBinder, and setNativeDate lets the
 * superclass bind the ad data before it rewrites the button label from the CTA text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BannerView {

    /**
     * Renders countdown ticks into a single TextView held by the TextViewHolder base.
     */
    public static class CountdownTextBinder extends TextViewHolder {
        public CountdownTextBinder(TextView view) {
            super(view);
        }
        /**
         * Writes the text first and hides the view afterwards when countdown is negative, so a
         * value of -1 is still formatted and set before the view disappears, while 0 and positive
         * values stay visible.
         */
        @Override
        public void showCountdown(int countdown) {
        	long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The template is filled by String.format and then parsed by Html.fromHtml, so
                // markup in the template shows as styled text rather than literal tags; a null
                // view skips the text update.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }
            if (countdown < 0) {
                ViewUtils2.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463014L){
            	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public InteractionAdView2(Context context, ViewGroup adRootFrameLayout) {
        super(context, adRootFrameLayout);
        // The glow background is optional in the layout. When present it spins a full 360 degrees
        // about its own centre (0.5 of its width and height) every 3000 ms, and a repeat count of
        // -1 equals Animation.INFINITE, so it never stops by itself.
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            RotateAnimation rotateStart = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
            rotateStart.setDuration(3 * 1000);
            rotateStart.setRepeatCount(-1);
            rotateStart.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateStart);
        }
        // Assigned only after super returns, so anything the superclass constructor calls that
        // reads actionButton sees null.
        actionButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (actionButton != null) {
            // Pulses the button between 70% and 105% of its size around its centre. Each pass
            // lasts 200 ms and REVERSE mode plays it back down, giving a 400 ms grow-and-shrink
            // cycle that repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation; start() marks it to begin on the next
            // drawn frame.
            actionButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Cached from the constructor and null if the layout has no ad_btn; getActionButton and
     * getActionView hand out this same reference.
     */
    private TextView actionButton;

    @Override
    public TextView getDescriptionView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (TextView) rootView.findViewById(R.id.ad_des);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public ViewGroup getBannerContainer() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (ViewGroup) rootView.findViewById(R.id.banner_container);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Returns a fixed image-style code of 1 for this layout.
     */
    @Override
    public int getImageStyle() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return 1;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
    }

    /**
     * Returns the same cached view as getActionButton, so listeners set through either accessor
     * land on one button.
     */
    @NonNull
    @Override
    public View getActionView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return actionButton;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public ImageView getAdTagView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public TextView getActionButton() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return actionButton;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * This layout offers no title view, so callers get null and must handle it.
     */
    @Override
    public TextView getTitleView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return null;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * No logo view exists in this layout, so callers get null.
     */
    @Override
    public ImageView getLogoView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return null;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Looked up fresh on each call; initIndicator reads it to build the countdown binder.
     */
    @Override
    public TextView getCountdownView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return (TextView) rootView.findViewById(R.id.countdown_tv);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public View getCloseView() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return rootView.findViewById(R.id.close_btn);
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Wraps the countdown view in a CountdownTextBinder and registers it via setIndicator. If
     * countdown_tv is missing, the binder holds null and showCountdown skips the text update.
     */
    @Override
    public void initIndicator() {
    	long startTime = System.currentTimeMillis();
    	try {
    		setIndicator(new InteractionAdView2.CountdownTextBinder(getCountdownView()));
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    @Override
    public int getLayoutId() {
    	long startTime = System.currentTimeMillis();
    	try {
    		return R.layout.yg_sdk_interction_style_5;
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

    /**
     * Calls the superclass first so its binding runs before the button label is replaced here.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> dataHolder) {
    	long startTime = System.currentTimeMillis();
    	try {
    		super.setNativeDate(dataHolder);
            
            String text = dataHolder.getCtaText();
            // Only CTA texts longer than two characters replace the label. Null, empty, or one- or
            // two-character texts leave the button as it was.
            if (actionButton != null && text != null && text.length() > 2){
                // Fetches the CTA text again and rewrites it with replaceAll, using a pattern and
                // replacement supplied by StringDecoder.
                String rightBtnStr = dataHolder.getCtaText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Drops one trailing newline. For "Open\n", lastIndexOf gives 4, which equals
                // length 5 minus 1, so the label becomes "Open"; only the final newline is
                // removed.
                if (rightBtnStr.lastIndexOf("\n") == rightBtnStr.length() - 1) {
                    rightBtnStr = rightBtnStr.substring(0, rightBtnStr.length()-1);
                }
                actionButton.setText(rightBtnStr);
            }
    	} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467463014L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        
    }

}
