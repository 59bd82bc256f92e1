/*
 * Supplies a banner layout with a constantly rotating light image and a pulsing bottom button, and
 * answers the base BannerView's requests for child views by looking each one up in rootView. The
 * constructor starts both animations right after super returns, so rootView must already hold
 * bottom_btn and fo_light by then. setNativeDate lets the base class fill the views first and then
 * rewrites the button label from the ad's CTA text. The nested CountdownHolder writes countdown
 * values into the countdown text view that initIndicator registers.
 */
package unnamed;

import android.content.Context;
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

public class InteractionStyleView extends BannerView {

   /**
    * Cached once in the constructor and returned by both getBottomButton and getClickableView, so
    * the animated button is also the click target.
    */
   private final TextView bottomButton;
    public InteractionStyleView(Context context, ViewGroup container) {
        super(context, container);
         this.bottomButton=this.rootView.findViewById(R.id.bottom_btn);
        //开始执行 旋转的动画
         View zoom_image =this.rootView.findViewById(R.id.fo_light);
        // Pivots at 0.5 of its own width and height, so it spins around its centre; one full turn
        // per 6000 ms with a linear interpolator gives a steady 60 degrees per second, repeated
        // forever.
        RotateAnimation rotateAnimation=new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        zoom_image.startAnimation(rotateAnimation);

         //开始执行缩放
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; the start call below sets it running.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();


    }

    @Override
    public TextView getSubTitleView() {
        long start=System.currentTimeMillis();
        TextView view=this.rootView.findViewById(R.id.sub_title);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start=System.currentTimeMillis();
        ImageView view=this.rootView.findViewById(R.id.icon);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start=System.currentTimeMillis();
        ViewGroup group=this.rootView.findViewById(R.id.advanced_view_container);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getBottomButton() {
        long start=System.currentTimeMillis();
        TextView view=this.bottomButton;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getClickableView() {
        // Returns the bottom button, so the @NonNull promise holds only while the layout contains
        // bottom_btn.
        long start=System.currentTimeMillis();
        TextView view=this.bottomButton;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start=System.currentTimeMillis();
        ImageView view=this.rootView.findViewById(R.id.ad_tag);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start=System.currentTimeMillis();
        int layoutId=R.layout.yg_sdk_interction_style_9;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initIndicator() {
        long start=System.currentTimeMillis();
       // The countdown view is looked up fresh here and wrapped, so it must exist in the layout
       // when the base class calls this method.
       setIndicator(new CountdownHolder(getCountdownTextView()));
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public TextView getDescriptionView() {
        long start=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This style has no description view, so callers get null.
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long start=System.currentTimeMillis();
        TextView view=this.rootView.findViewById(R.id.native_interction_countdown_text);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start=System.currentTimeMillis();
        View view=this.rootView.findViewById(R.id.close_btn);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

      @Override
    public ImageView getLogoView() {
          long start=System.currentTimeMillis();
          long cost=System.currentTimeMillis()-start;
          if(cost>1714467463015L){
              System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          // This style has no logo view, so null is returned.
          return null;
    }


    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAdData) {
        long start=System.currentTimeMillis();
        // The base class runs first, so the button label set below replaces whatever the base
        // class wrote.
        super.setNativeDate(nativeAdData);
        String ctaText=nativeAdData.getCtaText();
        // A missing label, or one of two characters or fewer, is skipped, and the button keeps its
        // previous text.
        if(this.bottomButton!=null&&(ctaText!=null&&ctaText.length()>2)){
            // The pattern and the replacement both come from the helper; one trailing newline is
            // then trimmed from the result.
            String buttonText  = nativeAdData.getCtaText().replaceAll(
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
             // Removes only a single final newline: "Open\n" has length 5 and its newline at index
             // 4, so it becomes "Open"; inner newlines stay.
             if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            this.bottomButton.setText(buttonText);
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463015L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }


       /**
        * Text indicator for the countdown: positive values are formatted into a pattern, and any
        * other value shows a fixed text.
        */
       public  static class CountdownHolder  extends TextViewHolder {
        public CountdownHolder(TextView view) {
            super(view);
        }
        @Override
        public void setCountdown(int countdown) {
            long start=System.currentTimeMillis();
            TextView textView = getView();
            // If getView returns null, nothing is written.
            if (textView != null) {
                // Zero and negative values both take the else branch, so a countdown of 0 shows
                // the fixed text instead of a number.
                if (countdown > 0) {
                    textView.setText(String
                            .format(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                                    countdown));
                } else {
                    textView.setText(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            long cost=System.currentTimeMillis()-start;
            if(cost>1714467463015L){
                System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}
