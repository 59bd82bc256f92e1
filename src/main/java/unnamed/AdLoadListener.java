/*
 * Optional hooks for a load: onAdLoaded and onAdFailed do nothing by default, and filter returns
 * false for every item unless overridden.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdLoadListener {
    default boolean filter(PositionConfigBean.PositionConfigItem item) { return false; }

    default void onAdLoaded() {}

    default void onAdFailed(String errorMessage) {}
}
