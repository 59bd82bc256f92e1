/*
 * Optional hooks for counting and price queries; every method has a no-op or chained default, so
 * implementers override only what they need.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCounter2 {
    interface Callback2 {
        void onPrice(String value);

        /**
         * Both default to onPrice, so implementing onPrice alone receives all three kinds of
         * value.
         */
        default void onDecimal(String value) { onPrice(value); }

        default void onEcpm(String value) { onPrice(value); }
    }

    interface Callback {
        void onCount(String value);
    }

    /**
     * The defaults chain getType to getSourceType to getPriority to getLimit, so overriding
     * getLimit sets all four; otherwise each returns 0.
     */
    default int getLimit() { return 0; }

    default int getPriority() { return getLimit(); }

    default int getSourceType() { return getPriority(); }

    default int getType() { return getSourceType(); }

    default void queryCount(Callback callback) {}

    default void increment(AdLoader loader, Callback callback) {}

    default void requestRevenue(Callback2 callback) {}

    default void reportAdLoader(AdLoader adLoader, Callback2 callback) {}

    default void registerCallback(Callback2 callback) {}

    default void requestEcpm(AdLoader adLoader, Callback2 callback) {}

    default void onInit(Callback2 callback) {}

    default void queryPrice(AdLoader loader, Callback2 callback) {}
}
