/*
 * Image loader over a container with a corner radius, adding nothing of its own.
 */
package unnamed;

import android.view.ViewGroup;

public class BannerAdContainer extends AdImageLoader {
    public BannerAdContainer(ViewGroup container, int cornerRadius) { super(container, cornerRadius); }
}
