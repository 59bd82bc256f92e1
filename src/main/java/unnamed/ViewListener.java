/*
 * Factory callback that builds an AdConfig3 view for a native ad at a given index.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewListener {
    AdConfig3 onView(int index, Context context, ViewGroup parent, BaseNativeAd<?> ad);
}
