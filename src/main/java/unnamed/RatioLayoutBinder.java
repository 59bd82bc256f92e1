/*
 * Binds ad media into a container, first applying the inherited ratio to the container when it is
 * a RatioLayout, so its proportions are set before the inherited binding runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutBinder extends AdImageLoader {

    public RatioLayoutBinder(RatioLayout _container) {
        super(_container);
    }

    @Override
    public void bindMedia(final AdHolder<?> data) {
        long xx = System.currentTimeMillis();
        // A ratio of zero or below leaves the layout untouched.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindMedia(data);
        long x = System.currentTimeMillis() - xx;
        if (x > 1714467463007L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
