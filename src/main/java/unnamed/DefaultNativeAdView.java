/*
 * Supplies the child views of one native ad style to BaseNativeAdView by looking up ids in the
 * inherited rootView, or by returning null where this style has no such part. The title text is
 * exposed through getSubTitleView, and getTitleImage reuses the click button. initStyle wraps the
 * banner container in an AdImageLoader and installs it with setListener, so rootView must already
 * hold the inflated layout before initStyle or any lookup getter runs. Each method also times its
 * own body.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class DefaultNativeAdView extends BaseNativeAdView {

    /**
     * Passes the context and ad container to the parent unchanged; this class keeps no state of
     * its own.
     */
    public DefaultNativeAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
    // Elapsed time above which a call's duration is printed
    static final long SLOW_CALL_THRESHOLD = (1714467463009L + 11L);

    @Override
    public int getLayoutRes() {
        // Every method here brackets its work with two currentTimeMillis reads and prints the
        // difference, followed by a decoded suffix, only when it exceeds SLOW_CALL_THRESHOLD. The
        // returned value does not depend on this timing.
        long startTime = System.currentTimeMillis();
        int layoutRep = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutRep;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style has no separate title view, so callers receive null here.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot is served by the view with id sceneadsdk_default_ad_title, so this
        // layout's title text is reached through getSubTitleView while getTitleView returns null.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast does not fail when the id is absent, because findViewById returns null and
        // casting null succeeds. If a view with that id is not a ViewGroup, ClassCastException is
        // thrown.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    @Override
    public @NonNull
    View getTitleImage() {
        long startTime = System.currentTimeMillis();
        // The click button also serves as the title image, so both roles share one view. The
        // @NonNull promise holds only if default_btn exists in rootView.
        View view = getClickButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is evaluated here, so rootView must be set first. The loader wraps
        // whatever the lookup returns, including null when news_single_img is absent.
        this.setListener(new AdImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getClickButton() {
        long startTime = System.currentTimeMillis();
        // This lookup is also reached through getTitleImage, so changing the id affects both
        // roles.
        TextView btn = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return btn;
    }
}
