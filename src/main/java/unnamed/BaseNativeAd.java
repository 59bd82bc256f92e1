/*
 * Native ad holder built on AdHolder, adding a list of image URLs for subclasses to fill.
 */
package unnamed;

import java.util.List;

public abstract class BaseNativeAd<T> extends AdHolder<T> {
    protected List<String> imageUrls;

    public BaseNativeAd(T data, AdListener2 listener) { super(data, listener); }
}
