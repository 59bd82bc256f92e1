/*
 * Defines four lifecycle callbacks that each receive an Android Context or Activity along with one
 * of three configuration objects. EmptyListener implements all four without using its arguments.
 * Each of its methods reads the clock twice and prints only when the gap exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActivityListener {
    /**
     * Receives a Context rather than an Activity, so implementations must not assume the Context
     * is an Activity.
     */
    void onAttach(Context context, ApiConfig2 apiConfig2);

    /**
     * Deprecated but still part of the interface, so every implementation, EmptyListener included,
     * must still define it.
     */
    @Deprecated
    void onLaunch(Activity activity, ApiConfig2 apiConfig2);

    void onPrepare(Activity activity, RequestConfig requestConfig);

    void onShow(Activity activity, ConfigHolder configHolder);

    /**
     * Subclass this to override only the callbacks of interest. No method here dereferences its
     * arguments, so null activities or configs pass through without error.
     */
    public static class EmptyListener implements ActivityListener {
        @Override
        public void onAttach(Context context, ApiConfig2 apiConfig2) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467463116L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLaunch(Activity activity, ApiConfig2 apiConfig2) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467463116L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onPrepare(Activity activity, RequestConfig requestConfig) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467463116L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onShow(Activity activity, ConfigHolder configHolder) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467463116L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
