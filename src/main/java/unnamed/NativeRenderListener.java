/*
 * The defaults chain onResult to bind and bind to bindMedia, which does nothing unless overridden.
 */
package unnamed;

public interface NativeRenderListener {
    default void onResult(BaseNativeAd<?> ad) { bind(ad); }
    default void bind(BaseNativeAd<?> ad) { bindMedia(ad); }
    default void bindMedia(AdHolder<?> holder) { }
    default void setRatio2(float ratio) { }
}
