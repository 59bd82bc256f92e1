/*
 * Abstract native ad view that only forwards its Context and parent ViewGroup to NativeAdView5.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseNativeAdView extends NativeAdView5 {
    public BaseNativeAdView(Context context, ViewGroup parent) { super(context, parent); }
}
