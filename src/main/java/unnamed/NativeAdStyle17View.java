/*
 * AdViewHolder subclass that adds nothing; its constructor passes context and parent straight to
 * the parent class.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAdStyle17View extends AdViewHolder {
    public NativeAdStyle17View(Context context, ViewGroup parent) { super(context, parent); }
}
