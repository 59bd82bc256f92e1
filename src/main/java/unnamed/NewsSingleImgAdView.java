/*
 * AdViewHolder subclass that adds nothing; its constructor passes context and parent to the parent
 * class.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class NewsSingleImgAdView extends AdViewHolder {
    public NewsSingleImgAdView(Context context, ViewGroup parent) { super(context, parent); }
}
