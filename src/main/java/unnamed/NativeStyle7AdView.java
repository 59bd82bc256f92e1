/*
 * AdViewHolder subclass with only a pass-through constructor and no behavior of its own.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class NativeStyle7AdView extends AdViewHolder {
    public NativeStyle7AdView(Context context, ViewGroup parent) { super(context, parent); }
}
