/*
 * AdViewHolder subclass with only a pass-through constructor and no behavior of its own.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAdStyle5 extends AdViewHolder {
    public NativeAdStyle5(Context context, ViewGroup parent) { super(context, parent); }
}
