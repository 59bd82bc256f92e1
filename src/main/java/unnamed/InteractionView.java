/*
 * Interaction-style banner view that maps BannerView's accessor hooks onto child views of the
 * layout named by getLayoutRes. The bottom button is looked up once, pulses endlessly, and doubles
 * as the click view. The other view accessors call findViewById on rootView on every call instead
 * of caching. getMediaView returns null and getImageStyle returns the constant 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionView extends BannerView {

    private final TextView bottomButton;

    {
        // Runs after the BannerView constructor returns and before the body of this constructor,
        // so rootView must already be set by the superclass. The animation setup below depends on
        // this lookup.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
    }

    public InteractionView(Context context, ViewGroup container) {
        super(context, container);

        // Endless pulsing of the bottom button
        ScaleAnimation scaleAnimationStart = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale runs from 0.9 to 1.05 on both axes around the view's centre (pivot 0.5, 0.5
        // relative to itself). REVERSE with INFINITE repeats makes it grow and shrink back
        // forever.
        scaleAnimationStart.setRepeatMode(Animation.REVERSE);
        scaleAnimationStart.setRepeatCount(Animation.INFINITE);
        scaleAnimationStart.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each leg lasts 200 ms, so one full grow-and-shrink cycle takes 400 ms.
        scaleAnimationStart.setDuration(200);

        // setAnimation attaches the animation to the button, and start begins it. Nothing in this
        // class stops it.
        bottomButton.setAnimation(scaleAnimationStart);
        scaleAnimationStart.start();
    }

    @Override
    public TextView getSubTitle() {
        final long time = System.currentTimeMillis();
        // Looked up fresh on every call, unlike bottomButton, which is cached.
        TextView v = rootView.findViewById(R.id.sub_title);;
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getImageView() {
        final long time = System.currentTimeMillis();
        ImageView v = rootView.findViewById(R.id.icon);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getTitle() {
        final long time = System.currentTimeMillis();
        TextView v = rootView.findViewById(R.id.title);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public View getCloseButton() {
        final long time = System.currentTimeMillis();
        View v = rootView.findViewById(R.id.close_btn);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long time = System.currentTimeMillis();
        ViewGroup v = rootView.findViewById(R.id.advanced_view_container);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getCountdownText() {
        final long time = System.currentTimeMillis();
        TextView v = rootView.findViewById(R.id.native_interction_countdown_text);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getBottomButton() {
        final long time = System.currentTimeMillis();
        // Returns the view cached by the initializer, the same one that carries the pulsing
        // animation.
        TextView v = bottomButton;
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getAdTag() {
        final long time = System.currentTimeMillis();
        ImageView v = rootView.findViewById(R.id.ad_tag);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public int getImageStyle() {
        final long time = System.currentTimeMillis();
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style code; no layout or view state affects it.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long time = System.currentTimeMillis();
        // The click target is the pulsing bottom button, not the whole root view.
        View v = getBottomButton();
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getMediaView() {
        final long time = System.currentTimeMillis();
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no media view, so callers must handle null.
        return null;
    }

    @Override
    public int getLayoutRes() {
        final long time = System.currentTimeMillis();
        // Every id looked up above (bottom_btn, title, sub_title, icon, close_btn, ad_tag, the
        // container and the countdown text) must exist in this layout. Swapping it requires a
        // layout that keeps all of them.
        final int layoutRes = R.layout.yg_sdk_interction_style_8;
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463015L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
